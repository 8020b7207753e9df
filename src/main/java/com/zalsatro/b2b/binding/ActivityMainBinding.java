/*
 * Binds the main screen's layout: a NoScrollViewPager above a RadioGroup of four buttons, one of
 * them a MsgRadioButton. Only the root is found by binding tag, and the other six views come from
 * the id map. No variables or observable fields exist, so a rebind only clears the dirty bits.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.view.MsgRadioButton;
import com.zalsatro.b2b.view.NoScrollViewPager;

public class ActivityMainBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RadioButton rbCart;
    public final MsgRadioButton rbConversation;
    public final RadioButton rbHome;
    public final RadioButton rbUser;
    public final RadioGroup radioGroup;
    public final NoScrollViewPager viewPager;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll reduces them to bit 1.
        this.mDirtyFlags = -1L;
        // Seven slots: 0 is the tagged root, 1 is the pager, 2 is the group and 3 to 6 are the
        // buttons.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbCart = (RadioButton) bindings[5];
        // The conversation tab is cast to MsgRadioButton, so the layout must declare that class at
        // this id or the cast fails.
        this.rbConversation = (MsgRadioButton) bindings[4];
        this.rbHome = (RadioButton) bindings[3];
        this.rbUser = (RadioButton) bindings[6];
        this.radioGroup = (RadioGroup) bindings[2];
        this.viewPager = (NoScrollViewPager) bindings[1];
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
            // Clearing the flags is the whole rebind, since the layout binds no values.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; anything else, null included, throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMainBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rb_home, 3);
        sViewsWithIds.put(R.id.rb_conversation, 4);
        sViewsWithIds.put(R.id.rb_cart, 5);
        // The buttons take slots 3 to 6 in tab order: home, conversation, cart, user.
        sViewsWithIds.put(R.id.rb_user, 6);
    }
}
