package com.zalsatro.b2b.home;

/**
 * Forwards a click and its view to HomeFragment.openNoticeLink.
 */
final class ClickHandlerH implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private ClickHandlerH(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View p0) {
        owner.openNoticeLink(p0);
    }

    public static android.view.View.OnClickListener create(HomeFragment owner) {
        return new ClickHandlerH(owner);
    }
}
