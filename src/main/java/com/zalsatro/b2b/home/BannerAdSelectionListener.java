/*
 * Bridges BannerPagerAdapter's item-selected callback to HomeFragment.openBannerAd, passing the ad
 * list along with the tapped position.
 */
package com.zalsatro.b2b.home;

import com.zalsatro.b2b.banner.BannerPagerAdapter;

/**
 * Holds the given list itself rather than a copy, so openBannerAd sees later changes to it
 * along with the selected index.
 */
final class BannerAdSelectionListener implements BannerPagerAdapter.OnItemSelectedListener {
    private final HomeFragment owner;
    private final java.util.List items;
    private BannerAdSelectionListener(HomeFragment owner, java.util.List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemSelected(int position) {
        // The position comes from the adapter; for example, a tap on the first page passes 0.
        owner.openBannerAd(items,position);
    }

    /**
     * Only factory; the constructor is private.
     */
    public static BannerPagerAdapter.OnItemSelectedListener create(HomeFragment owner, java.util.List items) {
        return new BannerAdSelectionListener(owner, items);
    }
}
