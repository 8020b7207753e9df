/*
 * Maps the views of a home-screen layout into typed fields and binds no data. The layout declares
 * no variables and no observables, so executeBindings only takes and clears the dirty flags. The
 * constructor runs mapBindings once, casts each slot to its field, and clears the binding tags on
 * the root and the nine tagged rows. It ends with invalidateAll, so hasPendingBindings is true
 * until the first pass. Callers reach the pager, indicator, switcher, radio group, bars and page
 * images through the public fields; nothing here sets them up, and the root and rows stay private.
 */
package com.zalsatro.b2b.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.view.AutoScrollViewPager;
import com.zalsatro.b2b.view.CirclePageIndicator;
import com.zalsatro.b2b.view.DrawableCenterTextView;
import com.zalsatro.b2b.view.StatusBarPaddingFrameLayout;

public class HomeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Public fields are the views the host code works with; each is cast once in the constructor
     * and never reassigned.
     */
    public final CirclePageIndicator indicator;
    public final ImageView ddscBar;
    public final ImageView financeBar;
    public final ImageView financePage1;
    public final ImageView financePage2;
    public final ImageView financePage3;
    public final ImageView gylBar;
    public final ImageView jjfaBar;
    public final ImageView jjfaPage1;
    public final ImageView jjfaPage2;
    public final ImageView jjfaPage3;
    public final ImageView kjcgPage1;
    public final ImageView kjcgPage2;
    public final ImageView kjcgPage3;
    public final ImageView kjcgPage4;
    public final ImageView kjcgBar;
    public final ImageView msg;
    public final ImageView sao;
    public final ImageView zncxBar;
    public final ImageView zscqBar;
    public final ImageView zscqzlPage1;
    public final ImageView zscqzlPage2;
    public final LinearLayout llGylContainer;
    public final LinearLayout llMarket;
    public final StatusBarPaddingFrameLayout statusBar;
    public final RadioGroup marketGroup;
    public final TextSwitcher hotSwitcher;
    public final TextView tvPatent;
    public final TextView tvFinance;
    public final TextView tvGongyinglian;
    public final TextView tvJiejuefangan;
    public final TextView tvKejichengguo;
    public final TextView tvSearch;
    public final DrawableCenterTextView tvSjkdz;
    public final TextView tvZhinengchuangxin;
    public final DrawableCenterTextView tvZlfx;
    public final DrawableCenterTextView tvZljy;
    public final DrawableCenterTextView tvZlsq;
    public final DrawableCenterTextView tvZlwj;
    public final DrawableCenterTextView tvZlyj;
    public final AutoScrollViewPager viewPager;
    public final ImageView zncxPage1;
    public final ImageView zncxPage2;
    public final ImageView zncxPage3;
    public final ImageView zncxPage4;
    /**
     * The root and the nine rows are private; they were found by tag, not id, and nothing in this
     * class exposes them.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout itemRow1;
    private final LinearLayout itemRow2;
    private final LinearLayout itemRow3;
    private final LinearLayout itemRow4;
    private final LinearLayout itemRow5;
    private final LinearLayout itemRow6;
    private final LinearLayout itemRow7;
    private final LinearLayout itemRow8;
    private final LinearLayout itemRow9;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work from construction until executeBindings() first
     * runs.
     */
    private long dirtyFlags = -1;

    static {
        // Slot numbers start at 10 because slots 0 to 9 are taken by the root and the nine tagged
        // rows; each entry ties a view id to the slot the constructor reads.
        sViewsWithIds.put(R.id.vp, 10);
        sViewsWithIds.put(R.id.indicator, 11);
        sViewsWithIds.put(R.id.ts_hot, 12);
        sViewsWithIds.put(R.id.tv_gongyinglian, 13);
        sViewsWithIds.put(R.id.tv_kejichengguo, 14);
        sViewsWithIds.put(R.id.tv_chanquanzhuanli, 15);
        sViewsWithIds.put(R.id.tv_zhinengchuangxin, 16);
        sViewsWithIds.put(R.id.tv_jiejuefangan, 17);
        sViewsWithIds.put(R.id.tv_finance, 18);
        sViewsWithIds.put(R.id.iv_gyl_bar, 19);
        sViewsWithIds.put(R.id.ll_gyl_container, 20);
        sViewsWithIds.put(R.id.iv_finance_bar, 21);
        sViewsWithIds.put(R.id.iv_finance_page_1, 22);
        sViewsWithIds.put(R.id.iv_finance_page_2, 23);
        sViewsWithIds.put(R.id.iv_finance_page_3, 24);
        sViewsWithIds.put(R.id.iv_kjcg_bar, 25);
        sViewsWithIds.put(R.id.iv_kjcg_1, 26);
        sViewsWithIds.put(R.id.iv_kjcg_2, 27);
        sViewsWithIds.put(R.id.iv_kjcg_3, 28);
        sViewsWithIds.put(R.id.iv_kjcg_4, 29);
        sViewsWithIds.put(R.id.iv_zscq_bar, 30);
        sViewsWithIds.put(R.id.tv_zlsq, 31);
        sViewsWithIds.put(R.id.tv_zlfx, 32);
        sViewsWithIds.put(R.id.tv_zlwj, 33);
        sViewsWithIds.put(R.id.tv_sjkdz, 34);
        sViewsWithIds.put(R.id.tv_zlyj, 35);
        sViewsWithIds.put(R.id.tv_zljy, 36);
        sViewsWithIds.put(R.id.iv_zscqzl_page_1, 37);
        sViewsWithIds.put(R.id.iv_zscqzl_page_2, 38);
        sViewsWithIds.put(R.id.iv_zncx_bar, 39);
        sViewsWithIds.put(R.id.zncx_page_1, 40);
        sViewsWithIds.put(R.id.zncx_page_2, 41);
        sViewsWithIds.put(R.id.zncx_page_3, 42);
        sViewsWithIds.put(R.id.zncx_page_4, 43);
        sViewsWithIds.put(R.id.iv_jjfa_bar, 44);
        // The jjfa page ids are listed from page 3 down to page 1, so page 1 lands in slot 47 and
        // page 3 in slot 45, and the constructor reads them to match.
        sViewsWithIds.put(R.id.iv_jjfa_page_3, 45);
        sViewsWithIds.put(R.id.iv_jjfa_page_2, 46);
        sViewsWithIds.put(R.id.iv_jjfa_page_1, 47);
        sViewsWithIds.put(R.id.iv_ddsc_bar, 48);
        sViewsWithIds.put(R.id.rg_market, 49);
        sViewsWithIds.put(R.id.ll_market, 50);
        sViewsWithIds.put(R.id.name, 51);
        sViewsWithIds.put(R.id.iv_sao, 52);
        sViewsWithIds.put(R.id.tv_search, 53);
        sViewsWithIds.put(R.id.iv_msg, 54);
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 55 slots, 0 to 54: one for the root, nine tagged rows and the 45 id-mapped views listed
        // above. A layout whose views differ in type makes the casts below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 55, sIncludes, sViewsWithIds);
        // Each public field is taken from the slot its id was given in the static block, so the
        // indices here must change together with that table.
        this.indicator = (CirclePageIndicator) bindings[11];
        this.ddscBar = (ImageView) bindings[48];
        this.financeBar = (ImageView) bindings[21];
        this.financePage1 = (ImageView) bindings[22];
        this.financePage2 = (ImageView) bindings[23];
        this.financePage3 = (ImageView) bindings[24];
        this.gylBar = (ImageView) bindings[19];
        this.jjfaBar = (ImageView) bindings[44];
        this.jjfaPage1 = (ImageView) bindings[47];
        this.jjfaPage2 = (ImageView) bindings[46];
        this.jjfaPage3 = (ImageView) bindings[45];
        this.kjcgPage1 = (ImageView) bindings[26];
        this.kjcgPage2 = (ImageView) bindings[27];
        this.kjcgPage3 = (ImageView) bindings[28];
        this.kjcgPage4 = (ImageView) bindings[29];
        this.kjcgBar = (ImageView) bindings[25];
        this.msg = (ImageView) bindings[54];
        this.sao = (ImageView) bindings[52];
        this.zncxBar = (ImageView) bindings[39];
        this.zscqBar = (ImageView) bindings[30];
        this.zscqzlPage1 = (ImageView) bindings[37];
        this.zscqzlPage2 = (ImageView) bindings[38];
        this.llGylContainer = (LinearLayout) bindings[20];
        this.llMarket = (LinearLayout) bindings[50];
        // Slots 0 to 9 were found by their binding tags, so each is cleared with setTag(null) once
        // stored; the id-mapped views get no setTag call.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemRow1 = (LinearLayout) bindings[1];
        this.itemRow1.setTag(null);
        this.itemRow2 = (LinearLayout) bindings[2];
        this.itemRow2.setTag(null);
        this.itemRow3 = (LinearLayout) bindings[3];
        this.itemRow3.setTag(null);
        this.itemRow4 = (LinearLayout) bindings[4];
        this.itemRow4.setTag(null);
        this.itemRow5 = (LinearLayout) bindings[5];
        this.itemRow5.setTag(null);
        this.itemRow6 = (LinearLayout) bindings[6];
        this.itemRow6.setTag(null);
        this.itemRow7 = (LinearLayout) bindings[7];
        this.itemRow7.setTag(null);
        this.itemRow8 = (LinearLayout) bindings[8];
        this.itemRow8.setTag(null);
        this.itemRow9 = (LinearLayout) bindings[9];
        this.itemRow9.setTag(null);
        // statusBar takes slot 51, the view with id name.
        this.statusBar = (StatusBarPaddingFrameLayout) bindings[51];
        this.marketGroup = (RadioGroup) bindings[49];
        // hotSwitcher is slot 12, from id ts_hot; marketGroup above is slot 49, from id rg_market.
        this.hotSwitcher = (TextSwitcher) bindings[12];
        // tvPatent is filled from slot 15, the view with id tv_chanquanzhuanli.
        this.tvPatent = (TextView) bindings[15];
        this.tvFinance = (TextView) bindings[18];
        this.tvGongyinglian = (TextView) bindings[13];
        this.tvJiejuefangan = (TextView) bindings[17];
        this.tvKejichengguo = (TextView) bindings[14];
        this.tvSearch = (TextView) bindings[53];
        this.tvSjkdz = (DrawableCenterTextView) bindings[34];
        this.tvZhinengchuangxin = (TextView) bindings[16];
        this.tvZlfx = (DrawableCenterTextView) bindings[32];
        this.tvZljy = (DrawableCenterTextView) bindings[36];
        this.tvZlsq = (DrawableCenterTextView) bindings[31];
        this.tvZlwj = (DrawableCenterTextView) bindings[33];
        this.tvZlyj = (DrawableCenterTextView) bindings[35];
        // viewPager is slot 10, the first id-mapped view, from id vp.
        this.viewPager = (AutoScrollViewPager) bindings[10];
        this.zncxPage1 = (ImageView) bindings[40];
        this.zncxPage2 = (ImageView) bindings[41];
        this.zncxPage3 = (ImageView) bindings[42];
        this.zncxPage4 = (ImageView) bindings[43];
        // setRootTag records this binding on the root view, and invalidateAll then marks a first
        // pass.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; 0x8 has no other reader, since executeBindings
            // checks no bits.
            dirtyFlags = 0x8;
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The pass only consumes the flags; with nothing bound, clearing them is what lets
        // hasPendingBindings return false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static HomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag string ties this class to one layout; a view with a null or different tag fails
        // here with a RuntimeException that includes the tag.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built on each call; the constructor maps the views and requests the
        // first pass.
        return new HomeFragmentBinding(bindingComponent, view);
    }
}
