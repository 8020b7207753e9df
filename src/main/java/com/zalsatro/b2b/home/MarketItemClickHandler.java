/*
 * A per-item click listener for market entries: one is made for each CenterInfo, so each view
 * opens its own entry.
 */
package com.zalsatro.b2b.home;

/**
 * Keeps the CenterInfo it was created with and passes it, with the clicked view, to
 * openMarketItem.
 */
final class MarketItemClickHandler implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private final com.zalsatro.b2b.bean.CenterInfo market;
    /**
     * Both references live as long as the listener does.
     */
    private MarketItemClickHandler(HomeFragment owner, com.zalsatro.b2b.bean.CenterInfo market) {
        this.owner = owner;
        this.market = market;
    }

    @Override
    public void onClick(android.view.View view) {
        owner.openMarketItem(market,view);
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static android.view.View.OnClickListener create(HomeFragment owner, com.zalsatro.b2b.bean.CenterInfo market) {
        return new MarketItemClickHandler(owner, market);
    }
}
