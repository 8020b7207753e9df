/*
 * A View.OnClickListener adapter for HomeFragment.openPatentPage1 that passes the clicked view
 * through unchanged.
 */
package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openPatentPage1 on the owning fragment, which it keeps a reference to.
 */
final class PatentPage1ClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private PatentPage1ClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    /**
     * The only way to build one, since the constructor is private; each call returns a new
     * listener.
     */
    public static View.OnClickListener create(HomeFragment owner) {
        return new PatentPage1ClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openPatentPage1(view);
    }
}
