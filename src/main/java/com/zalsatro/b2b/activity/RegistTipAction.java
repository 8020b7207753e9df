/*
 * A stateless RxJava Action1 that passes each emitted item to the static RegistActivity.showTip.
 * Because it captures nothing, one shared instance serves every caller.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

/**
 * 把返回结果转交给 RegistActivity 的 Action 单例。
 */
final class RegistTipAction implements rx.functions.Action1 {
    private static final RegistTipAction INSTANCE = new RegistTipAction();

    private RegistTipAction() {
    }

    /**
     * Always returns the same object.
     */
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object result) {
        // showTip is static, so no activity is captured; non-ApiResult items throw
        // ClassCastException.
        RegistActivity.showTip((ApiResult) result);
    }
}
