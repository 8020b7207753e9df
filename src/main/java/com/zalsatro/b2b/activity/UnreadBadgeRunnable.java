/*
 * A Runnable wrapping one call to MainActivity.showUnreadBadge, so the badge update can be
 * scheduled rather than run at once.
 */
package com.zalsatro.b2b.activity;

/**
 * Fixes index at creation, so a delayed run shows the badge for that index even if the state has
 * changed since.
 */
final class UnreadBadgeRunnable implements Runnable {
    private final MainActivity activity;
    private final int index;

    private UnreadBadgeRunnable(MainActivity mainActivity, int index) {
        this.activity = mainActivity;
        this.index = index;
    }

    /**
     * The only way to build one, as the constructor is private.
     */
    public static Runnable create(MainActivity mainActivity, int index) {
        return new UnreadBadgeRunnable(mainActivity, index);
    }

    @Override
    public void run() {
        this.activity.showUnreadBadge(this.index);
    }
}
