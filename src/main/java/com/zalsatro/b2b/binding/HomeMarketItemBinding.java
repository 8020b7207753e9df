/*
 * Binds one market entry to a row. setMarket stores a CenterInfo, marks bit 0x1, notifies property
 * 9 and requests a rebind; executeBindings later reads the center name, city and small picture
 * from it. invalidateAll marks bit 0x2 instead, which reruns the same reads against whatever
 * market is stored. Views are found by tag only, with no id map, and only the city view is public.
 */
package com.zalsatro.b2b.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.CenterInfo;
import com.zalsatro.b2b.util.ViewUtils;

public class HomeMarketItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView tvCity;
    private final RelativeLayout rootLayout;
    private final TextView tvCenterName;
    private final ImageView imgMarket;
    private CenterInfo market;
    private long dirtyFlags = -1;

    public HomeMarketItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Four slots, all tagged: root, image, center name and city, in that order; each tag is
        // cleared once the view is stored.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgMarket = (ImageView) bindings[1];
        this.imgMarket.setTag(null);
        this.tvCenterName = (TextView) bindings[2];
        this.tvCenterName.setTag(null);
        this.tvCity = (TextView) bindings[3];
        this.tvCity.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the property id setMarket() reports for market.
        if (variableId == 9) {
            // A variable of another type fails this cast with ClassCastException; null passes and
            // later clears the texts.
            setMarket((CenterInfo) variable);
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

    /**
     * Sets bit 0x1 so the next executeBindings() reads all three fields again from the new market.
     */
    public void setMarket(CenterInfo Market) {
        this.market = Market;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the three getters in this pass all use the same object even if
        // setMarket runs meanwhile.
        CenterInfo market = this.market;
        String imgMarketMarketGetSmallPic = null;
        String tvCenterNameMarketGetCenterName = null;
        String tvCityMarketGetCity = null;

        // With a null market the three strings stay null, so both texts are set to null and
        // loadImage gets a null URL.
        if ((dirtyFlags & 0x3) != 0) {
            if (market != null) {
                // read market.getCenter_name()
                tvCenterNameMarketGetCenterName = market.getCenter_name();
                // read market.getSmall_pic()
                imgMarketMarketGetSmallPic = market.getSmall_pic();
                // read market.getCity()
                tvCityMarketGetCity = market.getCity();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            // loadImage gets the small picture URL plus, as its third argument, the market_default
            // drawable resolved from the image view's resources.
            ViewUtils.loadImage(this.imgMarket, imgMarketMarketGetSmallPic, getDrawableFromResource(this.imgMarket, R.drawable.market_default));
            TextViewBindingAdapter.setText(this.tvCenterName, tvCenterNameMarketGetCenterName);
            TextViewBindingAdapter.setText(this.tvCity, tvCityMarketGetCity);
        }
    }

    public static HomeMarketItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding a view whose tag isn't this layout's string, null included, throws with the tag
        // in the message.
        if (!"layout/home_market_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeMarketItemBinding(bindingComponent, view);
    }
}
