/*
 * Sends a click to the GuideActivity captured at creation by calling its onGuideFinished with the
 * clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

final class GuideClickListener implements View.OnClickListener {
    private final GuideActivity activity;

    private GuideClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(GuideActivity guideActivity) {
        return new GuideClickListener(guideActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onGuideFinished(view);
    }
}
