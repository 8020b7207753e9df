/*
 * Application entry point that stores itself as a static singleton, measures the status bar into
 * Globals.topOffset and starts the push, chat and analytics libraries in onCreate. It also keeps a
 * single static unread-count listener. On request it registers Huawei push and sends the token it
 * receives to TokenSync.
 */
package com.zalsatro.b2b;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.huawei.android.hms.agent.HMSAgent;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.zalsatro.b2b.util.TokenSync;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

public class MainApplication extends Application {

    private static MainApplication app;
    /**
     * Receives the unread chat count (MainActivity shows it on the conversation tab).
     */
    private static UnreadCountListener unreadCountListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so everything that runs later in onCreate already sees this instance through
        // getApp; before onCreate runs, getApp returns null.
        app = this;
        // Title bars draw under the translucent status bar from KitKat on.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is missing. In that case, or before KitKat,
        // topOffset keeps its default of 0.
        if (id > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Globals.topOffset = getResources().getDimensionPixelSize(id);
        }
        // Pages are tracked by the fragments' onPageStart/onPageEnd.
        MobclickAgent.openActivityDurationTrack(false);
        JPushInterface.init(this);
        RongIM.init(this);
    }

    public static MainApplication getApp() {
        return app;
    }

    public static void setUnreadCountListener(UnreadCountListener listener) {
        // Only one listener is kept: a new call replaces the previous one, and passing null clears
        // it.
        unreadCountListener = listener;
    }

    public static UnreadCountListener getUnreadCountListener() {
        return unreadCountListener;
    }

    /**
     * Registers Huawei push; its token is uploaded as huaweiToken.
     */
    public static void initHuaweiPush(Activity activity) {
        HMSAgent.Push.getToken(activity, MainApplication::onHuaweiToken);
    }

    private static void onHuaweiToken(String token) {
        Logger.d("huawei token:" + token);
        TokenSync.uploadToken(token, "huaweiToken");
    }

    public interface UnreadCountListener {
        void onUnreadCountChanged(int unreadCount);
    }
}
