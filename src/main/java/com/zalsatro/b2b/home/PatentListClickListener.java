/*
 * Forwards each click on its view to the owning HomeFragment's openPatentList, which starts the
 * patent screen.
 */
package com.zalsatro.b2b.home;

import android.view.View;

final class PatentListClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private PatentListClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new PatentListClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openPatentList(view);
    }
}
