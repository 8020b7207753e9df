package com.zalsatro.b2b.home;

/**
 * Forwards a click and its view to HomeFragment.openGuideLink.
 */
final class ClickHandlerI implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private ClickHandlerI(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View p0) {
        owner.openGuideLink(p0);
    }

    public static android.view.View.OnClickListener create(HomeFragment owner) {
        return new ClickHandlerI(owner);
    }
}
