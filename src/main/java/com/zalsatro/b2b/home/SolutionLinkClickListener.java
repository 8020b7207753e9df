/*
 * A View.OnClickListener adapter for HomeFragment.openSolutionLink that passes the clicked view
 * through unchanged.
 */
package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openSolutionLink on the owning fragment, which it keeps a reference to.
 */
final class SolutionLinkClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private SolutionLinkClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    /**
     * The only way to build one, since the constructor is private; each call returns a new
     * listener.
     */
    public static View.OnClickListener create(HomeFragment owner) {
        return new SolutionLinkClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openSolutionLink(view);
    }
}
