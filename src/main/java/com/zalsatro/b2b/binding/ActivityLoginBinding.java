/*
 * Binds the login screen's layout. The binding locates the account and password fields, the phone
 * and verification-code fields, their clear and show icons, the login and navigation texts, and
 * the three third-party login frames. No variables or observable fields exist, so a rebind only
 * clears the dirty bits and the screen's own code drives all the behavior through the public
 * fields. The three LinearLayouts are found by binding tags, and every other view is found by id
 * through the static map.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.view.StatusBarPaddingFrameLayout;

public class ActivityLoginBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etPwd;
    public final EditText etVerify;
    public final ImageView ivClearName;
    public final ImageView ivClearPhone;
    public final ImageView ivClearPwd;
    public final ImageView ivClose;
    public final TextView ivLogin;
    public final ImageView ivShowPwd;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutInner;
    public final StatusBarPaddingFrameLayout statusBarLayout;
    public final FrameLayout flQqLogin;
    public final TextView tvDynamic;
    public final TextView tvForget;
    public final TextView tvGetVerify;
    public final TextView tvNormal;
    public final TextView tvRegist;
    public final FrameLayout flWechatLogin;
    public final FrameLayout flWeiboLogin;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll below replaces them with bit 1.
        this.mDirtyFlags = -1L;
        // Twenty-two slots: 0, 1 and 2 are the tagged root, content and inner layouts, and 3 to 21
        // are filled from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[6];
        this.etPhone = (EditText) bindings[12];
        this.etPwd = (EditText) bindings[8];
        this.etVerify = (EditText) bindings[14];
        this.ivClearName = (ImageView) bindings[7];
        this.ivClearPhone = (ImageView) bindings[13];
        this.ivClearPwd = (ImageView) bindings[9];
        this.ivClose = (ImageView) bindings[4];
        this.ivLogin = (TextView) bindings[16];
        this.ivShowPwd = (ImageView) bindings[10];
        this.layoutContent = (LinearLayout) bindings[1];
        // Only the tagged views have their tags cleared, because id-mapped views never carried a
        // binding tag.
        this.layoutContent.setTag(null);
        this.layoutInner = (LinearLayout) bindings[2];
        this.layoutInner.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 comes from the id registered as R.id.name in the static block, and it holds this
        // status-bar frame, not a name field.
        this.statusBarLayout = (StatusBarPaddingFrameLayout) bindings[3];
        this.flQqLogin = (FrameLayout) bindings[19];
        this.tvDynamic = (TextView) bindings[5];
        this.tvForget = (TextView) bindings[17];
        this.tvGetVerify = (TextView) bindings[15];
        this.tvNormal = (TextView) bindings[11];
        this.tvRegist = (TextView) bindings[18];
        this.flWechatLogin = (FrameLayout) bindings[20];
        this.flWeiboLogin = (FrameLayout) bindings[21];
        this.setRootTag(root);
        // Called last, after every field is assigned, so the rebind it schedules sees a complete
        // binding.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 1, so hasPendingBindings stays true until executeBindings clears
            // it.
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
            // The copy is only taken so the flags can be zeroed under the lock; this layout has no
            // expressions to evaluate.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout string passes; any other tag, including null,
        // throws with the tag in the message.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityLoginBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of these entries, from 3 up to 21, and each one must match
        // the index read in the constructor.
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_dynamic, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.iv_clear_name, 7);
        sViewsWithIds.put(R.id.et_pwd, 8);
        sViewsWithIds.put(R.id.iv_clear_pwd, 9);
        sViewsWithIds.put(R.id.iv_show_pwd, 10);
        sViewsWithIds.put(R.id.tv_normal, 11);
        sViewsWithIds.put(R.id.et_phone, 12);
        sViewsWithIds.put(R.id.iv_clear_phone, 13);
        sViewsWithIds.put(R.id.et_verify, 14);
        sViewsWithIds.put(R.id.tv_get_verify, 15);
        sViewsWithIds.put(R.id.iv_login, 16);
        sViewsWithIds.put(R.id.tv_forget, 17);
        sViewsWithIds.put(R.id.tv_regist, 18);
        // The three third-party login frames take the last slots, 19 to 21.
        sViewsWithIds.put(R.id.qq_login, 19);
        sViewsWithIds.put(R.id.wechat_login, 20);
        sViewsWithIds.put(R.id.weibo_login, 21);
    }
}
