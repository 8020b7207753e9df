/*
 * Hosts four tabs in a ViewPager (home, a chat conversation list, cart and user page), and a
 * RadioGroup and the pager keep each other in step. On create it requests missing phone-state and
 * storage permissions, checks for updates, and registers for unread chat counts and session user
 * changes. A user change drives the chat login: a non-null user syncs web cookies, fetches a chat
 * token and connects, while null clears cookies and logs out. Back needs two presses within two
 * seconds to exit the process.
 */
package com.zalsatro.b2b.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;
import android.databinding.DataBindingUtil;

import com.zalsatro.b2b.MainApplication;
import com.zalsatro.b2b.R;
import com.zalsatro.b2b.UrlConfig;
import com.zalsatro.b2b.bean.RongToken;
import com.zalsatro.b2b.bean.UserInfo;
import com.zalsatro.b2b.binding.ActivityMainBinding;
import com.zalsatro.b2b.home.CartFragment;
import com.zalsatro.b2b.home.HomeFragment;
import com.zalsatro.b2b.home.UserFragment;
import com.zalsatro.b2b.listener.WebViewConfig;
import com.zalsatro.b2b.util.ChatManager;
import com.zalsatro.b2b.util.QRCodeScanner;
import com.zalsatro.b2b.util.ToastUtils;
import com.zalsatro.b2b.util.UpdateChecker;
import com.zalsatro.b2b.util.UserSession;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity
        implements MainApplication.UnreadCountListener, UserSession.UserInfoListener {

    /**
     * Time of the last back press that showed the exit hint; it is 0 until then, so the first
     * press always shows the hint.
     */
    private long lastBackPressTime;
    private ActivityMainBinding binding;
    private ConversationListFragment conversationFragment;
    /**
     * Applied to the conversation fragment when it is created and again each time the chat
     * connection reports CONNECTED.
     */
    Uri conversationUri = Uri.parse("rong://" + MainApplication.getApp().getPackageName()).buildUpon()
            .appendPath("conversationlist")
            .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
            .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
            .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
            .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The push client is initialised only when UrlConfig.isDebugMode is set.
        if (UrlConfig.isDebugMode) {
            MainApplication.initHuaweiPush(this);
        }

        // The permission request uses request code 0, which onRequestPermissionsResult handles.
        requestStartupPermissions();

        UpdateChecker.checkUpdate(this, false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        final RadioGroup radioGroup = binding.radioGroup;

        // The list order must match the indexes both listeners below use: 0 home, 1 conversations,
        // 2 cart, 3 user.
        ConversationListFragment conversationListFragment = getConversationFragment();
        final ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.newInstance());
        fragmentList.add(conversationListFragment);
        fragmentList.add(CartFragment.newInstance("", ""));
        fragmentList.add(UserFragment.newInstance());

        final ViewPager viewPager = binding.viewPager;
        // With four pages, a limit of 4 keeps every page in memory, so switching tabs does not
        // rebuild fragments.
        viewPager.setOffscreenPageLimit(4);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // The tab to fall back to when a tap on the conversation tab is refused.
            int lastChecked = R.id.rb_home;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_conversation:
                        // Without a logged-in user the conversation tab is refused: the previous
                        // tab is re-checked and the login screen opens. check() fires this
                        // listener again with the previous id, and that call only moves the pager
                        // to the page already showing.
                        if (!UserSession.isLoggedIn()) {
                            checkedId = lastChecked;
                            radioGroup.check(checkedId);
                            LoginActivity.start(MainActivity.this);
                        } else {
                            viewPager.setCurrentItem(1, false);
                        }
                        break;
                    case R.id.rb_cart:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case R.id.rb_user:
                        viewPager.setCurrentItem(3, false);
                        break;
                    default:
                        break;
                }
                // Runs on every path, so after a refused tap lastChecked still holds the previous
                // tab.
                lastChecked = checkedId;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the radio buttons; check() then calls the listener above, which
                // sets the page that is already showing.
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.rb_home);
                        break;
                    case 1:
                        radioGroup.check(R.id.rb_conversation);
                        break;
                    case 2:
                        radioGroup.check(R.id.rb_cart);
                        break;
                    case 3:
                        radioGroup.check(R.id.rb_user);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        MainApplication.setUnreadCountListener(this);

        //用户信息更新监听
        UserSession.addListener(this);
        UserSession.restoreUser();
    }

    public void requestStartupPermissions() {
        // One request for both: a second request made while the first is open is refused.
        ArrayList<String> permissions = new ArrayList<>();
        // A permission is requested only if it is missing and the system does not ask for a
        // rationale; one that needs a rationale is skipped without any message.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissions.isEmpty()) {
            // When both permissions are already held, nothing is requested and no result callback
            // follows.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // Any refused permission shows the hint; so does an empty result array.
                boolean refused = grantResults.length == 0;
                for (int result : grantResults) {
                    refused |= result == PackageManager.PERMISSION_DENIED;
                }
                if (refused) {
                    ToastUtils.show("请在设置里给予应用必要的权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the fragment once and reuses it afterwards; the URI is applied again on every call.
     */
    private ConversationListFragment getConversationFragment() {
        if (conversationFragment == null) {
            conversationFragment = new ConversationListFragment();
        }

        conversationFragment.setUri(conversationUri);
        return conversationFragment;
    }

    private void refreshConversationUri() {
        if (conversationFragment != null) {
            conversationFragment.setUri(conversationUri);
        }
    }

    @Override
    public void onUnreadCountChanged(final int unreadCount) {
        // Posts the badge change to the UI thread, because views may only be changed there.
        runOnUiThread(() -> showUnreadBadge(unreadCount));
    }

    void showUnreadBadge(int unreadCount) {
        binding.rbConversation.setRedText(unreadCount);
    }

    @Override
    public void onUserInfoChanged(UserInfo userInfo) {
        // A non-null user means a login or refresh; null means a logout.
        if (userInfo != null) {
            WebViewConfig.syncCookies(this);
            // 更新融云token
            apiService.getRongToken(userInfo.token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(this::onRongTokenResponse,
                            MainActivity::logConnectError);
        } else { // 登出融云
            WebViewConfig.clearCookies(this);
            RongIM.getInstance().logout();
        }
    }

    void onRongTokenResponse(RongToken rongToken) {
        // Only a "Y" state carries a usable token; any other state is ignored.
        if ("Y".equals(rongToken.state)) {
            // 先设置监听
            RongIM.setConnectionStatusListener(this::onConnectionStatusChanged);

            ChatManager.connect(rongToken.token);

            //更新用户融云资料
            RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(rongToken.uid, rongToken.uname, Uri.parse("")));
        }
    }

    void onConnectionStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // Reapplies the same URI on every CONNECTED status; other statuses do nothing.
            refreshConversationUri();
        }
    }

    static void logConnectError(Throwable t) {
        com.orhanobut.logger.Logger.e(t, "连接聊天服务器失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scan results go to the scanner helper before the base class sees them.
        QRCodeScanner.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addListener call in onCreate, so session changes after destruction no longer
        // reach this activity.
        UserSession.removeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back presses go to handleBackPress; any other key goes to the base class, and its result
        // is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public void handleBackPress() {
        // Example: presses at 10,000 ms and 11,500 ms are 1,500 ms apart, so the second one exits.
        // A gap over 2,000 ms shows the hint again and starts a new window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            this.finish();
            //彻底退出循序
            System.exit(0);
        }
    }

    /**
     * Serves pages straight from the list it is given, so page positions are list indexes; the
     * fragments are built once up front, not inside getItem.
     */
    public static class FragmentAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public FragmentAdapter(android.support.v4.app.FragmentManager fm,
                               ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }


}
