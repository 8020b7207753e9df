/*
 * Fills a product list row from a GoodSummary: logo image, name, recommendation text, rate, and
 * two strings formatted from resources with the money and time scopes. setProduct or
 * setVariable(3) stores the product, sets flag 0x1 and schedules a pass, and invalidateAll sets
 * 0x2. executeBindings snapshots and clears the flags under the lock and reads every value from
 * the product once. It then writes all six views together when either flag is set, and a null
 * product still gives a full pass with null values.
 */
package com.zalsatro.b2b.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.GoodSummary;

public class FinanceItem2Binding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recommend icon is placed by id, at slot 7; slots 1 to 6 hold the bound views, which
     * are located by their tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView logoImage;
    public final ImageView recommendIcon;
    private final RelativeLayout rootLayout;
    public final TextView moneyScopeText;
    public final TextView timeScopeText;
    public final TextView moneyRateText;
    public final TextView recommendText;
    public final TextView nameText;
    private GoodSummary product;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_tuijian, 7);
    }

    public FinanceItem2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // After mapping, each tag-located view has its tag cleared below; the recommend icon's tag
        // is not touched.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.recommendIcon = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyScopeText = (TextView) bindings[4];
        this.moneyScopeText.setTag(null);
        this.timeScopeText = (TextView) bindings[5];
        this.timeScopeText.setTag(null);
        this.moneyRateText = (TextView) bindings[6];
        this.moneyRateText.setTag(null);
        this.recommendText = (TextView) bindings[3];
        this.recommendText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A full refresh uses 0x2 so it stays distinct from the product-changed bit, although
            // executeBindings treats both the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the property id setProduct() reports for product.
        if (variableId == 3) {
            setProduct((GoodSummary) variable);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setProduct(GoodSummary product) {
        // Only the reference is stored; no listener is registered on the product, so changes made
        // inside it show only after setProduct is called again.
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when product is null, and that is what the views then receive.
        java.lang.String productGetMoneyScope = null;
        java.lang.String moneyScopeTextResourcesGetStringKedaijineMoneyScope = null;
        java.lang.String productGetLogo = null;
        java.lang.String productGetMoneyRate = null;
        java.lang.String productGetRecommend = null;
        java.lang.String productGetName = null;
        java.lang.String timeScopeTextResourcesGetStringDaikuanqixianTimeScope = null;
        java.lang.String productGetTimeScope = null;
        GoodSummary product = this.product;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no product, every getter value stays null, and the two resource strings are
                // still formatted, with null as their argument.
                if (product != null) {
                    // read product.moneyScope
                    productGetMoneyScope = product.getMoneyScope();
                    // read product.logo
                    productGetLogo = product.getLogo();
                    // read product.moneyRate
                    productGetMoneyRate = product.getMoneyRate();
                    // read product.recommend
                    productGetRecommend = product.getRecommend();
                    // read product.name
                    productGetName = product.getName();
                    // read product.timeScope
                    productGetTimeScope = product.getTimeScope();
                }
            // The format string is looked up through the text view's own resources, with the money
            // scope as its argument; the time scope line below works the same way.
            moneyScopeTextResourcesGetStringKedaijineMoneyScope = moneyScopeText.getResources().getString(R.string.kedaijine, productGetMoneyScope);
            timeScopeTextResourcesGetStringDaikuanqixianTimeScope = timeScopeText.getResources().getString(R.string.daikuanqixian, productGetTimeScope);
        }
        // This uses the same test as the block above, so every value computed there is applied
        // here. For example, a snapshot of 0x2 from invalidateAll rewrites every view just as 0x1
        // from setProduct does. The logo load receives a null drawable as its third argument.
        if ((dirtyFlags & 0x3L) != 0) {

                com.zalsatro.b2b.util.ViewUtils.loadImage(this.logoImage, productGetLogo, (Drawable) null);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyScopeText, moneyScopeTextResourcesGetStringKedaijineMoneyScope);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.timeScopeText, timeScopeTextResourcesGetStringDaikuanqixianTimeScope);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyRateText, productGetMoneyRate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.recommendText, productGetRecommend);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productGetName);
        }
    }

    public static FinanceItem2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for finance_item2, because the constructor's casts rely on
        // that layout's slot order.
        if (!"layout/finance_item2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FinanceItem2Binding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
