/*
 * A click listener that passes three things to RegistActivity.onGetCodeClick: a phone EditText and
 * a TextView, both fixed at creation, and then the clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 把点击事件、输入框和文本控件转交给 RegistActivity 的监听器。
 */
final class RegistGetCodeClickListener implements View.OnClickListener {
    /**
     * All three references are held strongly, so the activity and both views stay reachable while
     * a view keeps this listener.
     */
    private final RegistActivity activity;
    private final EditText phoneInput;
    private final TextView getCodeView;

    private RegistGetCodeClickListener(RegistActivity activity, EditText phoneInput, TextView getCodeView) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.getCodeView = getCodeView;
    }

    public static View.OnClickListener create(RegistActivity activity, EditText phoneInput, TextView getCodeView) {
        return new RegistGetCodeClickListener(activity, phoneInput, getCodeView);
    }

    @Override
    public void onClick(View view) {
        // The arguments go in this order: phone input, code view, clicked view.
        activity.onGetCodeClick(phoneInput, getCodeView, view);
    }
}
