/*
 * Adapts PatentApplyActivity's close handler to View.OnClickListener. The private constructor
 * leaves create as the only entry point.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Routes a click to PatentApplyActivity.closeActivity with the clicked view. It holds the activity
 * for as long as the view keeps this listener attached.
 */
final class PatentApplyCloseClickListener implements View.OnClickListener {
    private final PatentApplyActivity activity;

    private PatentApplyCloseClickListener(PatentApplyActivity patentApplyActivity) {
        this.activity = patentApplyActivity;
    }

    public static View.OnClickListener create(PatentApplyActivity patentApplyActivity) {
        return new PatentApplyCloseClickListener(patentApplyActivity);
    }

    @Override
    public void onClick(View view) {
        // There is no null check here, so a listener built with a null activity fails with
        // NullPointerException only when it is clicked.
        this.activity.closeActivity(view);
    }
}
