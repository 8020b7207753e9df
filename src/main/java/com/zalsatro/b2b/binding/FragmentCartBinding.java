/*
 * Binds the fragment_cart layout, whose root is a StatusBarPaddingFrameLayout holding a single
 * WebView exposed as webView. There are no data variables: the constructor maps the two views,
 * attaches itself to the root and flags one pass, and executeBindings only clears that flag.
 * bind() accepts only a view tagged for this layout and throws otherwise.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.view.StatusBarPaddingFrameLayout;

public class FragmentCartBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final StatusBarPaddingFrameLayout rootLayout;
    public final WebView webView;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.wv, 1);
    }

    public FragmentCartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root, whose tag is cleared below, and 1 for the web view, located
        // through the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (StatusBarPaddingFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag; it stays set until the scheduled pass clears it, and
            // hasPendingBindings reports true until then.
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
            mDirtyFlags = 0;
        }
    }

    public static FragmentCartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCartBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
