/*
 * A per-row click listener for PatentActivity.PatentAdapter that forwards to openDetail. It passes
 * the item captured at creation together with the clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

import com.zalsatro.b2b.bean.GoodItem;

/**
 * Binds one GoodItem at creation, so each row needs its own instance. A click calls the adapter's
 * openDetail with that item, even if the row is later rebound.
 */
final class PatentItemDetailClickListener implements View.OnClickListener {
    private final PatentActivity.PatentAdapter adapter;
    private final GoodItem item;

    private PatentItemDetailClickListener(PatentActivity.PatentAdapter patentAdapter, GoodItem goodItem) {
        this.adapter = patentAdapter;
        this.item = goodItem;
    }

    public static View.OnClickListener create(PatentActivity.PatentAdapter patentAdapter, GoodItem goodItem) {
        return new PatentItemDetailClickListener(patentAdapter, goodItem);
    }

    @Override
    public void onClick(View view) {
        // The item comes first and the view second, matching openDetail's parameter order. The
        // adapter alone decides what opening a detail does.
        this.adapter.openDetail(this.item, view);
    }
}
