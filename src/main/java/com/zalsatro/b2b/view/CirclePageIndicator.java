/*
 * Follows a ViewPager through a page change listener that records the selected position and
 * redraws. The size is derived from the page count: a row of dots with fixed gaps, one dot tall.
 * The count is read from the pager's adapter at measure and draw time. With no pager or no adapter
 * it is zero, and nothing is drawn.
 */
package com.zalsatro.b2b.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one circle per page of the followed ViewPager, centred in a row; the current page's circle
 * is filled white, the others are translucent.
 */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp and 6dp are converted to pixels once, in the constructor.
     */
    private final float radius;
    private final float gap;
    /**
     * Null until setViewPager is called, and pageCount treats null as zero pages.
     */
    private ViewPager viewPager;
    /**
     * Index of the filled dot. Only setViewPager and onPageSelected change it.
     */
    private int current;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setViewPager(ViewPager pager) {
        // Detaching from the old pager first keeps a replaced pager from still moving the
        // highlight.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // pager must be non-null, otherwise this throws NullPointerException.
        viewPager.addOnPageChangeListener(pageListener);
        current = pager.getCurrentItem();
        // Requests a new layout because the page count, and with it the width, may differ from the
        // previous pager.
        requestLayout();
        invalidate();
    }

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Example: 3 pages at density 2 gives radius 6 and gap 12, so 3*12 + 2*12 + 1 = 61 plus
        // padding. The +1 guards against the float-to-int truncation.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * gap + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // The row is centred in the padded area. x is the first dot's centre, hence the added
        // radius, and each next dot sits 2*radius+gap further right.
        float rowWidth = count * 2 * radius + (count - 1) * gap;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + i * (2 * radius + gap), y, radius, paint);
        }
    }
}
