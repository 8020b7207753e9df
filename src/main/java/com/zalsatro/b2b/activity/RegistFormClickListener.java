package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 把点击事件、输入框和文本控件转交给 RegistActivity 的监听器。
 */
final class RegistFormClickListener implements View.OnClickListener {
    private final RegistActivity activity;
    private final EditText text;
    private final TextView view;

    private RegistFormClickListener(RegistActivity activity, EditText text, TextView view) {
        this.activity = activity;
        this.text = text;
        this.view = view;
    }

    public static View.OnClickListener create(RegistActivity activity, EditText text, TextView view) {
        return new RegistFormClickListener(activity, text, view);
    }

    @Override
    public void onClick(View view) {
        // The parameter view shadows the field, so this.view is needed. Without it the clicked
        // view would be passed twice.
        activity.onGetCodeClick(text, this.view, view);
    }
}
