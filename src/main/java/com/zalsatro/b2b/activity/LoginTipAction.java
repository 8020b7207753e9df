/*
 * Rx callback shared through getInstance. Its single instance is built eagerly when the class
 * loads, and each emitted item goes to the static LoginActivity.showResponseTip.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

/**
 * Holds no state and calls a static handler, so one shared instance is enough. Items must be
 * ApiResult.
 */
final class LoginTipAction implements Action1 {
    private static final LoginTipAction instance = new LoginTipAction();

    private LoginTipAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        LoginActivity.showResponseTip((ApiResult) obj);
    }
}
