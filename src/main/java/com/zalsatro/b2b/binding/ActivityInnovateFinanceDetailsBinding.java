/*
 * Binds the finance detail screen: setFinanceDetail stores a FinanceDetail and requests a rebind,
 * and executeBindings copies its fields into text views, a logo image and visibility states. Dirty
 * bit 1 marks a new FinanceDetail and bit 2 marks invalidateAll, and every view update is guarded
 * by the mask 3, so either event refreshes all bound views at once. Views with binding tags get
 * their values from executeBindings. The title bar, close icon, apply button and chat view are
 * found only by id, and this class never writes to them.
 */
package com.zalsatro.b2b.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.FinanceDetail;
import com.zalsatro.b2b.util.ViewUtils;
import com.zalsatro.b2b.view.DrawableCenterTextView;
import com.zalsatro.b2b.view.StatusBarPaddingFrameLayout;

import java.util.List;

public class ActivityInnovateFinanceDetailsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivClose;
    public final StatusBarPaddingFrameLayout titleBar;
    public final TextView tvApply;
    public final DrawableCenterTextView tvChat;
    private final RelativeLayout rootLayout;
    private final LinearLayout layoutHeader;
    private final TextView tvDesc;
    private final TextView tvApplyInfo;
    private final LinearLayout layoutQtsm;
    private final TextView tvQtsm;
    private final ImageView ivLogo;
    private final TextView tvName;
    private final ImageView ivLowThreshold;
    private final ImageView ivFast;
    private final ImageView ivLowRate;
    private final ImageView ivLowPressure;
    private final ImageView ivHighLimit;
    private final TextView tvIntro;
    /**
     * Written without the lock and read once at the start of executeBindings; null is allowed and
     * leaves the text views empty and the optional views hidden.
     */
    private FinanceDetail financeDetail;
    private long mDirtyFlags;

    public ActivityInnovateFinanceDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll replaces this with bit 2, so the first
        // executeBindings takes the mask-3 branch.
        this.mDirtyFlags = -1L;
        // Eighteen slots: 0 to 13 are tagged views bound by executeBindings, and 14 to 17 come
        // from the id map in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on each tagged view once it has been located, leaving its tag
        // free.
        this.rootLayout.setTag(null);
        this.layoutHeader = (LinearLayout) bindings[1];
        this.layoutHeader.setTag(null);
        this.tvDesc = (TextView) bindings[10];
        this.tvDesc.setTag(null);
        this.tvApplyInfo = (TextView) bindings[11];
        this.tvApplyInfo.setTag(null);
        this.layoutQtsm = (LinearLayout) bindings[12];
        this.layoutQtsm.setTag(null);
        this.tvQtsm = (TextView) bindings[13];
        this.tvQtsm.setTag(null);
        this.ivLogo = (ImageView) bindings[2];
        this.ivLogo.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.ivLowThreshold = (ImageView) bindings[4];
        this.ivLowThreshold.setTag(null);
        this.ivFast = (ImageView) bindings[5];
        this.ivFast.setTag(null);
        this.ivLowRate = (ImageView) bindings[6];
        this.ivLowRate.setTag(null);
        this.ivLowPressure = (ImageView) bindings[7];
        this.ivLowPressure.setTag(null);
        this.ivHighLimit = (ImageView) bindings[8];
        this.ivHighLimit.setTag(null);
        this.tvIntro = (TextView) bindings[9];
        this.tvIntro.setTag(null);
        // This view and the three after it are found by id only and are exposed for the screen's
        // own code.
        this.titleBar = (StatusBarPaddingFrameLayout) bindings[14];
        this.tvApply = (TextView) bindings[16];
        this.tvChat = (DrawableCenterTextView) bindings[17];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwriting instead of OR-ing can drop a pending bit 1, but executeBindings tests
            // both bits together, so the next pass still reads the current financeDetail.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the property id setFinanceDetail() reports for financeDetail.
        if (variableId == 2) {
            setFinanceDetail((FinanceDetail) variable);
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
            return this.mDirtyFlags != 0L;
        }
    }

    public void setFinanceDetail(FinanceDetail financeDetail) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 1 also sees
        // this value.
        this.financeDetail = financeDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Property id 2 matches the id setVariable accepts.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setFinanceDetail call that
            // comes later sets bit 1 again and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String cpLogoString = null;
        String nameString = null;
        List<String> cpysString = null;
        String sqtjString = null;
        String cpjsString = null;
        // A local copy keeps every read in this pass on the same object, even if the setter runs
        // meanwhile.
        FinanceDetail financeDetail = this.financeDetail;
        String cptdString = null;
        String qtsmString = null;
        String corpNameString = null;
        String titleStr = null;
        // These start at 0 (VISIBLE) but are always reassigned inside the mask-3 block, which is
        // the only place they are used.
        int qtsmVisibility = 0;
        int ivLowThresholdVisibility = 0;
        int ivFastVisibility = 0;
        int ivLowRateVisibility = 0;
        int ivLowPressureVisibility = 0;
        int ivHighLimitVisibility = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null detail all strings stay null: the notes row is hidden, all five icons
            // are hidden and the text views are set from null values.
            if (financeDetail != null) {
                cpLogoString = financeDetail.getCpLogo();
                nameString = financeDetail.getName();
                cpysString = financeDetail.getCpys();
                sqtjString = financeDetail.getSqtj();
                cpjsString = financeDetail.getCpjs();
                cptdString = financeDetail.getCptd();
                qtsmString = financeDetail.getQtsm();
                corpNameString = financeDetail.getCorpName();
            }

            // TextUtils.isEmpty is true for both null and "", so the notes row is hidden when the
            // notes field is missing or blank.
            boolean qtsmEmpty = TextUtils.isEmpty(qtsmString);
            // Adds the separator character to the company name; with corp name "X" and name "Y",
            // the title becomes X, the separator, then Y.
            corpNameString += "\u2014";
            if ((dirtyFlags & 3L) != 0L) {
                if (qtsmEmpty) {
                    // These bits, like the pairs below, record which branch was taken only in the
                    // local copy, because mDirtyFlags was cleared earlier.
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            boolean hasHighLimit = false;
            boolean hasFast = false;
            boolean hasLowRate = false;
            boolean hasLowPressure = false;
            boolean hasLowThreshold = false;
            // A null list leaves all five flags false, which hides every icon.
            if (cpysString != null) {
                // List.contains compares whole elements with equals, so an entry must equal a tag
                // exactly. For example, a list holding only the second and fifth tags sets only
                // hasFast and hasLowThreshold.
                hasHighLimit = cpysString.contains("\u989d\u5ea6\u9ad8");
                hasFast = cpysString.contains("\u529e\u7406\u5feb");
                hasLowRate = cpysString.contains("\u5229\u7387\u4f4e");
                hasLowPressure = cpysString.contains("\u538b\u529b\u5c0f");
                hasLowThreshold = cpysString.contains("\u95e8\u69db\u4f4e");
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (hasHighLimit) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (hasFast) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (hasLowRate) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (hasLowPressure) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (hasLowThreshold) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // Hidden icons and the hidden notes row take no space.
            qtsmVisibility = qtsmEmpty ? View.GONE : View.VISIBLE;
            // Builds the title by plain concatenation of the dash-suffixed company name and the
            // product name.
            titleStr = corpNameString + nameString;
            // Each icon uses its own boolean, so any subset of the five can show at once and
            // hidden icons take no layout space.
            ivLowThresholdVisibility = hasLowThreshold ? View.VISIBLE : View.GONE;
            ivHighLimitVisibility = hasHighLimit ? View.VISIBLE : View.GONE;
            ivFastVisibility = hasFast ? View.VISIBLE : View.GONE;
            ivLowPressureVisibility = hasLowPressure ? View.VISIBLE : View.GONE;
            ivLowRateVisibility = hasLowRate ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The binding adapter's setText is used instead of TextView.setText so unchanged text
            // is not set again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, cptdString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyInfo, sqtjString);
            this.layoutQtsm.setVisibility(qtsmVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQtsm, qtsmString);
            // The logo URL and a null drawable are passed straight to ViewUtils.loadImage.
            ViewUtils.loadImage(this.ivLogo, cpLogoString, (Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, titleStr);
            this.ivLowThreshold.setVisibility(ivLowThresholdVisibility);
            this.ivFast.setVisibility(ivFastVisibility);
            this.ivLowRate.setVisibility(ivLowRateVisibility);
            this.ivLowPressure.setVisibility(ivLowPressureVisibility);
            this.ivHighLimit.setVisibility(ivHighLimitVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntro, cpjsString);
        }

    }

    public static ActivityInnovateFinanceDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag from another layout, or a missing tag, throws instead of casting views at the
        // wrong slots.
        if (!"layout/activity_innovate_finance_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityInnovateFinanceDetailsBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four ids place their views in slots 14 to 17, after the tagged slots 0 to 13.
        sViewsWithIds.put(R.id.title_bar, 14);
        sViewsWithIds.put(R.id.iv_close, 15);
        sViewsWithIds.put(R.id.tv_apply, 16);
        sViewsWithIds.put(R.id.tv_chat, 17);
    }
}
