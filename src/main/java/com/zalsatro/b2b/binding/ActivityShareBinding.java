/*
 * Binds the activity_share layout's close icon and six text views to public fields; there are no
 * data variables or expressions to evaluate. The constructor fills an eight-slot array from the
 * view tree and keeps the root privately. It then attaches this binding to the root and flags one
 * pending pass, which executeBindings clears without touching any view. Callers holding an
 * inflated view go through bind(), which rejects a view tagged for another layout.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;

public class ActivityShareBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to array slot: the close icon takes slot 1 and the six text views take slots 2
     * to 7, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView closeIcon;
    private final LinearLayout rootLayout;
    public final TextView qqFriendText;
    public final TextView qqZoneText;
    public final TextView sinaWeiboText;
    public final TextView smsText;
    public final TextView wxCircleText;
    public final TextView wxFriendText;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_wx_circle, 2);
        sViewsWithIds.put(R.id.tv_wx_friend, 3);
        sViewsWithIds.put(R.id.tv_sina_weibo, 4);
        sViewsWithIds.put(R.id.tv_qq_zone, 5);
        sViewsWithIds.put(R.id.tv_qq_friend, 6);
        sViewsWithIds.put(R.id.tv_sms, 7);
    }

    public ActivityShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.closeIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because it is the only view not located through the id
        // table.
        this.rootLayout.setTag(null);
        this.qqFriendText = (TextView) bindings[6];
        this.qqZoneText = (TextView) bindings[5];
        this.sinaWeiboText = (TextView) bindings[4];
        this.smsText = (TextView) bindings[7];
        this.wxCircleText = (TextView) bindings[2];
        this.wxFriendText = (TextView) bindings[3];
        setRootTag(root);
        // Leaves the flags at 0x1 and requests a pass, so one binding pass is scheduled right
        // after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so no id is accepted.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to zero is the whole effect of a pass here; hasPendingBindings then
            // reports false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }

    public static ActivityShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
