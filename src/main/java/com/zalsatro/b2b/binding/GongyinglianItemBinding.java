/*
 * Binds a row layout whose only dynamic value is the root's width. setRowWidth stores a width and
 * marks bit 0x1, and invalidateAll marks bit 0x2; either bit makes the next executeBindings pass
 * the stored width to ViewUtils.setWidth on the root. Both setters call requestRebind.
 * executeBindings takes and clears the flags under the object's lock, so a change made during a
 * pass is kept for the next one. The three image views and the icons container are public, and
 * nothing here binds them.
 */
package com.zalsatro.b2b.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.util.ViewUtils;

public class GongyinglianItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView icon50;
    public final ImageView ivBao;
    public final ImageView ivShi;
    public final LinearLayout llIcons;
    private final LinearLayout llRoot;
    private final LinearLayout llRow;
    /**
     * The root's width in pixels, set through setRowWidth before the first pass; unset, it is 0.
     */
    private int rowWidth;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ll_icons, 2);
        sViewsWithIds.put(R.id.iv_bao, 3);
        sViewsWithIds.put(R.id.iv_50, 4);
        sViewsWithIds.put(R.id.iv_shi, 5);
    }

    public GongyinglianItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Six slots: 0 and 1 are the root and the row, found by their binding tags, and 2 to 5
        // come from the id map above, so each cast below relies on the layout holding those view
        // types.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.icon50 = (ImageView) bindings[4];
        this.ivBao = (ImageView) bindings[3];
        this.ivShi = (ImageView) bindings[5];
        this.llIcons = (LinearLayout) bindings[2];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llRow = (LinearLayout) bindings[1];
        this.llRow.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because 0x2
            // triggers the same setWidth call.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // rowWidth has no property id, so no id is accepted.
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

    public void setRowWidth(int rowWidth) {
        this.rowWidth = rowWidth;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int width = this.rowWidth;
        // Runs when either low bit is set, and sets the root width to rowWidth.
        if ((dirtyFlags & 0x3) != 0) {
            ViewUtils.setWidth(this.llRoot, width);
        }
    }

    public static GongyinglianItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this layout string binds; a null or other tag throws
        // with the tag in the message.
        if (!"layout/gongyinglian_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GongyinglianItemBinding(bindingComponent, view);
    }
}
