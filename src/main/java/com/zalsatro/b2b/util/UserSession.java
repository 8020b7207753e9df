/*
 * Keeps the logged-in user in a static field, saves it as JSON under the "userinfo" preference key
 * and notifies registered listeners on each change. restoreUser reloads the saved user into
 * memory, while setCurrentUser and clearUser write and broadcast. The getters return empty strings
 * when nobody is logged in.
 */
package com.zalsatro.b2b.util;

import android.text.TextUtils;

import com.zalsatro.b2b.bean.UserInfo;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class UserSession {
    private static UserInfo currentUser;
    private static ArrayList<UserInfoListener> listeners = new ArrayList<>();

    /**
     * 刷新存储用户信息
     */
    public static void restoreUser() {
        String userJson = SharedPrefs.getString("userinfo");
        if(!TextUtils.isEmpty(userJson)){
            // Restoring goes through setCurrentUser, so it also rewrites the same JSON and
            // notifies listeners.
            setCurrentUser(new GsonBuilder().create().fromJson(userJson, UserInfo.class));
        }
    }

    /**
     * 设置并存储用户信息
     */
    public static void setCurrentUser(UserInfo result) {
        currentUser = result;
        // For a null user, Gson writes the text "null", which restoreUser parses back to null, so
        // a cleared session stays logged out after a restart.
        SharedPrefs.putString("userinfo", new GsonBuilder().create().toJson(result));
        if(listeners != null && listeners.size()>0){
            // Listeners are called synchronously, in the order they were added.
            for(UserInfoListener listener : listeners){
                listener.onUserInfoChanged(result);
            }
        }
    }

    /**
     * 清除用户信息
     */
    public static void clearUser() {
        // Listeners receive null.
        setCurrentUser(null);
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static String getToken() {
        // The empty string only covers the no-user case; a logged-in user's own field value is
        // returned as stored.
        return currentUser == null ? "" : currentUser.token;
    }

    public static String getContacts() {
        return currentUser == null ? "" : currentUser.contacts;
    }

    public static String getMobile() {
        return currentUser == null ? "" : currentUser.mobile;
    }

    public static boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    public static void addListener(UserInfoListener listener) {
        // Duplicates are allowed, so a listener added twice is notified twice, and each
        // removeListener call drops one occurrence.
        listeners.add(listener);
    }

    public static void removeListener(UserInfoListener listener) {
        listeners.remove(listener);
    }

    public interface UserInfoListener {
        void onUserInfoChanged(UserInfo result);
    }
}
