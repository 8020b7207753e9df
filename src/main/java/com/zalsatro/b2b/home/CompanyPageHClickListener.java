package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openCompanyPageH on the owning fragment, which it keeps a reference to.
 */
final class CompanyPageHClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private CompanyPageHClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new CompanyPageHClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openCompanyPageH(view);
    }
}
