/*
 * A View.OnClickListener adapter for HomeFragment.openIntelligencePage2 that passes the clicked
 * view through unchanged.
 */
package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openIntelligencePage2 on the owning fragment, which it keeps a reference to.
 */
final class IntelligencePage2ClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private IntelligencePage2ClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    /**
     * The only way to build one, since the constructor is private; each call returns a new
     * listener.
     */
    public static View.OnClickListener create(HomeFragment owner) {
        return new IntelligencePage2ClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openIntelligencePage2(view);
    }
}
