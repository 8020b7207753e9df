package com.zalsatro.b2b.activity;

/**
 * Runnable that recomputes the header by calling updateHeaderHeight on the stored activity.
 */
final class ApplyRefreshRunnable implements Runnable {
    private final FinanceApplyActivity activity;

    private ApplyRefreshRunnable(FinanceApplyActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(FinanceApplyActivity activity) {
        return new ApplyRefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.updateHeaderHeight();
    }
}
