/*
 * Single shared RongIM.UserInfoProvider that answers each user lookup by passing the same ID to
 * ChatManager.getUserInfo and returning its result.
 */
package com.zalsatro.b2b.util;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

final class UserInfoProviderSingleton implements RongIM.UserInfoProvider {

    private static final UserInfoProviderSingleton INSTANCE = new UserInfoProviderSingleton();

    private UserInfoProviderSingleton() {

    }

    public static RongIM.UserInfoProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public UserInfo getUserInfo(final String userId) {
        return ChatManager.getUserInfo(userId);
    }
}
