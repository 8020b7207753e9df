package com.zalsatro.b2b.home;

/**
 * Forwards a click and its view to HomeFragment.openFinanceDetailB.
 */
final class ClickHandlerE implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private ClickHandlerE(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View p0) {
        owner.openFinanceDetailB(p0);
    }

    public static android.view.View.OnClickListener create(HomeFragment owner) {
        return new ClickHandlerE(owner);
    }
}
