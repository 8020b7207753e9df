/*
 * Reads the system status bar height once in the constructor and adds it to whatever top padding
 * the layout set.
 */
package com.zalsatro.b2b.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A title bar container that adds the status bar height to its top padding, so its content sits
 * below a translucent status bar (API 19 and up).
 */
public class StatusBarPaddingFrameLayout extends FrameLayout {

    public StatusBarPaddingFrameLayout(Context context) {
        this(context, null);
    }

    public StatusBarPaddingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // Falls back to 0 when the platform resource is missing, which leaves the padding
            // unchanged.
            int statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            // A later setPadding call replaces this padding and drops the added height.
            setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }
}
