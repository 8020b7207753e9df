/*
 * Views get this listener only through the static create factory, because the constructor is
 * private. The strong reference to the activity lasts for as long as a view keeps the listener.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Passes each click, with the clicked view, to hideDeclaration on the activity given at creation.
 */
final class ApplyHideDeclarationClick implements View.OnClickListener {
    private final FinanceApplyActivity activity;

    private ApplyHideDeclarationClick(FinanceApplyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FinanceApplyActivity activity) {
        return new ApplyHideDeclarationClick(activity);
    }

    @Override
    public void onClick(View view) {
        activity.hideDeclaration(view);
    }
}
