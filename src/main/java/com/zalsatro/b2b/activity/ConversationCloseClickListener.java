/*
 * Forwards each click, with its view, to closeActivity on the ConversationActivity passed to
 * create. The constructor is private, so the static create factory is the only way to obtain an
 * instance.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 ConversationActivity 的监听器。
 */
final class ConversationCloseClickListener implements View.OnClickListener {
    /**
     * Held strongly, so the activity stays reachable for as long as the view keeps this listener.
     */
    private final ConversationActivity activity;

    private ConversationCloseClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ConversationActivity activity) {
        return new ConversationCloseClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.closeActivity(view);
    }
}
