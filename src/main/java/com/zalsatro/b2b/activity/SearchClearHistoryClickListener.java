/*
 * Adapts SearchActivity.onClearHistoryClick to View.OnClickListener, so clearing the history can
 * be wired to a view through create.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 SearchActivity 的监听器。
 */
final class SearchClearHistoryClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, so the activity stays reachable while a view keeps this
     * listener.
     */
    private final SearchActivity activity;

    private SearchClearHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchActivity activity) {
        return new SearchClearHistoryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onClearHistoryClick(view);
    }
}
