/*
 * Converts dp to whole device pixels using the application's display density. For example, 3dp at
 * density 1.5 gives 4.5, and adding 0.5 before truncation yields 5.
 */
package com.zalsatro.b2b.util;

import com.zalsatro.b2b.MainApplication;

public class DensityUtil {

    /**
     * Converts dp to px with the app's display density, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        float density = MainApplication.getApp().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
