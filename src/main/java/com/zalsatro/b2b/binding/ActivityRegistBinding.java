/*
 * Binds the registration screen's layout. The binding locates the phone, verification-code,
 * password and confirm-password fields, their clear and show icons, the code request text, the
 * register text and the rule text. No variables or observable fields exist, so a rebind only
 * clears the dirty bits and the screen's own code drives all the behavior through the public
 * fields. Only the root is found by binding tag, and the other fourteen views come from the id
 * map.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;

public class ActivityRegistBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etConfirmPwd;
    public final EditText etPhone;
    public final EditText etPwd;
    public final EditText etVerify;
    public final ImageView ivClearConfirmPwd;
    public final ImageView ivClearPhone;
    public final ImageView ivClearPwd;
    public final ImageView ivClearVerify;
    public final ImageView ivClose;
    public final TextView ivRegist;
    public final ImageView ivShowConfirmPwd;
    public final ImageView ivShowPwd;
    public final TextView tvGetVerify;
    public final TextView tvRule;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ActivityRegistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll reduces them to bit 1.
        this.mDirtyFlags = -1L;
        // Fifteen slots: 0 is the tagged root and 1 to 14 follow the id map in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Slot indices follow the layout's id order rather than field order; for example, the
        // confirm field is at 12 while the phone field is at 3.
        this.etConfirmPwd = (EditText) bindings[12];
        this.etPhone = (EditText) bindings[3];
        this.etPwd = (EditText) bindings[9];
        this.etVerify = (EditText) bindings[4];
        this.ivClearConfirmPwd = (ImageView) bindings[11];
        this.ivClearPhone = (ImageView) bindings[2];
        this.ivClearPwd = (ImageView) bindings[8];
        this.ivClearVerify = (ImageView) bindings[5];
        this.ivClose = (ImageView) bindings[1];
        this.ivRegist = (TextView) bindings[13];
        this.ivShowConfirmPwd = (ImageView) bindings[10];
        this.ivShowPwd = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.tvGetVerify = (TextView) bindings[6];
        this.tvRule = (TextView) bindings[14];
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

    public static ActivityRegistBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's string, including null, throws with the tag in the
        // message.
        if (!"layout/activity_regist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityRegistBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts, so adding a view means adding an entry
        // here, raising the slot count passed to mapBindings and reading the new index.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_clear_phone, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_verify, 4);
        sViewsWithIds.put(R.id.iv_clear_verify, 5);
        sViewsWithIds.put(R.id.tv_get_verify, 6);
        sViewsWithIds.put(R.id.iv_show_pwd, 7);
        sViewsWithIds.put(R.id.iv_clear_pwd, 8);
        sViewsWithIds.put(R.id.et_pwd, 9);
        sViewsWithIds.put(R.id.iv_show_confirm_pwd, 10);
        sViewsWithIds.put(R.id.iv_clear_confirm_pwd, 11);
        // The confirm-password group takes slots 10 to 12, after the password group at 7 to 9.
        sViewsWithIds.put(R.id.et_confirm_pwd, 12);
        sViewsWithIds.put(R.id.iv_regist, 13);
        // The rule text takes slot 14, the last index in the fifteen-slot array.
        sViewsWithIds.put(R.id.tv_rule, 14);
    }
}
