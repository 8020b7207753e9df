package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openPolicyLink on the owning fragment, which it keeps a reference to.
 */
final class PolicyLinkClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private PolicyLinkClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new PolicyLinkClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openPolicyLink(view);
    }
}
