/*
 * Drives paging with a self-rescheduling Runnable on a main-looper Handler, so one post keeps the
 * loop going until stopAutoScroll removes it. The owner decides when to call startAutoScroll;
 * detaching from the window always stops the loop.
 */
package com.zalsatro.b2b.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page every interval ms while started, wrapping from the last
 * page to the first. With fewer than two pages it waits without moving.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Uses the main looper, so setCurrentItem always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read on every reschedule, so a new interval takes effect from the next tick without a
     * restart.
     */
    private long interval = 3000L;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // The modulo wraps the index: with 4 pages, index 3 goes to (3+1)%4 = 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposted even when there is no adapter or only one page, so scrolling begins once
            // more pages appear.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Restarts the timer, so calling it twice does not scroll twice as fast.
     */
    public void startAutoScroll() {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the pending task would keep the view referenced from the handler and keep
        // paging after the view is gone.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
