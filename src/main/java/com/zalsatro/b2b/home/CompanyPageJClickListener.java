package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openCompanyPageJ on the owning fragment, which it keeps a reference to.
 */
final class CompanyPageJClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private CompanyPageJClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new CompanyPageJClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openCompanyPageJ(view);
    }
}
