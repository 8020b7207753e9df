/*
 * Handles the outcome of a RongIM connection attempt. On success it installs the user info
 * provider and asks once for the unread count over private, group, system and discussion
 * conversations. It then registers an observer for later changes, and both paths push counts to
 * whatever MainApplication.UnreadCountListener is set at that moment. When the token is rejected,
 * it requests a fresh token from the API on the io scheduler and hands it to RongTokenConsumer,
 * with errors going to ThrowableConsumer.
 */
package com.zalsatro.b2b.util;

import com.zalsatro.b2b.MainApplication;
import com.zalsatro.b2b.bean.RongToken;
import com.zalsatro.b2b.network.ApiService;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import rx.schedulers.Schedulers;

final class RongConnectCallback extends RongIMClient.ConnectCallback {
  @Override
  public void onSuccess(Object o) {
    // The connect result is cast to String and used as the user id, so a non-String result throws
    // ClassCastException.
    onConnected((String) o);
  }

  @Override
  public void onTokenIncorrect() {
    Logger.d("融云 connect TokenIncorrect");
    // Both subscription and observation run on io, so the token consumer runs off the main thread.
    ApiService.INSTANCE.getRongToken(UserSession.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(RongTokenConsumer.getInstance(), ThrowableConsumer.getInstance());
  }

  static void onRongTokenReceived(RongToken rt) {
    // Retries the connection with the newly issued token.
    ChatManager.connect(rt.token);
  }

  static void onRongTokenError(Throwable e) {
    Logger.d("getRongToken error");
  }

  public void onConnected(String userId) {
    ChatManager.setUserInfoProvider();
    Logger.d("融云 connect success:" + userId);
    // This is a one-shot query. Its error callback is empty, so on failure the listener is simply
    // not told.
    RongIM.getInstance().getUnreadCount(new RongIMClient.ResultCallback() {
      @Override
      public void onSuccess(Object o) {
        onUnreadCount((Integer) o);
      }

      public void onUnreadCount(Integer count) {
        // The listener is read at call time and may be null, for example when no screen is
        // listening. In that case the count is dropped.
        final MainApplication.UnreadCountListener unreadCountListener = MainApplication.getUnreadCountListener();
        if (unreadCountListener != null) {
          unreadCountListener.onUnreadCountChanged(count);
        }
      }

      @Override
      public void onError(RongIMClient.ErrorCode errorCode) {

      }
    }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.DISCUSSION);
    // Uses the same four conversation types as the one-shot query, so the initial count and later
    // counts cover the same conversations.
    RongIM.getInstance().addUnReadMessageCountChangedObserver(UnreadCountObserverSingleton.getInstance(),
        Conversation.ConversationType.PRIVATE,
        Conversation.ConversationType.GROUP,
        Conversation.ConversationType.SYSTEM,
        Conversation.ConversationType.DISCUSSION);
  }

  static void onUnreadCountChanged(int count) {
    final MainApplication.UnreadCountListener unreadCountListener = MainApplication.getUnreadCountListener();
    if (unreadCountListener != null) {
      unreadCountListener.onUnreadCountChanged(count);
    }
  }

  @Override
  public void onError(RongIMClient.ErrorCode errorCode) {
    Logger.d("融云 connect error");
    switch (errorCode) {
      default:
        break;
    }
  }
}
