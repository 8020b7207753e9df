package com.zalsatro.b2b.home;

/**
 * Forwards a click and its view to HomeFragment.openCaseLink.
 */
final class ClickHandlerG implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private ClickHandlerG(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View p0) {
        owner.openCaseLink(p0);
    }

    public static android.view.View.OnClickListener create(HomeFragment owner) {
        return new ClickHandlerG(owner);
    }
}
