/*
 * Click listener that holds a SearchActivity and forwards each click, with the clicked view, to
 * that activity's onSearchClick.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 SearchActivity 的监听器。
 */
final class SearchButtonClickListener implements View.OnClickListener {
    /**
     * A strong reference that keeps the activity reachable while this listener is referenced.
     */
    private final SearchActivity activity;

    private SearchButtonClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchActivity activity) {
        return new SearchButtonClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSearchClick(view);
    }
}
