/*
 * Sends a click to the PatentApplyActivity captured at creation by calling its onSubmitClick with
 * the clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

final class PatentApplySubmitClickListener implements View.OnClickListener {
    private final PatentApplyActivity activity;

    private PatentApplySubmitClickListener(PatentApplyActivity patentApplyActivity) {
        this.activity = patentApplyActivity;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(PatentApplyActivity patentApplyActivity) {
        return new PatentApplySubmitClickListener(patentApplyActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onSubmitClick(view);
    }
}
