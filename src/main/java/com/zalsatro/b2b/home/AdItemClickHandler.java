/*
 * A click listener that hands a fixed AdItem and the clicked view to HomeFragment.openAdItem.
 */
package com.zalsatro.b2b.home;

/**
 * Keeps the AdItem it was created with, so each item view needs its own handler to report the
 * right ad.
 */
final class AdItemClickHandler implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private final com.zalsatro.b2b.bean.AdItem item;
    /**
     * Both references live as long as the listener, keeping the fragment reachable while a view
     * holds it.
     */
    private AdItemClickHandler(HomeFragment owner, com.zalsatro.b2b.bean.AdItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(android.view.View view) {
        owner.openAdItem(item,view);
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static android.view.View.OnClickListener create(HomeFragment owner, com.zalsatro.b2b.bean.AdItem item) {
        return new AdItemClickHandler(owner, item);
    }
}
