package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 把点击事件和四个输入框转交给 RegistActivity 的监听器。
 */
final class RegistSubmitClickListener implements View.OnClickListener {
    private final RegistActivity activity;
    /**
     * The EditText objects themselves are captured at creation, not their text.
     */
    private final EditText firstText;
    private final EditText secondText;
    private final EditText thirdText;
    private final EditText fourthText;

    private RegistSubmitClickListener(RegistActivity activity, EditText firstText, EditText secondText,
                                      EditText thirdText, EditText fourthText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public static View.OnClickListener create(RegistActivity activity, EditText firstText, EditText secondText,
                                              EditText thirdText, EditText fourthText) {
        return new RegistSubmitClickListener(activity, firstText, secondText, thirdText, fourthText);
    }

    @Override
    public void onClick(View view) {
        // Argument order must match the parameters of onRegisterClick. All four share one type, so
        // swapping two fields here would still compile but mix up the inputs.
        activity.onRegisterClick(firstText, secondText, thirdText, fourthText, view);
    }
}
