/*
 * Keeps a content view clear of the soft keyboard by padding its bottom by the keyboard's height.
 * enable puts the window in resize mode, with the keyboard hidden at first, and registers a
 * global-layout listener on the decor view. On each layout the listener measures how far the
 * visible frame falls short of the screen height and applies that gap as bottom padding.
 */
package com.zalsatro.b2b.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class KeyboardPaddingHelper {

  private View decorView, contentView;

  private Activity activity;

  public KeyboardPaddingHelper(Activity activity, View contentView) {
    this.activity = activity;
    this.decorView = activity.getWindow().getDecorView();
    this.contentView = contentView;
  }

  public void enable() {
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    // Below KitKat only the soft-input mode is set, and no padding is ever applied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
  }

  private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      Rect r = new Rect();
      //r will be populated with the coordinates of your view that area still visible.
      decorView.getWindowVisibleDisplayFrame(r);
      final DisplayMetrics dm = decorView.getContext().getResources().getDisplayMetrics();
      final int h = dm.heightPixels;
      // With a screen height of 1920 and a visible frame ending at 1200, the padding becomes 720;
      // once the keyboard closes, r.bottom equals the height and the padding returns to 0.
      final int keyboardHeight = h - r.bottom;
      if(keyboardHeight != 0) {
        // setPadding requests a new layout, which fires this listener again, so padding is set
        // only when it differs; otherwise layouts would keep triggering each other. Left, top and
        // right padding are always reset to 0.
        if(contentView.getPaddingBottom() != keyboardHeight){
          contentView.setPadding(0, 0, 0, keyboardHeight);
        }
      }else  {
        if(contentView.getPaddingBottom() != 0){
          contentView.setPadding(0, 0, 0, 0);
        }
      }
    }
  };

}
