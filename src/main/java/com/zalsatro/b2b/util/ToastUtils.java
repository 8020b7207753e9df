/*
 * All toast variants go through show, which uses the application context, so callers need no
 * Activity. The int overload resolves the string resource first, and the size helpers delegate to
 * DensityUtil or the display metrics.
 */
package com.zalsatro.b2b.util;

import android.widget.Toast;

import com.zalsatro.b2b.MainApplication;

import java.util.Collection;

/**
 * Short toasts shown with the application context, plus the small helpers the screens share.
 */
public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(MainApplication.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        // resId must name a string resource, otherwise getString throws
        // Resources.NotFoundException.
        show(MainApplication.getApp().getString(resId));
    }

    /**
     * A null list counts as empty.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtil.dp2px(dp);
    }

    /**
     * Pixel width from the current display metrics, which follow the current orientation.
     */
    public static int getScreenWidth() {
        return MainApplication.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
