package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openAccount on the owning fragment, which it keeps a reference to.
 */
final class AccountClickListener2 implements View.OnClickListener {
    private final HomeFragment owner;

    private AccountClickListener2(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new AccountClickListener2(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openAccount(view);
    }
}
