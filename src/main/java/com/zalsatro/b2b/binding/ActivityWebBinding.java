/*
 * Binds the activity_web layout and shows its one data variable, url, as the text of the title
 * view. setUrl or setVariable stores the string, sets the url flag and schedules a pass, while
 * invalidateAll sets a separate full-refresh flag. executeBindings takes and clears the flags
 * under the object's lock and writes url into the title when either flag was set. The web view,
 * progress bar and title bar are exposed as fields for the activity to drive directly.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.view.StatusBarPaddingFrameLayout;

public class ActivityWebBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView closeIcon;
    private final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout titleBarLayout;
    public final StatusBarPaddingFrameLayout titleBar;
    public final View anchorView;
    public final WebView webView;
    /**
     * Written by setUrl and read once per pass; if it is null, null is passed to the title view.
     */
    private String url;
    private final TextView titleText;

    /**
     * Bit 0x1 marks url as changed and bit 0x2 marks a full refresh; the constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.titlebar, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.rl_titlebar, 4);
        sViewsWithIds.put(R.id.view_anchor, 5);
        sViewsWithIds.put(R.id.pb, 6);
        sViewsWithIds.put(R.id.wv, 7);
    }

    public ActivityWebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1, the title text, is not in the id table, so it is located through its tag, which
        // is then cleared like the root's; slots 2 to 7 come from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.closeIcon = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.titleBarLayout = (RelativeLayout) bindings[4];
        this.titleBar = (StatusBarPaddingFrameLayout) bindings[2];
        this.anchorView = (View) bindings[5];
        this.webView = (WebView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough for a full pass, because executeBindings tests 0x3, which
            // includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the property id setUrl() reports for url.
        if (variableId == 12) {
            setUrl((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setUrl(String url) {
        // The field is stored before the flag is raised, so a pass that sees 0x1 also reads the
        // new value.
        this.url = url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 12 before requesting the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String url = this.url;

        // Example: after setUrl the snapshot is 0x1, 0x1 & 0x3 is nonzero, and the title shows
        // url; a snapshot of 0 skips the write.
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, url);
        }
    }

    public static ActivityWebBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
