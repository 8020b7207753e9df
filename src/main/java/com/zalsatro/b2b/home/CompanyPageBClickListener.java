package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openCompanyPageB on the owning fragment, which it keeps a reference to.
 */
final class CompanyPageBClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private CompanyPageBClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new CompanyPageBClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openCompanyPageB(view);
    }
}
