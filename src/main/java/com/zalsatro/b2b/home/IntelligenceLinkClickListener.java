/*
 * A View.OnClickListener adapter for HomeFragment.openIntelligenceLink that passes the clicked
 * view through unchanged.
 */
package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openIntelligenceLink on the owning fragment, which it keeps a reference to.
 */
final class IntelligenceLinkClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private IntelligenceLinkClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    /**
     * The only way to build one, since the constructor is private; each call returns a new
     * listener.
     */
    public static View.OnClickListener create(HomeFragment owner) {
        return new IntelligenceLinkClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openIntelligenceLink(view);
    }
}
