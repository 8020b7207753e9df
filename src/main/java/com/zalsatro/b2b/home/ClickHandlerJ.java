package com.zalsatro.b2b.home;

/**
 * Forwards a click and its view to HomeFragment.openServiceLink.
 */
final class ClickHandlerJ implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private ClickHandlerJ(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View p0) {
        owner.openServiceLink(p0);
    }

    public static android.view.View.OnClickListener create(HomeFragment owner) {
        return new ClickHandlerJ(owner);
    }
}
