/*
 * Forwards each click, with its view, to closeActivity on the FinanceActivity given to create. The
 * constructor is private, so the static create factory is the only way to get an instance.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 FinanceActivity 的监听器。
 */
final class FinanceCloseClickListener implements View.OnClickListener {
    /**
     * Strong reference: the activity stays reachable while the view holds this listener.
     */
    private final FinanceActivity activity;

    private FinanceCloseClickListener(FinanceActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FinanceActivity activity) {
        return new FinanceCloseClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.closeActivity(view);
    }
}
