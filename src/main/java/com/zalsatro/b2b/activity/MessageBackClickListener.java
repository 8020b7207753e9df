/*
 * Obtained only through create, which stores the given MessageActivity. Each click calls
 * onBackClick on that activity with the clicked view, so a listener made for one activity never
 * reaches another instance.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Routes a click to MessageActivity.onBackClick with the clicked view. It holds the activity for
 * as long as the view keeps this listener.
 */
final class MessageBackClickListener implements View.OnClickListener {
    private final MessageActivity activity;

    private MessageBackClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    public static View.OnClickListener create(MessageActivity messageActivity) {
        return new MessageBackClickListener(messageActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
