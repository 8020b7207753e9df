/*
 * Subclasses implement only afterTextChanged, which stays abstract because TextWatcher declares it
 * and this class leaves it out.
 */
package com.zalsatro.b2b.listener;

import android.text.TextWatcher;

/**
 * A TextWatcher for callers that only need afterTextChanged; the other two callbacks do nothing.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
