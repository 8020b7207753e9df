/*
 * Routes RadioGroup selection changes to HomeFragment.showMarketItems, so the fragment can react
 * to each tab switch.
 */
package com.zalsatro.b2b.home;

/**
 * Forwards the group and the newly checked id, together with the tab map captured at creation, to
 * showMarketItems.
 */
final class MarketTabChangeHandler implements android.widget.RadioGroup.OnCheckedChangeListener {
    private final HomeFragment owner;
    /**
     * Held as given, not copied, so later changes to the map show up at the next tab switch.
     */
    private final java.util.Map tabMap;
    private MarketTabChangeHandler(HomeFragment owner, java.util.Map tabMap) {
        this.owner = owner;
        this.tabMap = tabMap;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        owner.showMarketItems(tabMap,group,checkedId);
    }

    /**
     * Only factory; the constructor is private.
     */
    public static android.widget.RadioGroup.OnCheckedChangeListener create(HomeFragment owner, java.util.Map tabMap) {
        return new MarketTabChangeHandler(owner, tabMap);
    }
}
