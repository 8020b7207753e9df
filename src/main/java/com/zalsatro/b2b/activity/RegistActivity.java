/*
 * Registers an account from a phone number, an SMS code, a password and its confirmation. Text
 * watchers keep the register and get-code buttons enabled or disabled as the fields change.
 * Get-code records the phone, requests a code and runs a 60-second countdown on the button.
 * Register checks that the phone still matches the recorded one and that both passwords agree
 * before calling the API. The fields phone, isCounting and countdown carry this state between the
 * watchers, the clicks and the timer.
 */
package com.zalsatro.b2b.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.UrlConfig;
import com.zalsatro.b2b.binding.ActivityRegistBinding;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.listener.SimpleTextWatcher;
import com.zalsatro.b2b.util.ToastUtils;
import com.zalsatro.b2b.view.LoadingDialog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistActivity extends BaseActivity {
    /**
     * Number the last code was requested for; it stays null until then, so onRegisterClick rejects
     * every attempt made before a code request.
     */
    private String phone;
    /**
     * Set and cleared by the countdown's subscribe and unsubscribe hooks; while true, the phone
     * watcher does not re-enable the get-code button.
     */
    private boolean isCounting = false;
    /**
     * Kept so a running countdown can be cancelled when a new one starts or the activity is
     * destroyed.
     */
    private Subscriber countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityRegistBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_regist);
        initViews(binding);
    }

    private void initViews(ActivityRegistBinding binding) {
        TextView registView = binding.ivRegist;
        EditText phoneInput = binding.etPhone;
        EditText codeInput = binding.etVerify;
        EditText confirmPwdInput = binding.etConfirmPwd;
        TextView getCodeView = binding.tvGetVerify;
        EditText pwdInput = binding.etPwd;
        ImageView clearPhoneInputAction = binding.ivClearPhone;
        ImageView clearCodeInputAction = binding.ivClearVerify;
        ImageView clearConfirmPwdInputAction = binding.ivClearConfirmPwd;
        ImageView clearPwdInputAction = binding.ivClearPwd;


        binding.tvRule.setOnClickListener(this::onAgreementClick);
        binding.ivClose.setOnClickListener(this::closeActivity);

        clearPhoneInputAction.setOnClickListener(v -> clearPhoneInput(phoneInput, v));

        clearCodeInputAction.setOnClickListener(v -> clearCodeInput(codeInput, v));

        clearPwdInputAction.setOnClickListener(v -> clearPasswordInput(pwdInput, v));

        clearConfirmPwdInputAction.setOnClickListener(v -> clearConfirmInput(confirmPwdInput, v));


        binding.ivShowPwd.setOnClickListener(v -> togglePasswordVisibility(pwdInput, v));


        binding.ivShowConfirmPwd.setOnClickListener(v -> toggleConfirmVisibility(confirmPwdInput, v));


        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();

                clearPhoneInputAction.setVisibility(length > 0 ? View.VISIBLE : View.INVISIBLE);

                // Under 11 digits both buttons are disabled. At exactly 11 with no countdown
                // running, get-code is enabled too. Otherwise (11 during a countdown, or more than
                // 11) only register is re-evaluated, and isFormValid fails for any length other
                // than 11.
                if (length < 11) {
                    registView.setEnabled(false);
                    getCodeView.setEnabled(false);
                } else if (length == 11 && !isCounting) {
                    getCodeView.setEnabled(true);

                    registView.setEnabled(isFormValid(phoneInput, codeInput, pwdInput, confirmPwdInput));
                } else {
                    registView.setEnabled(isFormValid(phoneInput, codeInput, pwdInput, confirmPwdInput));
                }
            }
        });


        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();

                clearCodeInputAction.setVisibility(length > 0 ? View.VISIBLE : View.INVISIBLE);

                registView.setEnabled(isFormValid(phoneInput, codeInput, pwdInput, confirmPwdInput));
            }
        });

        pwdInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                clearPwdInputAction.setVisibility(length > 0 ? View.VISIBLE : View.INVISIBLE);

                registView.setEnabled(isFormValid(phoneInput, codeInput, pwdInput, confirmPwdInput));
            }
        });
        confirmPwdInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();

                clearConfirmPwdInputAction.setVisibility(length > 0 ? View.VISIBLE : View.INVISIBLE);

                registView.setEnabled(isFormValid(phoneInput, codeInput, pwdInput, confirmPwdInput));
            }
        });
        getCodeView.setOnClickListener(v -> onGetCodeClick(phoneInput, getCodeView, v));

        registView.setOnClickListener(v -> onRegisterClick(phoneInput, pwdInput, confirmPwdInput, codeInput, v));


    }

    void onAgreementClick(View v) {
        WebViewActivity.start(this, UrlConfig.registerAgreementUrl, "用户协议");
    }

    void closeActivity(View v) {
        finish();
    }


    static void clearPhoneInput(EditText phoneInput, View v) {
        phoneInput.setText("");
    }

    static void clearCodeInput(EditText codeInput, View v) {
        codeInput.setText("");
    }

    static void clearPasswordInput(EditText passwordInput, View v) {
        passwordInput.setText("");
    }

    static void clearConfirmInput(EditText confirmInput, View v) {
        confirmInput.setText("");
    }

    static void toggleConfirmVisibility(EditText confirmInput, View v) {


        // Any method other than HideReturns, including the initial password mask, switches to
        // visible text; visible switches back to masked.
        confirmInput.setTransformationMethod(confirmInput.getTransformationMethod() == HideReturnsTransformationMethod.getInstance() ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());

        // Puts the cursor back at the end of the text after the display switch.
        Selection.setSelection(confirmInput.getText(), confirmInput.getText().length());
    }

    static void togglePasswordVisibility(EditText passwordInput, View v) {
        passwordInput.setTransformationMethod(passwordInput.getTransformationMethod() == HideReturnsTransformationMethod.getInstance() ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());

        Selection.setSelection(passwordInput.getText(), passwordInput.getText().length());

    }


    void onGetCodeClick(EditText phoneInput, TextView getCodeView, View v) {
        String phone = phoneInput.getText().toString();
        // An invalid number also disables the button; the phone watcher enables it again once the
        // length is 11 and no countdown runs.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            v.setEnabled(false);
            ToastUtils.show("请输入正确的手机号");

        } else {
            this.phone = phone;
            // Disabled at once; the countdown then owns the button text and re-enables it when it
            // completes.
            v.setEnabled(false);
            sendCode(phone);
            startCountdown(getCodeView);
        }


    }

    final void onRegisterClick(EditText phoneInput, EditText pwdInput, EditText confirmPwdInput, EditText codeInput, View v) {
        // Compared against the number the code was sent to, so editing the phone after requesting
        // a code needs a new code; a null phone also lands here.
        if (!phoneInput.getText().toString().equals(phone)) {
            ToastUtils.show("当前手机号不是获取验证码所用的手机号");

        } else {
            String pwd = pwdInput.getText().toString();
            String confirm = confirmPwdInput.getText().toString();
            if (pwd.equals(confirm)) {
                String code = codeInput.getText().toString();
                register(phone, code, pwd);
            } else {
                ToastUtils.show("两次密码输入不一致");
            }

        }
    }


    private void register(String phone, String code, String pwd) {
        // The API receives phone, password, code, while register takes phone, code, password. The
        // loading dialog shows on subscribe and hides on unsubscribe, which follows both success
        // and error.
        apiService.register(phone, pwd, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doOnUnsubscribe(this::hideLoading)
                .subscribe(this::onRegisterResult, RegistActivity::logRegisterError);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not keep writing to the button after the screen is gone.
        if (countdown != null) {
            countdown.unsubscribe();
        }
    }

    final void showLoading() {
        LoadingDialog.show(this);
    }

    final void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    void onRegisterResult(ApiResult result) {
        if ("Y".equals(result.getState())) {
            finish();
            ToastUtils.show("注册成功，请登录");
        } else {
            ToastUtils.show(result.getTip());
        }

    }

    static void logRegisterError(Throwable error) {
        error.printStackTrace();
        ToastUtils.show("网络异常，请稍后重试");


    }

    private void sendCode(String phone) {

        // The server tip is shown whatever the state; a network error is only printed, so the
        // countdown still runs.
        apiService.getDynamicCode(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doOnUnsubscribe(this::hideProgress)
                .subscribe(RegistActivity::showTip, RegistActivity::logCodeError);

    }

    final void showProgress() {
        LoadingDialog.show(this);
    }

    final void hideProgress() {
        LoadingDialog.dismiss(this);
    }

    static void showTip(ApiResult value) {
        ToastUtils.show(value.getTip());
    }

    static void logCodeError(Throwable error) {
        error.printStackTrace();

    }

    private void startCountdown(TextView getCodeView) {
        // Cancels a running countdown first so two timers never write to the same button.
        if (countdown != null && !countdown.isUnsubscribed()) {
            countdown.unsubscribe();
        }
        final int totalCount = 60;
        // onNext forwards to an empty onTick because the text is already set in map; errors are
        // ignored, and only completion restores the button.
        countdown = new Subscriber() {
            @Override
            public void onCompleted() {
                getCodeView.setEnabled(true);
                getCodeView.setText("重获验证码");


            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object value) {
                onTick((Integer) value);


            }

            public void onTick(Integer seconds) {


            }
        };


        // interval emits 0 at once and then one value per second; map turns 0..60 into 60..0.
        // take(61) stops after the 0 value, about 60 seconds in, and onCompleted re-enables the
        // button.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(second -> remainingSeconds(totalCount, getCodeView, second))
                .doOnSubscribe(this::markCountdownStarted)
                .doOnUnsubscribe(this::markCountdownStopped)
                .take(totalCount + 1)
                .subscribe(countdown);
    }

    final void markCountdownStarted() {
        isCounting = true;
    }

    final void markCountdownStopped() {
        isCounting = false;
    }

    /**
     * Writes the label as a side effect, e.g. second 15 with totalCount 60 gives 45 and "45S".
     */
    static Integer remainingSeconds(int totalCount, TextView getCodeView, Long second) {
        int remaining = totalCount - second.intValue();
        getCodeView.setText(remaining + "S");
        return remaining;
    }

    private boolean isFormValid(EditText phoneInput, EditText codeInput, EditText pwdInput, EditText confirmInput) {
        // Both passwords need at least 6 characters here; that they are equal is checked only on
        // the register click.
        return phoneInput.length() == 11 && codeInput.length() > 0 && pwdInput.length() >= 6 && confirmInput.length() >= 6;
    }

}
