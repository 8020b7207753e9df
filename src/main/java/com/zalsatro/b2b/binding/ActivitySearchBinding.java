/*
 * Connects the activity_search layout's views to typed fields and tracks whether a rebind is
 * pending, without binding any data expressions. The constructor maps the inflated tree into an
 * eight-slot array and copies the slots into fields. It then attaches this binding to the root and
 * marks everything dirty. executeBindings later just clears that dirty state, and bind() is the
 * checked entry point for a view that is already inflated.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.view.AutoWrapLineLayout;
import com.zalsatro.b2b.view.StatusBarPaddingFrameLayout;

public class ActivitySearchBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills; slot 0 is the root, which is
     * not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final EditText searchInput;
    public final AutoWrapLineLayout hotAutoLayout;
    public final AutoWrapLineLayout hotHistoryLayout;
    public final ImageView saoIcon;
    private final LinearLayout rootLayout;
    public final StatusBarPaddingFrameLayout nameLayout;
    public final TextView cancelText;
    public final TextView clearText;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.iv_sao, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.hot_auto, 5);
        sViewsWithIds.put(R.id.tv_clear, 6);
        sViewsWithIds.put(R.id.hot_history, 7);
    }

    public ActivitySearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 8 covers slot 0 for the root plus slots 1 to 7 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.searchInput = (EditText) bindings[3];
        this.hotAutoLayout = (AutoWrapLineLayout) bindings[5];
        this.hotHistoryLayout = (AutoWrapLineLayout) bindings[7];
        this.saoIcon = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's inflation tag is cleared once mapping is done; bind() has already checked
        // that tag, and setRootTag below attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.nameLayout = (StatusBarPaddingFrameLayout) bindings[1];
        this.cancelText = (TextView) bindings[4];
        this.clearText = (TextView) bindings[6];
        setRootTag(root);
        // Sets the sole flag and schedules executeBindings, so hasPendingBindings stays true until
        // that pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this layout defines, and any nonzero value means a pass is due.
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
        // The snapshot and reset happen under the lock, so a concurrent invalidateAll is either
        // included in this pass or left for the next; no view is updated from the flags here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker is accepted; any other tag, including
        // none, throws with the tag it found.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
