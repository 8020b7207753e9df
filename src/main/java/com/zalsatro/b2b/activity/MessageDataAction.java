/*
 * Forwards each value emitted by an RxJava stream to onMessagesLoaded on the MessageActivity given
 * at creation.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

final class MessageDataAction implements Action1 {
    private final MessageActivity activity;

    private MessageDataAction(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    public static Action1 create(MessageActivity messageActivity) {
        return new MessageDataAction(messageActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast assumes the stream emits ApiResult objects, and any other type throws
        // ClassCastException.
        this.activity.onMessagesLoaded((ApiResult) obj);
    }
}
