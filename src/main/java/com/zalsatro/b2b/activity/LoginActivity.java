/*
 * Signs a user in by phone and password or by phone and an SMS code, and the launch extra
 * "login_by_dynamic" decides which of two layouts in one binding is wired up. Switching mode
 * relaunches this activity with the other flag. Text watchers enable the login and send-code
 * buttons only while the inputs are filled, and code mode needs an 11-character number. Code login
 * sends a code and runs a 60-second countdown that locks the send button, then accepts only the
 * number the code went to. A successful response in either mode goes through saveUserInfo and
 * closes the screen.
 */
package com.zalsatro.b2b.activity;

import android.content.Context;
import android.content.Intent;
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
import android.databinding.DataBindingUtil;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.UrlConfig;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.UserInfo;
import com.zalsatro.b2b.binding.ActivityLoginBinding;
import com.zalsatro.b2b.listener.SimpleTextWatcher;
import com.zalsatro.b2b.util.TokenSync;
import com.zalsatro.b2b.util.ToastUtils;
import com.zalsatro.b2b.util.UserSession;
import com.zalsatro.b2b.view.LoadingDialog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {
    /**
     * Static, so it holds the mode of the most recently created LoginActivity; initViews
     * overwrites it from the intent on every creation.
     */
    public static boolean isDynamicLogin = false;
    /**
     * Number the last code was requested for; onCodeLoginClick compares the typed number against
     * it and stays null until a code is requested.
     */
    private String phoneNumber;
    /**
     * True while a countdown is running, so the phone watcher does not re-enable the send button
     * before the countdown ends.
     */
    private boolean codeSendLocked = false;

    public static void start(Context context) {

        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        initViews(binding);


    }

    private void initViews(ActivityLoginBinding binding) {
        TextView loginButton = binding.ivLogin;
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvRegist.setOnClickListener(this::onRegisterClick);
        binding.tvForget.setOnClickListener(this::onForgetPasswordClick);

        // A missing extra defaults to password mode.
        isDynamicLogin = getIntent().getBooleanExtra("login_by_dynamic", false);
        if (!isDynamicLogin) {
            EditText pwdInput = binding.etPwd;
            ImageView clearPwd = binding.ivClearPwd;
            ImageView clearName = binding.ivClearName;
            EditText phoneInput = binding.etName;

            TextView dynamicLoginButton = binding.tvDynamic;
            dynamicLoginButton.setOnClickListener(this::onDynamicLoginClick);
            clearPwd.setOnClickListener(v -> pwdInput.setText(""));
            clearName.setOnClickListener(v -> phoneInput.setText(""));
            // 切换密码明文/密文显示，并把光标移到末尾
            binding.ivShowPwd.setOnClickListener(v -> {
                // Only the plain-text method switches back to masked; any other current method,
                // including the initial one, switches to plain text.
                pwdInput.setTransformationMethod(pwdInput.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()
                        ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                Selection.setSelection(pwdInput.getText(), pwdInput.getText().length());
            });

            phoneInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        clearName.setVisibility(View.VISIBLE);
                    }else{
                        clearName.setVisibility(View.INVISIBLE);
                    }
                    // The login button is enabled only while both the phone and password fields
                    // are non-empty; clearing either one disables it again.
                    if (editable.length() == 0) {
                        loginButton.setEnabled(false);
                    } else {
                        if (pwdInput.getText().length() > 0) {
                            loginButton.setEnabled(true);
                        }
                    }
                }
            });
            pwdInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() == 0) {
                        clearPwd.setVisibility(View.INVISIBLE);
                    }else{
                        clearPwd.setVisibility(View.VISIBLE);
                    }
                    if (editable.length() == 0) {
                        loginButton.setEnabled(false);
                    } else {
                        if (phoneInput.getText().length() > 0) {
                            loginButton.setEnabled(true);
                        }
                    }
                }
            });


            // The password login sends the fields as typed; the only check is the non-empty rule
            // that the watchers enforce on the button.
            loginButton.setOnClickListener(v -> onLoginClick(phoneInput, pwdInput, v));
        } else {
            // Code mode shows the inner layout and hides the password layout; both layouts live in
            // the same binding.
            binding.layoutInner.setVisibility(View.VISIBLE);
            binding.layoutContent.setVisibility(View.GONE);
            EditText phoneInput = binding.etPhone;
            EditText verifyInput = binding.etVerify;
            ImageView clearPhone = binding.ivClearPhone;
            TextView sendCodeView = binding.tvGetVerify;
            binding.ivClearPhone.setOnClickListener(v -> phoneInput.setText(""));
            binding.tvNormal.setOnClickListener(this::onPasswordLoginClick);

            phoneInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    clearPhone.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    // Fewer than 11 characters disables both buttons. Lengths above 11 match
                    // neither check below, so the buttons keep whatever state they already had.
                    if (editable.length() < 11) {
                        loginButton.setEnabled(false);
                        sendCodeView.setEnabled(false);
                    } else {
                        // The send button comes back only when no countdown holds the lock.
                        if (editable.length() == 11 && !codeSendLocked) {
                            sendCodeView.setEnabled(true);
                        }
                        if (editable.length() == 11 && verifyInput.getText().length() > 0) {
                            loginButton.setEnabled(true);
                        }
                    }
                }
            });
            verifyInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() == 0) {
                        loginButton.setEnabled(false);
                    } else {
                        if (phoneInput.getText().length() == 11) {
                            loginButton.setEnabled(true);
                        }
                    }
                }
            });
            sendCodeView.setOnClickListener(v -> onGetCodeClick(phoneInput, sendCodeView, v));
            loginButton.setOnClickListener(v -> onCodeLoginClick(phoneInput, verifyInput, v));
        }

    }

    final void onCloseClick(View view) {
        this.finish();
    }

    void onRegisterClick(View view) {
        startActivity(new Intent(this, RegistActivity.class));
    }

    void onForgetPasswordClick(View view) {
        WebViewActivity.start(this, UrlConfig.findPasswordUrl, "");
    }

    /**
     * Switching mode does not swap layouts in place; it starts a fresh LoginActivity with the flag
     * set and closes this one.
     */
    void onDynamicLoginClick(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("login_by_dynamic", true);
        startActivity(intent);
        finish();
    }

    void onLoginClick(EditText phoneInput, EditText pwdInput, View view) {
        login(phoneInput.getText().toString(), pwdInput.getText().toString());
    }

    void onPasswordLoginClick(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    void onGetCodeClick(EditText phoneInput, TextView sendCodeView, View view) {
        String phone = phoneInput.getText().toString();
        // A number that is not exactly 11 characters disables the button and shows a toast; for
        // example, a 10-digit entry stops here.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            view.setEnabled(false);
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        phoneNumber = phone;
        // Disabled before the request so a second tap cannot send another code; the countdown's
        // onCompleted re-enables it.
        view.setEnabled(false);
        sendVerifyCode(phone);
        startCountdown(sendCodeView);
    }

    void onCodeLoginClick(EditText phoneInput, EditText codeInput, View view) {
        String phone = phoneInput.getText().toString();
        // The code is tied to the number it was sent to. Editing the phone after requesting a
        // code, or never requesting one (phoneNumber is null), rejects the login here.
        if (!phone.equals(phoneNumber)) {
            ToastUtils.show("当前手机号不是获取验证码所用的手机号");
            return;
        }
        String code = codeInput.getText().toString();
        loginByCode(phoneNumber, code);
    }

    private void startCountdown(TextView sendCodeView) {
        // Cancels a running countdown first so two timers never write to the same view.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }

        int countdownTime = 60;
        // onTick is an empty hook; all visible countdown text comes from updateCountdown in the
        // map step.
        countdownSubscription = new rx.Subscriber() {
            @Override
            public void onCompleted() {
                sendCodeView.setEnabled(true);
                sendCodeView.setText("重获验证码");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                onTick((Integer) o);
            }

            public void onTick(Integer countdown) {

            }
        };
        // interval(0, 1s) emits 0 at once and then one value per second, and take(61) keeps ticks
        // 0 to 60. updateCountdown shows these as "60S" down to "0S", and then onCompleted
        // restores the button. Subscribing locks sending, and unsubscribing, whether after
        // completion or from onDestroy, unlocks it.
        Observable.interval(0L, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .map(tick -> updateCountdown(countdownTime, sendCodeView, tick))
                .doOnSubscribe(this::lockSendCode).doOnUnsubscribe(this::unlockSendCode).take(61)
                .subscribe(countdownSubscription);
    }



    static Integer updateCountdown(int countdownTime, TextView sendCodeView, Long tick) {
        // Remaining seconds are countdownTime minus tick; for example, tick 15 of a 60-second
        // countdown shows "45S".
        int countdown = countdownTime - (int) (long) tick;
        String tip = countdown + "S";
        sendCodeView.setText(tip);
        return countdown;
    }

    final void lockSendCode() {
        codeSendLocked = true;
    }

    final void unlockSendCode() {
        codeSendLocked = false;
    }

    private rx.Subscriber countdownSubscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so it no longer writes to views of a destroyed activity.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
    }

    private void sendVerifyCode(String phone) {
        // The loading dialog opens on subscribe and closes on unsubscribe, which follows both
        // success and error. The server's tip is toasted whatever the response state.
        apiService.getLoginDynamicCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doOnUnsubscribe(this::hideLoading)
                .subscribe(LoginActivity::showResponseTip,
                        LoginActivity::logThrowable);
    }

    final void showLoading() {
        LoadingDialog.show(this);
    }

    final void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    static void showResponseTip(ApiResult result) {
        ToastUtils.show(result.getTip());
    }

    static void logThrowable(Throwable t) {
        t.printStackTrace();
    }

    private void login(String phone, String pwd) {
        apiService.login(phone, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginResponse,
                        Throwable::printStackTrace);
    }

    void onLoginResponse(ApiResult<UserInfo> result) {
        // Any state other than "Y" is a rejection; the screen stays open and shows the server's
        // tip.
        if (!"Y".equals(result.getState())) {
            ToastUtils.show(result.getTip());
        } else {
            UserInfo user = result.getData();
            // On success the user is stored in the session before the screen closes.
            saveUserInfo(user);
            finish();
        }
    }

    private void loginByCode(String phone, String code) {
        apiService.loginByDynamicCode(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCodeLoginResponse,
                        Throwable::printStackTrace);
    }

    void onCodeLoginResponse(ApiResult<UserInfo> result) {
        if (!"Y".equals(result.getState())) {
            ToastUtils.show(result.getTip());
        } else {
            UserInfo user = result.getData();
            saveUserInfo(user);
            finish();
        }
    }


    /**
     * Shared by both login modes: it logs the uid, makes this user the session's current user,
     * then syncs the saved token.
     */
    public void saveUserInfo(UserInfo user) {
        com.orhanobut.logger.Logger.d("userinfo:" + user.uid);
        UserSession.setCurrentUser(user);
        TokenSync.syncSavedToken();
    }
}
