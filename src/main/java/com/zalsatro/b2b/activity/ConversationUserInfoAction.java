/*
 * Single shared Rx callback that hands each emitted item to the static
 * ConversationActivity.refreshUserInfo. It has no fields, so getInstance always returns the same
 * object and every caller shares it.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

/**
 * 把返回数据转交给 ConversationActivity 的 Action 单例。
 */
final class ConversationUserInfoAction implements rx.functions.Action1 {
    private static final ConversationUserInfoAction INSTANCE = new ConversationUserInfoAction();

    private ConversationUserInfoAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object data) {
        // refreshUserInfo is static, so no activity is held; items must be ApiResult or the cast
        // throws.
        ConversationActivity.refreshUserInfo((ApiResult) data);
    }
}
