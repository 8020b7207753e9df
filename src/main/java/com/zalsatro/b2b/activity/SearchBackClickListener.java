/*
 * Adapts SearchActivity.onBackClick to View.OnClickListener. create is the only way to build one
 * and returns a new instance on each call.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 SearchActivity 的监听器。
 */
final class SearchBackClickListener implements View.OnClickListener {
    /**
     * Strong reference, so the activity stays reachable while a view keeps this listener.
     */
    private final SearchActivity activity;

    private SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchActivity activity) {
        return new SearchBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is forwarded unchanged.
        activity.onBackClick(view);
    }
}
