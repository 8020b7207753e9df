/*
 * Binds the message screen's layout: a close icon, a view for the empty state, and a ListView
 * inside a TwinklingRefreshLayout. Only the root is found by binding tag, and the other four views
 * come from the id map. No variables or observable fields exist, so a rebind only clears the dirty
 * bits.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalsatro.b2b.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ActivityMessageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivClose;
    public final LinearLayout llNo;
    public final ListView listView;
    public final TwinklingRefreshLayout refreshLayout;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ActivityMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll reduces them to bit 1.
        this.mDirtyFlags = -1L;
        // Five slots: 0 is the tagged root and 1 to 4 follow the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        this.llNo = (LinearLayout) bindings[2];
        this.listView = (ListView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding ever uses.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // No expressions exist, so zeroing the flags ends the pass.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityMessageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's string, including null, throws with the tag in the
        // message.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMessageBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.ll_no, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        // The list is registered under R.id.lv and fills slot 4, the last of the five.
        sViewsWithIds.put(R.id.lv, 4);
    }
}
