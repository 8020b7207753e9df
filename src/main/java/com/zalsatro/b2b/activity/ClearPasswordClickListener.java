/*
 * Turns a click into a call to RegistActivity.clearPasswordInput, passing the EditText captured at
 * creation and the clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

final class ClearPasswordClickListener implements View.OnClickListener {
    private final EditText editText;

    private ClearPasswordClickListener(EditText editText) {
        this.editText = editText;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(EditText editText) {
        return new ClearPasswordClickListener(editText);
    }

    @Override
    public void onClick(View view) {
        RegistActivity.clearPasswordInput(this.editText, view);
    }
}
