package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openCompanyPageF on the owning fragment, which it keeps a reference to.
 */
final class CompanyPageFClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private CompanyPageFClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new CompanyPageFClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openCompanyPageF(view);
    }
}
