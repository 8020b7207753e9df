/*
 * Checked-change listener that forwards the toggled button and its new checked state to
 * FinanceApplyActivity.onAgreeChecked; it keeps no state beyond the captured activity.
 */
package com.zalsatro.b2b.activity;

import android.widget.CompoundButton;

final class ApplyCheckedChange implements CompoundButton.OnCheckedChangeListener {
    private final FinanceApplyActivity activity;

    private ApplyCheckedChange(FinanceApplyActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(FinanceApplyActivity activity) {
        return new ApplyCheckedChange(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.onAgreeChecked(button, isChecked);
    }
}
