/*
 * Records where the last press went down and, when the click fires, picks one of the three
 * ClickListener callbacks from that point. onTouchEvent records the point, and performClick
 * decides and then resets it. The three regions therefore depend on the down event reaching this
 * view before the click.
 */
package com.zalsatro.b2b.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A company tile image with three click areas: the left half is the first, the top and bottom of
 * the right half are the second and third. A click with no touch before it counts as the first.
 */
public class GYLImageView extends ImageView {

    public interface ClickListener {
        void onFirstClick();

        void onSecondClick();

        void onThirdClick();
    }

    /**
     * With no listener set, clicks behave as on a plain ImageView.
     */
    private ClickListener clickListener;
    private float touchX;
    private float touchY;

    public GYLImageView(Context context) {
        super(context);
    }

    public GYLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the view clickable so that taps generate performClick.
     */
    public void setGYLImageViewClickListener(ClickListener listener) {
        this.clickListener = listener;
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        // The superclass still processes the press, which is what produces the click.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (clickListener != null) {
            // Regions are halves of the current size. On a 200x100 view, a down at (150, 30) picks
            // the second callback and a down at (150, 70) picks the third.
            if (touchX < getWidth() / 2f) {
                clickListener.onFirstClick();
            } else if (touchY < getHeight() / 2f) {
                clickListener.onSecondClick();
            } else {
                clickListener.onThirdClick();
            }
            // Reset so a stale point from an earlier tap cannot decide a later click made from
            // code.
            touchX = 0;
            touchY = 0;
            // Reports the click as handled whenever a listener exists, even if no OnClickListener
            // was attached.
            return true;
        }
        return handled;
    }
}
