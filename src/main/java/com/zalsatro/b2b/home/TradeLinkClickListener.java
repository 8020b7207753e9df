package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openNewsLink on the owning fragment, which it keeps a reference to.
 */
final class TradeLinkClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private TradeLinkClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new TradeLinkClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openNewsLink(view);
    }
}
