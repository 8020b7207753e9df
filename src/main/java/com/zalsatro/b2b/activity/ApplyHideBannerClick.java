package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Passes each click, with the clicked view, to hideBanner on the activity given at creation.
 */
final class ApplyHideBannerClick implements View.OnClickListener {
    private final FinanceApplyActivity activity;

    private ApplyHideBannerClick(FinanceApplyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FinanceApplyActivity activity) {
        return new ApplyHideBannerClick(activity);
    }

    @Override
    public void onClick(View view) {
        activity.hideBanner(view);
    }
}
