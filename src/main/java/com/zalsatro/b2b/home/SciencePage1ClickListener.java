/*
 * A View.OnClickListener adapter for HomeFragment.openSciencePage1 that passes the clicked view
 * through unchanged.
 */
package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openSciencePage1 on the owning fragment, which it keeps a reference to.
 */
final class SciencePage1ClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private SciencePage1ClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    /**
     * The only way to build one, since the constructor is private; each call returns a new
     * listener.
     */
    public static View.OnClickListener create(HomeFragment owner) {
        return new SciencePage1ClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openSciencePage1(view);
    }
}
