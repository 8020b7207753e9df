/*
 * Wraps a call to collapseDeclaration on a given FinanceApplyActivity so it can run later. The
 * runnable holds the activity strongly until the runnable itself is dropped.
 */
package com.zalsatro.b2b.activity;

/**
 * Runnable that collapses the declaration by calling collapseDeclaration on the stored activity.
 */
final class ApplyCollapseDeclarationRunnable implements Runnable {
    private final FinanceApplyActivity activity;

    private ApplyCollapseDeclarationRunnable(FinanceApplyActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(FinanceApplyActivity activity) {
        return new ApplyCollapseDeclarationRunnable(activity);
    }

    @Override
    public void run() {
        activity.collapseDeclaration();
    }
}
