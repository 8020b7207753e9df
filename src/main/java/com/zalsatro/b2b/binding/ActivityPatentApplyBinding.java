/*
 * Binds the patent application form's layout. Its executeBindings is the one pass that writes
 * values: when bit 1 is set, it fills the name and number fields from UserSession. Bit 1 is set
 * only by the constructor and invalidateAll, so those two fields are refilled from UserSession on
 * the first bind and on every later invalidateAll, which replaces whatever the user has typed. The
 * other views come from the id map and are left to the screen's own code.
 */
package com.zalsatro.b2b.binding;

import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.util.UserSession;

public class ActivityPatentApplyBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etDesc;
    public final EditText etPatentName;
    public final EditText etPatentNo;
    public final TextView ivApply;
    public final ImageView ivClose;
    public final AppCompatSpinner spinner;
    public final TextView tvCount;
    public final TextView tvType;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ActivityPatentApplyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll reduces them to bit 1, which still passes the test
        // in executeBindings.
        this.mDirtyFlags = -1L;
        // Nine slots: 0, 1 and 2 are tagged (the root and the two prefilled fields), and 3 to 8
        // come from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etPatentName = (EditText) bindings[1];
        // The two prefilled fields are tagged because executeBindings writes to them; etDesc at
        // slot 6 is found by id and keeps its tag.
        this.etPatentName.setTag(null);
        this.etDesc = (EditText) bindings[6];
        this.etPatentNo = (EditText) bindings[2];
        this.etPatentNo.setTag(null);
        this.ivApply = (TextView) bindings[8];
        this.ivClose = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner = (AppCompatSpinner) bindings[5];
        this.tvCount = (TextView) bindings[7];
        this.tvType = (TextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This bit is the trigger for the UserSession prefill in executeBindings.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs on the first pass and after each invalidateAll; with no variables, nothing else
        // sets this bit.
        if ((dirtyFlags & 1L) != 0L) {
            // The values are read from UserSession at bind time, so later changes to the session
            // show only after another invalidateAll.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPatentName, UserSession.getContacts());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPatentNo, UserSession.getMobile());
        }

    }

    public static ActivityPatentApplyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag, null included, throws.
        if (!"layout/activity_patent_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityPatentApplyBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.et_desc, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        // Slots 3 to 8 must match the indices cast in the constructor, with the apply text at 8.
        sViewsWithIds.put(R.id.iv_apply, 8);
    }
}
