/*
 * Adapts PatentActivity's close handler to View.OnClickListener. It is built only through create,
 * which returns a new listener on every call.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Routes a click to PatentActivity.closeActivity with the clicked view. It holds the activity for
 * as long as the view keeps this listener.
 */
final class PatentCloseClickListener implements View.OnClickListener {
    private final PatentActivity activity;

    private PatentCloseClickListener(PatentActivity patentActivity) {
        this.activity = patentActivity;
    }

    public static View.OnClickListener create(PatentActivity patentActivity) {
        return new PatentCloseClickListener(patentActivity);
    }

    @Override
    public void onClick(View view) {
        // The activity is fixed at creation, so every click reaches the same instance.
        this.activity.closeActivity(view);
    }
}
