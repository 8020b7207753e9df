/*
 * Lets a view's click trigger HomeFragment.openScienceList. While a view holds the listener, the
 * fragment stays reachable through it.
 */
package com.zalsatro.b2b.home;

/**
 * Forwards a click and its view to HomeFragment.openScienceList.
 */
final class ScienceListClickListener implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private ScienceListClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        owner.openScienceList(view);
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static android.view.View.OnClickListener create(HomeFragment owner) {
        return new ScienceListClickListener(owner);
    }
}
