/*
 * Stores the last badge count and, after the normal radio button drawing, paints the badge on top
 * through the shared MsgTextView.drawBadge with its own Paint.
 */
package com.zalsatro.b2b.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A tab RadioButton with a red unread-count badge, drawn like MsgTextView's. A count of 0 or less
 * hides the badge.
 */
public class MsgRadioButton extends RadioButton {
    /**
     * Reused on every draw. drawBadge resets its colour, style, size and alignment each time.
     */
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int redCount;

    public MsgRadioButton(Context context) {
        this(context, null);
    }

    public MsgRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * invalidate redraws the badge with the new count; the view's size does not change.
     */
    public void setRedText(int count) {
        redCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MsgTextView.drawBadge(this, canvas, badgePaint, redCount);
    }
}
