/*
 * Centres an icon and its text as one block by translating the canvas before TextView draws. Only
 * the first non-null of the left and top compound drawables is considered. With neither, it draws
 * as a plain TextView.
 */
package com.zalsatro.b2b.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView that centres its left (or top) compound drawable together with the text as one
 * block, instead of pinning the drawable to the edge.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        // The gap between drawable and text, counted as part of the block on either axis.
        int padding = getCompoundDrawablePadding();
        if (drawables[0] != null) {
            // The text is drawn from the left, then the whole block is shifted to the middle.
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Uses the drawable's intrinsic width and the single-line text width. Example: in a
            // 200px view with no padding, a 24px icon, 8px padding and 80px of text give a body of
            // 112, so the shift is (200-112)/2 = 44.
            float bodyWidth = drawables[0].getIntrinsicWidth() + padding + getPaint().measureText(getText().toString());
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2, 0);
        } else if (drawables[1] != null) {
            setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // The block is every text line plus the icon and the gap, shifted down by half the
            // leftover height.
            float bodyHeight = drawables[1].getIntrinsicHeight() + padding + getLineCount() * getLineHeight();
            canvas.translate(0, (getHeight() - getPaddingTop() - getPaddingBottom() - bodyHeight) / 2);
        }
        super.onDraw(canvas);
    }
}
