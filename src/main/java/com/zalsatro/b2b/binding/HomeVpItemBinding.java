/*
 * Wraps a one-view page layout with a LinearLayout root and binds nothing: the constructor maps
 * the single tagged root, clears its tag and marks a first pass, and executeBindings only clears
 * the flags so hasPendingBindings turns false.
 */
package com.zalsatro.b2b.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class HomeVpItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llRoot;
    private long dirtyFlags = -1;

    public HomeVpItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // One slot and no id map, so the root is the only view found, and it stays private.
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is only a nonzero marker; no bit is tested anywhere in this class.
            dirtyFlags = 0x2;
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
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static HomeVpItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's string binds; anything else throws.
        if (!"layout/home_vp_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeVpItemBinding(bindingComponent, view);
    }
}
