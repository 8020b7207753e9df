/*
 * Lets a view's click trigger HomeFragment.openFinancePage2. While a view holds the listener, the
 * fragment stays reachable through it.
 */
package com.zalsatro.b2b.home;

/**
 * Forwards a click and its view to HomeFragment.openFinancePage2.
 */
final class FinancePage2ClickListener implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private FinancePage2ClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        owner.openFinancePage2(view);
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static android.view.View.OnClickListener create(HomeFragment owner) {
        return new FinancePage2ClickListener(owner);
    }
}
