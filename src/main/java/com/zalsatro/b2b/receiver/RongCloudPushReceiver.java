/*
 * Receives RongCloud push notification callbacks and only logs when a notification arrives or is
 * clicked.
 */
package com.zalsatro.b2b.receiver;

import android.content.Context;

import com.orhanobut.logger.Logger;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云推送接收器
 */
public class RongCloudPushReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        Logger.d("融云onNotificationMessageArrived");
        // Both handlers return false after logging and do no handling of their own.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        Logger.d("融云onNotificationMessageClicked");
        return false;
    }
}
