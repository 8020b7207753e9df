/*
 * Lets a view's click trigger HomeFragment.openInnovateFinance. While a view holds the listener,
 * the fragment stays reachable through it.
 */
package com.zalsatro.b2b.home;

/**
 * Forwards a click and its view to HomeFragment.openInnovateFinance.
 */
final class InnovateFinanceClickListener implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private InnovateFinanceClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        owner.openInnovateFinance(view);
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static android.view.View.OnClickListener create(HomeFragment owner) {
        return new InnovateFinanceClickListener(owner);
    }
}
