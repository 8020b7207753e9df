/*
 * A View.OnClickListener adapter for HomeFragment.openScienceLink that passes the clicked view
 * through unchanged.
 */
package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openScienceLink on the owning fragment, which it keeps a reference to.
 */
final class ScienceLinkClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private ScienceLinkClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    /**
     * The only way to build one, since the constructor is private; each call returns a new
     * listener.
     */
    public static View.OnClickListener create(HomeFragment owner) {
        return new ScienceLinkClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openScienceLink(view);
    }
}
