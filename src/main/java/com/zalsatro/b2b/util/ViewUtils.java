/*
 * Static helpers for view layout and Glide image loading. setWidth edits the layout params in
 * place, so the new width shows at the next layout pass. setTopMargin reassigns the params, which
 * applies the change.
 */
package com.zalsatro.b2b.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ViewUtils {
    public static void setWidth(View view, int width){
        view.getLayoutParams().width = width;
    }

    public static void loadImage(ImageView iv, String path, Drawable placeholder){
        Glide.with(iv.getContext()).load(path).placeholder(placeholder).into(iv);
    }

    public static void setTopMargin(View v, int margin){
        // The view's parent must supply MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
        params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin);
        v.setLayoutParams(params);
    }
}
