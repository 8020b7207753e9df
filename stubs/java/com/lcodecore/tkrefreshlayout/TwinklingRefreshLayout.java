// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout), which is not served
// from Maven Central: a FrameLayout wrapping one scrolling child that asks its listener for more items when the
// child is at its end (pulled up there, or scrolled there with auto load-more on), and shows a loading footer
// until the caller finishes the load.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;

public class TwinklingRefreshLayout extends FrameLayout {

    private boolean enableLoadmore = true;
    private boolean enableRefresh = true;
    private boolean autoLoadMore;
    private boolean loadingMore;
    private boolean refreshing;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private float touchStartY;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // scrolled down to the end of the child: with auto load-more that asks for more
            View child = getScrollingChild();
            if (autoLoadMore && child != null && child.canScrollVertically(-1)) {
                checkLoadMore();
            }
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBottomView(new LoadingView(context));
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    public void setBottomView(IBottomView view) {
        if (bottomView != null) {
            removeView(bottomView.getView());
        }
        bottomView = view;
        addView(view.getView(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        if (loadingMore) {
            view.startAnim();
        } else {
            view.onFinish();
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    /** Starts loading more items: shows the footer and asks the listener. */
    public void startLoadMore() {
        if (!enableLoadmore || loadingMore || listener == null) {
            return;
        }
        loadingMore = true;
        bottomView.startAnim();
        listener.onLoadMore(this);
    }

    public void finishLoadmore() {
        loadingMore = false;
        bottomView.onFinish();
    }

    public void startRefresh() {
        if (!enableRefresh || refreshing || listener == null) {
            return;
        }
        refreshing = true;
        listener.onRefresh(this);
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    /** The wrapped scrolling child: the first child that is not the footer. */
    private View getScrollingChild() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (bottomView == null || child != bottomView.getView()) {
                return child;
            }
        }
        return null;
    }

    /** Loads more when the child cannot scroll further down. */
    private void checkLoadMore() {
        View child = getScrollingChild();
        if (child != null && !loadingMore && !child.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    /**
     * In this stub only an upward pull near the end of the child can ask for more, and the touch
     * is passed on unchanged. The library also drags the content, and pulling down at the top
     * shows its header and calls onRefresh.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // a pull upwards at the end of the list asks for more
                if (ev.getY() < touchStartY) {
                    checkLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the footer was added before the inflated child: keep it drawn above the child
        bottomView.getView().bringToFront();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }
}
