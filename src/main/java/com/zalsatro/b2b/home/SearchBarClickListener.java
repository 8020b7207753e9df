/*
 * Lets a view's click trigger HomeFragment.openSearch. While a view holds the listener, the
 * fragment stays reachable through it.
 */
package com.zalsatro.b2b.home;

/**
 * Forwards a click and its view to HomeFragment.openSearch.
 */
final class SearchBarClickListener implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private SearchBarClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        owner.openSearch(view);
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static android.view.View.OnClickListener create(HomeFragment owner) {
        return new SearchBarClickListener(owner);
    }
}
