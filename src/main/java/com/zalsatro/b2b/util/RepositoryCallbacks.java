package com.zalsatro.b2b.util;

import com.zalsatro.b2b.MainApplication;
import com.zalsatro.b2b.bean.RongToken;
import com.zalsatro.b2b.network.ApiService;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import rx.c_2;

final class RepositoryCallbacks extends RongIMClient.ConnectCallback {
  @Override
  public void onSuccess(Object o) {
    onConnected((String) o);
  }

  @Override
  public void onTokenIncorrect() {
    Logger.a((Object) "融云 connect TokenIncorrect");
    final c_2<RongToken> rongTokenObservable =
            ApiService.INSTANCE.getRongToken(UserSession.getToken())
                    .b(rx.e.a_2.b())
                    .a(rx.e.a_2.b());
    rongTokenObservable.a(PBeanConsumer.getInstance(), ThrowableConsumer.getInstance());
  }

  private static void onRongTokenReceived(RongToken rt) {
    ChatManager.connect(rt.token);
  }

  private static void onRongTokenError(Throwable e) {
    Logger.a((Object) "getRongToken error");
  }

  public void onConnected(String s) {
    ChatManager.setUserInfoProvider();
    Logger.a((Object) ("融云 connect success:" + s));
    RongIM.getInstance().getUnreadCount(new RongIMClient.ResultCallback() {
      @Override
      public void onSuccess(Object o) {
        onUnreadCount((Integer) o);
      }

      public void onUnreadCount(Integer count) {
        final MainApplication.PushStatusListener statusListener = MainApplication.getStatusListener();
        if (statusListener != null) {
          statusListener.onStatusChanged(count);
        }
      }

      @Override
      public void onError(RongIMClient.ErrorCode errorCode) {

      }
    }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.DISCUSSION);
    RongIM.getInstance().addUnReadMessageCountChangedObserver(UnreadCountObserverSingleton.getInstance(),
        Conversation.ConversationType.PRIVATE,
        Conversation.ConversationType.GROUP,
        Conversation.ConversationType.SYSTEM,
        Conversation.ConversationType.DISCUSSION);
  }

  private static void onUnreadCountChanged(int c) {
    final MainApplication.PushStatusListener statusListener = MainApplication.getStatusListener();
    if (statusListener != null) {
      statusListener.onStatusChanged(c);
    }
  }

  @Override
  public void onError(RongIMClient.ErrorCode errorCode) {
    Logger.a((Object) "融云 connect error");
    switch (errorCode) {
      default:
        break;
    }
  }
}
