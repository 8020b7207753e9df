/*
 * Opens a chat screen for the partner whose id and optional title come as query parameters of the
 * launching intent's data URI. With no logged-in user it sends the user to login, and it refuses a
 * chat with the user's own id. Otherwise it shows the given title, or a display name looked up by
 * partner id. A name missing from shared preferences is fetched in the background and stored under
 * the partner id. The preference listener then matches that key against targetId and updates the
 * title, and the same fetch refreshes the chat library's cached user info.
 */
package com.zalsatro.b2b.activity;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.CorpSummary;
import com.zalsatro.b2b.binding.ActivityConversationBinding;
import com.zalsatro.b2b.network.ApiService;
import com.zalsatro.b2b.util.KeyboardPaddingHelper;
import com.zalsatro.b2b.util.SharedPrefs;
import com.zalsatro.b2b.util.ToastUtils;
import com.zalsatro.b2b.util.UserSession;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

import rx.schedulers.Schedulers;

/**
 * 会话界面。
 */
public class ConversationActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Partner id from the URI, and also the preference key whose change updates the title.
     */
    private String targetId;
    /**
     * Stays null when onCreate finishes early, which is why the preference listener checks it
     * before touching views.
     */
    private ActivityConversationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        targetId = uri.getQueryParameter("targetId");
        String title = uri.getQueryParameter("title");
        if(UserSession.getCurrentUser()==null){
            LoginActivity.start(this);
            finish();
        }else {
            // An empty targetId passes this check and still opens the screen.
            if(!TextUtils.isEmpty(targetId)&& targetId.equals(UserSession.getCurrentUser().uid)){
                ToastUtils.showToast("不能与自己聊天");
                finish();
            }else {
                binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation);
                // Registered only on the path that builds the screen, before a name is fetched so
                // its arrival is not missed. onDestroy unregisters on every path.
                SharedPrefs.getPrefs().registerOnSharedPreferenceChangeListener(this);
                if(!TextUtils.isEmpty(title)){
                    binding.tvTitle.setText(title);
                }else {
                    // An empty string means a cache miss: the title stays blank until the fetched
                    // name reaches onSharedPreferenceChanged.
                    String name= resolveDisplayName(targetId);
                    if(!TextUtils.isEmpty(name)){
                        binding.tvTitle.setText(name);
                    }
                }
                binding.ivClose.setOnClickListener(this::closeActivity);
                new KeyboardPaddingHelper(this,binding.getRoot()).enable();
                HashMap<String, String> map = new HashMap<>();
                map.put("fromUserId", RongIM.getInstance().getCurrentUserId());
                map.put("toUserId", targetId);
                // Logs a chat analytics event with the sender's and receiver's ids as parameters.
                MobclickAgent.onEvent(this, "chat", map);
            }
        }
    }

    void closeActivity(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPrefs.getPrefs().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only a write under the partner id matters; writes to any other preference key are
        // ignored.
        if (key.equals(targetId)) {
            String newName= SharedPrefs.getString(key);
            if(binding!=null){
                binding.tvTitle.setText(newName);
            }
        }
    }

    /**
     * 返回缓存的名称；没有缓存时异步请求，结果写入缓存后由偏好监听刷新标题。
     */
    private String resolveDisplayName(String corpId) {
        String cachedName = SharedPrefs.getString(corpId);
        if (TextUtils.isEmpty(cachedName)) {
            // Both subscription and observation run on the io scheduler, so refreshUserInfo never
            // touches views; the title update goes through the preference listener instead.
            ApiService.INSTANCE.getCorpName(corpId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(ConversationActivity::refreshUserInfo, Throwable::printStackTrace);
            cachedName = "";
        }
        return cachedName;
    }

    static void refreshUserInfo(ApiResult<CorpSummary> apiResult) {
        // A state other than "Y" leaves both the name cache and the chat library's user info
        // unchanged.
        if ("Y".equals(apiResult.getState())) {
            CorpSummary corp = apiResult.getData();
            UserInfo info = new UserInfo(corp.corpId, corp.name, null);
            // This write under the corp id is what fires the listener in any open screen whose
            // targetId equals that id.
            SharedPrefs.putString(corp.corpId, corp.name);
            RongIM.getInstance().refreshUserInfoCache(info);
        }
    }

}
