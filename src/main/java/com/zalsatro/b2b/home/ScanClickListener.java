/*
 * A View.OnClickListener adapter for HomeFragment.openScanner that passes the clicked view through
 * unchanged.
 */
package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openScanner on the owning fragment, which it keeps a reference to.
 */
final class ScanClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private ScanClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    /**
     * The only way to build one, since the constructor is private; each call returns a new
     * listener.
     */
    public static View.OnClickListener create(HomeFragment owner) {
        return new ScanClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openScanner(view);
    }
}
