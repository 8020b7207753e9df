/*
 * Forwards each click on its view to the owning HomeFragment's openIndustryLink, which opens the
 * supply-chain list URL in a web view.
 */
package com.zalsatro.b2b.home;

import android.view.View;

final class IndustryLinkClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private IndustryLinkClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new IndustryLinkClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openIndustryLink(view);
    }
}
