package com.zalsatro.b2b.activity;

/**
 * Runnable that recomputes the header by calling updateHeaderHeight on the stored activity.
 */
final class ApplyHeaderHeightRunnable implements Runnable {
    private final FinanceApplyActivity activity;

    private ApplyHeaderHeightRunnable(FinanceApplyActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(FinanceApplyActivity activity) {
        return new ApplyHeaderHeightRunnable(activity);
    }

    @Override
    public void run() {
        activity.updateHeaderHeight();
    }
}
