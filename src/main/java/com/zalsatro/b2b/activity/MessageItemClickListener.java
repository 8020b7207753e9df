/*
 * Ties one Message to a click handler, so that a click calls openMessage on the MessageAdapter
 * with that message and the clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

import com.zalsatro.b2b.bean.Message;

final class MessageItemClickListener implements View.OnClickListener {
    private final MessageActivity.MessageAdapter adapter;
    private final Message message;

    private MessageItemClickListener(MessageActivity.MessageAdapter messageAdapter, Message message) {
        this.adapter = messageAdapter;
        this.message = message;
    }

    /**
     * Each listener keeps its own Message, so listeners made for different list items do not
     * overwrite one another's message.
     */
    public static View.OnClickListener create(MessageActivity.MessageAdapter messageAdapter, Message message) {
        return new MessageItemClickListener(messageAdapter, message);
    }

    @Override
    public void onClick(View view) {
        this.adapter.openMessage(this.message, view);
    }
}
