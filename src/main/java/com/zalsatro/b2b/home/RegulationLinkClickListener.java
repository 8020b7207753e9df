package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openRegulationLink on the owning fragment, which it keeps a reference to.
 */
final class RegulationLinkClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private RegulationLinkClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new RegulationLinkClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openRegulationLink(view);
    }
}
