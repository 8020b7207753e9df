/*
 * Binds an Achievement's title, description and price into the three TextViews of a list-item
 * layout. setItem stores the bean and sets dirty bit 0x1, and invalidateAll sets bit 0x2; each
 * then requests a rebind. executeBindings later takes a snapshot of the flags, clears them, and
 * copies the bean's strings into the views when either bit is set. The constructor maps the views
 * and calls invalidateAll, so the first pass always writes the views. bind checks the root view's
 * layout tag before it constructs the binding.
 */
package com.zalsatro.b2b.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.b2b.bean.Achievement;

public class KejichengguoItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView descView;
    private final TextView priceView;
    private final TextView titleView;
    private Achievement item;
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public KejichengguoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 matches slots 0 to 3, which are read below as the root and three TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once the view has been located.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.descView = (TextView) bindings[2];
        this.descView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2; executeBindings
            // tests with mask 0x3, so the next pass still writes all three views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 10 is the property id setItem() reports for item.
        if (variableId == 10) {
            // A non-Achievement value throws ClassCastException here; null passes through and
            // later blanks the views.
            setItem((Achievement) variable);
            return true;
        }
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
            // Stays true until executeBindings zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(Achievement item) {
        this.item = item;
        synchronized (this) {
            // If an invalidate is pending, 0x2 | 0x1 = 0x3; the same 0x3 mask catches either bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the clear happen under the lock, so a setItem arriving during the bind
            // sets a fresh bit and is picked up by another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemPrice = null;
        java.lang.String itemDesc = null;
        java.lang.String itemTitle = null;
        com.zalsatro.b2b.bean.Achievement item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null item all three strings stay null and the views receive null text.
            if (item != null) {
                // read item.price
                itemPrice = item.getPrice();
                // read item.desc
                itemDesc = item.getDesc();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, itemDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemPrice);
        }
    }

    public static KejichengguoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, including null,
        // throws.
        if (!"layout/kejichengguo_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KejichengguoItemBinding(bindingComponent, view);
    }
}
