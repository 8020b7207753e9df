/*
 * Click listener that hands each click, with the clicked view, to
 * FinanceApplyActivity.openAgreement on the activity captured when create built it.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

final class ApplyAgreementClick implements View.OnClickListener {
    private final FinanceApplyActivity activity;

    private ApplyAgreementClick(FinanceApplyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FinanceApplyActivity activity) {
        return new ApplyAgreementClick(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openAgreement(view);
    }
}
