/*
 * A per-row click listener for PatentActivity.PatentAdapter that forwards to onChatClick. It
 * passes the item captured at creation together with the clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

import com.zalsatro.b2b.bean.GoodItem;

/**
 * Binds one GoodItem at creation, so each row needs its own instance. A click calls the adapter's
 * onChatClick with that item, even if the row is later rebound.
 */
final class PatentItemChatClickListener implements View.OnClickListener {
    /**
     * The adapter, not the activity, receives the click, so the adapter decides what a chat click
     * does. Both references are strong and stay reachable while a view keeps this listener.
     */
    private final PatentActivity.PatentAdapter adapter;
    private final GoodItem item;

    private PatentItemChatClickListener(PatentActivity.PatentAdapter patentAdapter, GoodItem goodItem) {
        this.adapter = patentAdapter;
        this.item = goodItem;
    }

    public static View.OnClickListener create(PatentActivity.PatentAdapter patentAdapter, GoodItem goodItem) {
        return new PatentItemChatClickListener(patentAdapter, goodItem);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onChatClick(this.item, view);
    }
}
