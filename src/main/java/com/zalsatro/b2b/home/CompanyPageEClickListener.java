package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openCompanyPageE on the owning fragment, which it keeps a reference to.
 */
final class CompanyPageEClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private CompanyPageEClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new CompanyPageEClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openCompanyPageE(view);
    }
}
