package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 SearchActivity 的监听器。
 */
final class SearchActionClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    private SearchActionClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchActivity activity) {
        return new SearchActionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onClearHistoryClick(view);
    }
}
