/*
 * Binds the guide screen's layout to a RelativeLayout root and one ViewPager. The constructor lets
 * mapBindings fill a two-slot array, keeps the two views, marks everything dirty and asks for a
 * rebind. No variables or observable fields exist, so a rebind only clears the dirty bits and
 * never changes a view.
 */
package com.zalsatro.b2b.binding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsatro.b2b.R;

public class ActivityGuideBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ViewPager viewPager;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public ActivityGuideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set, so hasPendingBindings is true from the start; invalidateAll below then
        // replaces this with the single bit 1.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, found by its binding tag; slot 1 is the ViewPager, found through the
        // id map filled in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the view's tag is free for other
        // use.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityGuideBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag or another layout's tag fails here; a null tag makes equals return false,
        // so the message ends in "null".
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityGuideBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager is found by its id rather than a tag, and this entry places it at index 1 of
        // the bindings array.
        sViewsWithIds.put(R.id.vp, 1);
    }
}
