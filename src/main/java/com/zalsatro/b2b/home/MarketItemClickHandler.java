package com.zalsatro.b2b.home;

/**
 * Keeps the CenterInfo it was created with and passes it, with the clicked view, to
 * openMarketItem.
 */
final class MarketItemClickHandler implements android.view.View.OnClickListener {
    private final HomeFragment owner;
    private final com.zalsatro.b2b.bean.CenterInfo feature;
    private MarketItemClickHandler(HomeFragment owner, com.zalsatro.b2b.bean.CenterInfo feature) {
        this.owner = owner;
        this.feature = feature;
    }

    @Override
    public void onClick(android.view.View p0) {
        owner.openMarketItem(feature,p0);
    }

    public static android.view.View.OnClickListener create(HomeFragment owner, com.zalsatro.b2b.bean.CenterInfo feature) {
        return new MarketItemClickHandler(owner, feature);
    }
}
