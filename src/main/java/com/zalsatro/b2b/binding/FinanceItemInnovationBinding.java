/*
 * Fills a product row from a GoodSummary: logo, name, summary, recommendation, and five advantage
 * icons that are shown or hidden by whether the product's advantage list contains particular
 * strings. setProduct or setVariable(3) stores the product and sets flag 0x1, and invalidateAll
 * sets 0x2. executeBindings snapshots and clears the flags, reads the product and decides each
 * icon's visibility. It then limits the name's width to what the advantage count leaves, and
 * writes every view in one block when either flag was set.
 */
package com.zalsatro.b2b.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.GoodSummary;

import java.util.List;

public class FinanceItemInnovationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 and 11 come from this id table; slots 1 to 9 are the bound views, which are located
     * by their tags and cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView logoImage;
    public final ImageView recommendIcon;
    public final LinearLayout titleLayout;
    private final RelativeLayout rootLayout;
    private final ImageView advantageIcon1;
    private final ImageView advantageIcon2;
    private final ImageView advantageIcon3;
    private final ImageView advantageIcon4;
    private final ImageView advantageIcon5;
    public final TextView summaryText;
    public final TextView recommendText;
    public final TextView nameText;
    private GoodSummary product;

    /**
     * After construction only bits 0x1 (product) and 0x2 (full refresh) are ever stored here; the
     * higher bits exist only in the local copy used during a pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_tuijian, 10);
        sViewsWithIds.put(R.id.ll_title, 11);
    }

    public FinanceItemInnovationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 for the root, 1 for the logo, 2 for the name, 3 to 7 for the advantage
        // icons, 8 and 9 for the recommend and summary texts, and 10 and 11 for the recommend icon
        // and title layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.recommendIcon = (ImageView) bindings[10];
        this.titleLayout = (LinearLayout) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.advantageIcon1 = (ImageView) bindings[3];
        this.advantageIcon1.setTag(null);
        this.advantageIcon2 = (ImageView) bindings[4];
        this.advantageIcon2.setTag(null);
        this.advantageIcon3 = (ImageView) bindings[5];
        this.advantageIcon3.setTag(null);
        this.advantageIcon4 = (ImageView) bindings[6];
        this.advantageIcon4.setTag(null);
        this.advantageIcon5 = (ImageView) bindings[7];
        this.advantageIcon5.setTag(null);
        this.summaryText = (TextView) bindings[9];
        this.summaryText.setTag(null);
        this.recommendText = (TextView) bindings[8];
        this.recommendText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // The row refreshes only on a new setProduct call; changes made inside the stored product
        // are not watched.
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
        int lowThresholdVisibility = 0;
        java.lang.String productGetLogo = null;
        java.lang.String productGetRecommend = null;
        java.lang.String productGetSummary = null;
        java.lang.String productGetName = null;
        GoodSummary product = this.product;
        List<String> productGetAdvantage = null;
        int highAmountVisibility;
        int lowRateVisibility;
        int lowPressureVisibility;
        int quickProcessingVisibility;
        boolean productAdvantageEmpty;

        if ((dirtyFlags & 0x3L) != 0) {
                if (product != null) {
                    // read product.logo
                    productGetLogo = product.getLogo();
                    // read product.recommend
                    productGetRecommend = product.getRecommend();
                    // read product.summary
                    productGetSummary = product.getSummary();
                    // read product.name
                    productGetName = product.getName();
                    // read product.advantage
                    productGetAdvantage = product.getAdvantage();
                }
            // The emptiness result picks one of two local bits, 0x800 for an empty list and 0x400
            // otherwise; 0x400 later decides whether a name width is computed.
            productAdvantageEmpty = com.zalsatro.b2b.util.ToastUtils.isEmpty(productGetAdvantage);
            if((dirtyFlags & 0x3L) != 0) {
                if(productAdvantageEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            boolean hasQuickProcessing;
            boolean hasLowPressure;
            boolean hasHighAmount;
            boolean hasLowRate;
            boolean hasLowThreshold;
            // A null list turns all five flags off, which hides every advantage icon. Otherwise
            // each flag is true when the list holds an element equal to its fixed string, wherever
            // that element sits and however often it repeats.
            if (productGetAdvantage != null) {
                hasLowRate = productGetAdvantage.contains("\u5229\u7387\u4f4e");
                hasQuickProcessing = productGetAdvantage.contains("\u529e\u7406\u5feb");
                hasHighAmount = productGetAdvantage.contains("\u989d\u5ea6\u9ad8");
                hasLowThreshold = productGetAdvantage.contains("\u95e8\u69db\u4f4e");
                hasLowPressure = productGetAdvantage.contains("\u538b\u529b\u5c0f");
            } else {
                hasLowPressure = false;
                hasLowThreshold = false;
                hasHighAmount = false;
                hasQuickProcessing = false;
                hasLowRate = false;
            }
            // Each of the five checks records its outcome as one of a pair of local bits, one bit
            // for present and one for absent.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasLowRate) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasQuickProcessing) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasHighAmount) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasLowThreshold) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasLowPressure) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden icon takes no layout space.
            lowThresholdVisibility = hasLowThreshold ? View.VISIBLE : View.GONE;
            highAmountVisibility = hasHighAmount ? View.VISIBLE : View.GONE;
            lowRateVisibility = hasLowRate ? View.VISIBLE : View.GONE;
            lowPressureVisibility = hasLowPressure ? View.VISIBLE : View.GONE;
            quickProcessingVisibility = hasQuickProcessing ? View.VISIBLE : View.GONE;
        } else {
            quickProcessingVisibility = 0;
            lowPressureVisibility = 0;
            productGetLogo = null;
            productGetName = null;
            productAdvantageEmpty = false;
            highAmountVisibility = 0;
            productGetSummary = null;
            lowRateVisibility = 0;
            productGetRecommend = null;
        }
        // room left for the name beside the advantage icons
        int computedMaxWidth;
        // Computed only when the list was non-empty in this pass: the screen width minus
        // dp2px(117) minus dp2px(33 per list entry), counting entries that match none of the five
        // strings. Example: if dp2px(x) returns 3x and the screen is 1080 px wide, three entries
        // give 1080 - 351 - 297 = 432 px.
        if ((dirtyFlags & 0x400L) != 0) {
            int screenWidth = com.zalsatro.b2b.util.ToastUtils.getScreenWidth();
            int advantageCount = productGetAdvantage != null ? productGetAdvantage.size() : 0;
            computedMaxWidth = screenWidth - com.zalsatro.b2b.util.ToastUtils.dp2px(117) - com.zalsatro.b2b.util.ToastUtils.dp2px(advantageCount * 33);
        } else {
            computedMaxWidth = 0;
        }
        // without advantages the name width is effectively unlimited
        int nameMaxWidth = (dirtyFlags & 0x3L) != 0 ? productAdvantageEmpty ? 10000 : computedMaxWidth : 0;
        if ((dirtyFlags & 0x3L) != 0) {
            com.zalsatro.b2b.util.ViewUtils.loadImage(this.logoImage, productGetLogo, (Drawable) null);
                // The icon order does not follow the flag order: icon 1 follows hasLowThreshold, 2
                // hasQuickProcessing, 3 hasLowRate, 4 hasLowPressure and 5 hasHighAmount.
                this.advantageIcon1.setVisibility(lowThresholdVisibility);
                this.advantageIcon2.setVisibility(quickProcessingVisibility);
                this.advantageIcon3.setVisibility(lowRateVisibility);
                this.advantageIcon4.setVisibility(lowPressureVisibility);
                this.advantageIcon5.setVisibility(highAmountVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, productGetSummary);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.recommendText, productGetRecommend);
            // The maximum width is set on every pass, so a row reused for a product without
            // advantages gets 10000 back instead of the previous product's limit.
            this.nameText.setMaxWidth(nameMaxWidth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productGetName);
        }
    }

    public static FinanceItemInnovationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for finance_item_innovation is accepted, because the constructor's
        // casts depend on that layout's slot order.
        if (!"layout/finance_item_innovation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FinanceItemInnovationBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
