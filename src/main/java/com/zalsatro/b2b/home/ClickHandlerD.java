package com.zalsatro.b2b.home;

/**
 * Forwards a click and its view to HomeFragment.openFinanceDetailA.
 */
final class ClickHandlerD implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private ClickHandlerD(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View p0) {
        owner.openFinanceDetailA(p0);
    }

    public static android.view.View.OnClickListener create(HomeFragment owner) {
        return new ClickHandlerD(owner);
    }
}
