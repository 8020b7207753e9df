/*
 * Forwards each click on its view to the owning HomeFragment's openMessages, which starts the
 * message screen.
 */
package com.zalsatro.b2b.home;

import android.view.View;

final class MessagesClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private MessagesClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new MessagesClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openMessages(view);
    }
}
