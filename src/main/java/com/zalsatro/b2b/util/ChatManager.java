/*
 * Connects RongIM chat to the app's corporate data: it opens the connection, registers the
 * user-info provider, and resolves chat user ids to display names. A name comes from the
 * SharedPrefs cache when present. Otherwise getCorpName is called in the background, and
 * refreshUserInfo later stores the result and pushes it into RongIM's cache.
 */
package com.zalsatro.b2b.util;

import android.text.TextUtils;

import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.CorpSummary;
import com.zalsatro.b2b.network.ApiService;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import rx.schedulers.Schedulers;

public class ChatManager {

  public static void connect(String token) {
    RongIM.connect(token, new RongConnectCallback());
  }

  public static void setUserInfoProvider() {
    RongIM.setUserInfoProvider(UserInfoProviderSingleton.getInstance(), true);
  }

  /**
   * Returns null for an empty id, and also for an uncached id. In the second case it starts an
   * asynchronous lookup on the io scheduler and returns before that lookup finishes.
   */
  static UserInfo getUserInfo(String userId) {
    UserInfo ui = null;
    if (!TextUtils.isEmpty(userId)) {
      final String name = SharedPrefs.getString(userId);
      if (TextUtils.isEmpty(name)) {
        ApiService.INSTANCE.getCorpName(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(CorpNameConsumer.getInstance(), ErrorPrinter.getInstance());
      } else {
        // The portrait argument is null, so cached users only get an id and a name.
        ui = new UserInfo(userId, name, null);
      }
    }
    return ui;
  }

  /**
   * Keys the cache by corpId, the same key getUserInfo reads, so a later lookup for that id takes
   * the cached branch. Any state other than "Y" leaves both caches unchanged.
   */
  static void refreshUserInfo(ApiResult result) {
    if ("Y".equals(result.getState())) {
      CorpSummary summary = (CorpSummary) result.getData();
      final UserInfo userInfo = new UserInfo(summary.corpId, summary.name, null);
      SharedPrefs.putString(summary.corpId, summary.name);
      RongIM.getInstance().refreshUserInfoCache(userInfo);
    }
  }

}
