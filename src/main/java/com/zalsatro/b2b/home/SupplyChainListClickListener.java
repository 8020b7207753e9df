/*
 * Lets a view's click trigger HomeFragment.openSupplyChainList. While a view holds the listener,
 * the fragment stays reachable through it.
 */
package com.zalsatro.b2b.home;

/**
 * Forwards a click and its view to HomeFragment.openSupplyChainList.
 */
final class SupplyChainListClickListener implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private SupplyChainListClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        owner.openSupplyChainList(view);
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static android.view.View.OnClickListener create(HomeFragment owner) {
        return new SupplyChainListClickListener(owner);
    }
}
