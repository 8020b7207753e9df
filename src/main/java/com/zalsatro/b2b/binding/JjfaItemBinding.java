/*
 * Binds a ProductItem to four text views. setItem stores it, marks bit 0x1, notifies property 10
 * and requests a rebind; executeBindings then copies title, desc, content and price into the
 * views. invalidateAll marks bit 0x2, which repeats the copy from the stored item. The flags are
 * taken and cleared under the object's lock at the start of each pass, so a setItem during a pass
 * schedules another.
 */
package com.zalsatro.b2b.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.b2b.bean.ProductItem;

public class JjfaItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llRoot;
    private final TextView tvTitle;
    private final TextView tvDesc;
    private final TextView tvContent;
    private final TextView tvPrice;
    /**
     * Set through setItem. While it is null, a pass binds null to all four texts.
     */
    private ProductItem item;
    private long dirtyFlags = -1;

    public JjfaItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five tagged slots with no id map: root, then title, desc, content and price, which is
        // the order the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvDesc = (TextView) bindings[2];
        this.tvDesc.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvPrice = (TextView) bindings[4];
        this.tvPrice.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; bit 0x2 alone covers a pending setItem
            // because both bits lead to the same copy.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 10 is the property id setItem() reports for item.
        if (variableId == 10) {
            // The cast throws ClassCastException for a value that isn't a ProductItem; null is
            // stored as is.
            setItem((ProductItem) variable);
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
            return dirtyFlags != 0;
        }
    }

    public void setItem(ProductItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copy, so every getter in this pass reads one object.
        ProductItem item = this.item;
        String itemPrice = null;
        String itemDesc = null;
        String itemContent = null;
        String itemTitle = null;

        if ((dirtyFlags & 0x3) != 0) {
            if (item != null) {
                // read item.getPrice()
                itemPrice = item.getPrice();
                // read item.getDesc()
                itemDesc = item.getDesc();
                // read item.getContent()
                itemContent = item.getContent();
                // read item.getTitle()
                itemTitle = item.getTitle();
            }
        }
        // Example: flags 0x1 from setItem or 0x2 from invalidateAll both give a nonzero result
        // when masked with 0x3, so either one rewrites all four texts; with flags 0 nothing is
        // written.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvDesc, itemDesc);
            TextViewBindingAdapter.setText(this.tvContent, itemContent);
            TextViewBindingAdapter.setText(this.tvPrice, itemPrice);
        }
    }

    public static JjfaItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag; otherwise a RuntimeException naming the tag
        // is thrown.
        if (!"layout/jjfa_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JjfaItemBinding(bindingComponent, view);
    }
}
