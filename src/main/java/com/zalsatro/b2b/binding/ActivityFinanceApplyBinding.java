/*
 * Binds a FinanceDetail and the signed-in user's contact details into the finance application
 * form. setDetail() or invalidateAll() raises a dirty bit and requests a rebind. executeBindings()
 * later takes and clears those bits under the lock, reads the detail once, and writes hints, logo,
 * title and visibilities. Whether the detail is already in finance decides if the money and period
 * hints show formatted ranges or are blank. An empty ylv hides three views together, and the name
 * and phone fields come from UserSession only on a full rebind.
 */
package com.zalsatro.b2b.binding;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.FinanceDetail;
import com.zalsatro.b2b.util.UserSession;
import com.zalsatro.b2b.util.ViewUtils;

/**
 * Binding for the finance application form. Bit 0x1 marks a new detail and 0x2 a full rebind.
 * During a pass, executeBindings() adds higher bits to the local copy to choose branches.
 */
public class ActivityFinanceApplyBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts includes = null;

  /**
   * Each id gets a fixed slot from 10 to 25, and the constructor reads the view for that id from
   * the same index, so changing a number here means changing the matching cast below.
   */
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.iv_close, 10);
    viewIds.put(R.id.fl_declare, 11);
    viewIds.put(R.id.tv_declare_content, 12);
    viewIds.put(R.id.iv_close_declare, 13);
    viewIds.put(R.id.iv_toggle, 14);
    viewIds.put(R.id.spinner_credit, 15);
    viewIds.put(R.id.spinner_period, 16);
    viewIds.put(R.id.spinner_all_moeny, 17);
    viewIds.put(R.id.spinner_month_moeny, 18);
    viewIds.put(R.id.textView, 19);
    viewIds.put(R.id.et_address, 20);
    viewIds.put(R.id.spinner_housetype, 21);
    viewIds.put(R.id.spinner_hascar, 22);
    viewIds.put(R.id.iv_apply, 23);
    viewIds.put(R.id.tv_agree, 24);
    viewIds.put(R.id.cb, 25);
  }

  public final CheckBox cbAgree;
  public final EditText etAddress;
  public final EditText etMoney;
  public final EditText etUserName;
  public final EditText etUserPhone;
  public final EditText etPeriod;
  public final FrameLayout flDeclare;
  public final TextView btnApply;
  public final ImageView ivClose;
  public final ImageView ivCloseDeclare;
  public final ImageView ivLogo;
  public final ImageView ivToggle;
  public final AppCompatSpinner spinnerAllMoney;
  public final AppCompatSpinner spinnerCredit;
  public final AppCompatSpinner spinnerHasCar;
  public final AppCompatSpinner spinnerHouseType;
  public final AppCompatSpinner spinnerMonthMoney;
  public final AppCompatSpinner spinnerPeriod;
  public final TextView tvLabel;
  public final TextView tvAgree;
  public final TextView tvDeclareContent;
  public final TextView tvYlv;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  /**
   * Last value passed to setDetail(), possibly null. With null, ylv is treated as empty, the
   * detail counts as not in finance so both ranges are formatted with 0 and 0, and the title
   * becomes "null—null".
   */
  private FinanceDetail detail;
  /**
   * The -1 is replaced by 2 when the constructor calls invalidateAll(). Between passes the value
   * then holds only 0x1, 0x2 or both, and executeBindings() sets it back to 0.
   */
  private long dirtyFlags = -1;
  private final LinearLayout rootLayout;
  private final TextView tvTip;

  public ActivityFinanceApplyBinding(android.databinding.DataBindingComponent component, View view) {
    super(component, view, 0);
    // 26 slots, one above the highest index 25. Slots 1 to 9 have no id entry; they are exactly
    // the views executeBindings() writes, and each has its tag cleared.
    final Object[] views = mapBindings(component, view, 26, includes, viewIds);
    cbAgree = (CheckBox) views[25];
    etAddress = (EditText) views[20];
    etMoney = (EditText) views[6];
    etMoney.setTag(null);
    etUserName = (EditText) views[8];
    etUserName.setTag(null);
    etUserPhone = (EditText) views[9];
    etUserPhone.setTag(null);
    etPeriod = (EditText) views[7];
    etPeriod.setTag(null);
    flDeclare = (FrameLayout) views[11];
    btnApply = (TextView) views[23];
    ivClose = (ImageView) views[10];
    ivCloseDeclare = (ImageView) views[13];
    ivLogo = (ImageView) views[1];
    ivLogo.setTag(null);
    ivToggle = (ImageView) views[14];
    rootLayout = (LinearLayout) views[0];
    rootLayout.setTag(null);
    tvTip = (TextView) views[5];
    tvTip.setTag(null);
    spinnerAllMoney = (AppCompatSpinner) views[17];
    spinnerCredit = (AppCompatSpinner) views[15];
    spinnerHasCar = (AppCompatSpinner) views[22];
    spinnerHouseType = (AppCompatSpinner) views[21];
    spinnerMonthMoney = (AppCompatSpinner) views[18];
    spinnerPeriod = (AppCompatSpinner) views[16];
    tvLabel = (TextView) views[19];
    tvAgree = (TextView) views[24];
    tvDeclareContent = (TextView) views[12];
    tvYlv = (TextView) views[4];
    tvYlv.setTag(null);
    tvTitle = (TextView) views[2];
    tvTitle.setTag(null);
    tvSubtitle = (TextView) views[3];
    tvSubtitle.setTag(null);
    setRootTag(view);
    // A full rebind here makes the first pass write every bound view and fill the user name and
    // phone, even if setDetail() is never called.
    invalidateAll();
  }

  /**
   * Accepts only a root view whose tag equals this layout's tag string; any other tag, null
   * included, throws before a binding is built.
   */
  public static ActivityFinanceApplyBinding bind(View view, android.databinding.DataBindingComponent component) {
    if (!("layout/activity_finance_apply_0".equals(view.getTag()))) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFinanceApplyBinding(component, view);
  }

  /**
   * The value is stored before bit 0x1 is raised, so the pass that requestRebind() triggers reads
   * the new detail. The flag update is synchronized because executeBindings() swaps the flags
   * under the same lock.
   */
  public void setDetail(FinanceDetail detail) {
    this.detail = detail;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Replaces any pending bits with 2, the only bit that also refreshes the UserSession fields.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  /**
   * A value under id 2 that is not a FinanceDetail fails the cast; any other id is ignored and
   * returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 2 is the property id setDetail() reports for detail.
    if (variableId == 2) {
      setDetail((FinanceDetail) variable);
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
   * The flags are copied and zeroed under the lock, so a setDetail() arriving during a pass leaves
   * fresh bits for the next pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Every local starts at a default, so when detail is null the reads below are skipped and the
    // strings stay null, the flag false and the numbers 0.
    String moneyRange = null;
    String detailYlv = null;
    int detailToMax = 0;
    String detailCpLogo = null;
    String userMobile = null;
    boolean detailIsInFinance = false;
    String titleText = null;
    String detailToName = null;
    int detailToMin = 0;
    int ylvVisibility = 0;
    String userContacts = null;
    String detailCorpName = null;
    FinanceDetail detail = this.detail;
    String periodRange = null;
    String titlePrefix = null;
    boolean ylvEmpty = false;
    String money = null;
    String period = null;

    // Either a new detail or a full rebind recomputes everything derived from the detail.
    if ((dirtyFlags & 0x3L) != 0) {

      if (detail != null) {
        // read detail.ylv
        detailYlv = detail.getYlv();
        // read detail.cpLogo
        detailCpLogo = detail.getCpLogo();
        // read detail.name
        detailToName = detail.getName();
        // read detail.isInFinance
        detailIsInFinance = detail.isIsInFinance();
        // read detail.corpName
        detailCorpName = detail.getCorpName();
      }
      // The in-finance flag picks the hint branch. True adds 0x8 and 0x80, and false adds 0x4 and
      // 0x40. Only 0x4 and 0x40 are tested below, so an in-finance detail skips formatting both
      // ranges.
      if ((dirtyFlags & 0x3L) != 0) {
        if (detailIsInFinance) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x40L;
        }
      }

      // read TextUtils.isEmpty(detail.ylv)
      ylvEmpty = TextUtils.isEmpty(detailYlv);
      // String concatenation turns a null corpName or name into the text "null". With no detail,
      // the title therefore reads "null—null".
      titlePrefix = detailCorpName + "—";
      if ((dirtyFlags & 0x3L) != 0) {
        if (ylvEmpty) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }

      // read detailCorpName + "—" + detail.name
      titleText = titlePrefix + detailToName;
    }
    // Reached only when the detail is not in finance. Example: moneyMin 1 and moneyMax 50 are
    // passed as the two format arguments of the kdjescope resource; with a null detail both stay
    // 0.
    if ((dirtyFlags & 0x40L) != 0) {

      if (detail != null) {
        // read detail.moneyMax
        detailToMax = detail.getMoneyMax();
        // read detail.moneyMin
        detailToMin = detail.getMoneyMin();
      }

      // read etMoney.getResources().getString(R.string.kdjescope, detail.moneyMin, detail.moneyMax)
      moneyRange = this.etMoney.getResources().getString(R.string.kdjescope, detailToMin,
          detailToMax);
    }
    // Same pattern for the period range. detailToMax and detailToMin are reused from the money
    // block, so this block reads its own period values into them before formatting.
    if ((dirtyFlags & 0x4L) != 0) {

      if (detail != null) {
        // read detail.periodMax
        detailToMax = detail.getPeriodMax();
        // read detail.periodMin
        detailToMin = detail.getPeriodMin();
      }

      // read etPeriod.getResources().getString(R.string.kdqxscope, detail.periodMin, detail.periodMax)
      periodRange =
          this.etPeriod.getResources().getString(R.string.kdqxscope, detailToMin, detailToMax);
    }
    // For an in-finance detail periodRange was never computed, so the hint becomes an empty string
    // rather than null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (detailIsInFinance) {
        period = "";
      } else {
        period = periodRange;
      }
    }

    // read TextUtils.isEmpty(detail.ylv) ? android.view.View.GONE : android.view.View.VISIBLE
    ylvVisibility = ylvEmpty ? View.GONE
        : View.VISIBLE;

    // UserSession is read only on a full rebind, so a later setDetail() leaves the name and phone
    // fields as they are.
    if ((dirtyFlags & 0x2L) != 0) {

      userContacts = UserSession.getContacts();
      userMobile = UserSession.getMobile();
    }
    if ((dirtyFlags & 0x3L) != 0) {

      money = detailIsInFinance ? "" : moneyRange;
    }
    // The tip, ylv and subtitle views share one visibility: GONE when ylv is null or empty,
    // VISIBLE otherwise.
    if ((dirtyFlags & 0x3L) != 0) {

      this.etMoney.setHint(money);
      this.etPeriod.setHint(period);
      // The logo is loaded from cpLogo with a null drawable as the third argument.
      ViewUtils.loadImage(this.ivLogo, detailCpLogo, (Drawable) null);
      this.tvTip.setVisibility(ylvVisibility);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYlv, detailYlv);
      this.tvYlv.setVisibility(ylvVisibility);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
      this.tvSubtitle.setVisibility(ylvVisibility);
    }
    // Writing the user fields only on bit 0x2 means a changed detail never overwrites text the
    // user has typed into them.
    if ((dirtyFlags & 0x2L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, userContacts);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.etUserPhone, userMobile);
    }
  }
}
