/*
 * Binds one FinanceDetail into the finance detail screen: the logo, a title from corp name and
 * product name, a status line and several description texts. setDetail() or invalidateAll() raises
 * a dirty bit and requests a rebind. executeBindings() later takes and clears the bits under the
 * lock, reads every detail field once, and writes all eight bound views together. An empty user or
 * dytype falls back to a string from tvStatus's resources before the status line is assembled.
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

/**
 * Binding for the finance detail screen. Bit 0x1 marks a new detail and 0x2 a full rebind from
 * invalidateAll(); executeBindings() refreshes every bound view when either is set.
 */
public class ActivityFinanceDetailsBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts includes = null;

  /**
   * Ids cover only the title bar, close icon, bottom bar, tmp text, apply button and chat button,
   * at slots 10 to 15. The logo and bound texts are located by slot number alone.
   */
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.title_bar, 10);
    viewIds.put(R.id.iv_close, 11);
    viewIds.put(R.id.rl_bottom, 12);
    viewIds.put(R.id.tv_tmp1, 13);
    viewIds.put(R.id.tv_apply, 14);
    viewIds.put(R.id.tv_chat, 15);
  }

  public final ImageView ivLogo;
  public final ImageView ivClose;
  public final RelativeLayout rlBottom;
  public final StatusBarPaddingFrameLayout titleBar;
  public final TextView tvApply;
  public final DrawableCenterTextView tvChat;
  public final TextView tvYlv;
  public final TextView tvTmp1;
  /**
   * May be null. Then every getter is skipped, the status line becomes the wxdy and wsfxz resource
   * strings followed by "null", the tqhk text ends in "null", and the title reads "null—null".
   */
  private FinanceDetail detail;
  /**
   * The constructor's invalidateAll() overwrites the -1. Later the value holds only 0x1, 0x2 or
   * both until a pass zeroes it.
   */
  private long dirtyFlags = -1;
  private final RelativeLayout rootLayout;
  private final LinearLayout llBottom;
  private final TextView tvTitle;
  private final TextView tvStatus;
  private final TextView tvTqhk;
  private final TextView tvSqtj;
  private final TextView tvSxcl;
  private final TextView tvLlsm;

  public ActivityFinanceDetailsBinding(android.databinding.DataBindingComponent component, View view) {
    super(component, view, 0);
    // 16 slots, highest index 15. Slots 1 to 9 have no id entry; they are the views written by executeBindings()
    // plus llBottom, and each gets its tag cleared.
    final Object[] views = mapBindings(component, view, 16, includes, viewIds);
    ivLogo = (ImageView) views[2];
    ivLogo.setTag(null);
    ivClose = (ImageView) views[11];
    rootLayout = (RelativeLayout) views[0];
    rootLayout.setTag(null);
    llBottom = (LinearLayout) views[1];
    llBottom.setTag(null);
    tvTitle = (TextView) views[3];
    tvTitle.setTag(null);
    tvStatus = (TextView) views[4];
    tvStatus.setTag(null);
    tvTqhk = (TextView) views[5];
    tvTqhk.setTag(null);
    tvSqtj = (TextView) views[6];
    tvSqtj.setTag(null);
    tvSxcl = (TextView) views[7];
    tvSxcl.setTag(null);
    tvLlsm = (TextView) views[9];
    tvLlsm.setTag(null);
    rlBottom = (RelativeLayout) views[12];
    titleBar = (StatusBarPaddingFrameLayout) views[10];
    tvApply = (TextView) views[14];
    tvChat = (DrawableCenterTextView) views[15];
    tvYlv = (TextView) views[8];
    tvYlv.setTag(null);
    tvTmp1 = (TextView) views[13];
    setRootTag(view);
    // A full rebind here makes the first pass fill every bound view even if setDetail() is never
    // called.
    invalidateAll();
  }

  /**
   * Throws unless the root view carries this layout's tag; a null tag also fails the equals check.
   */
  public static ActivityFinanceDetailsBinding bind(View view, android.databinding.DataBindingComponent component) {
    if (!("layout/activity_finance_details_0".equals(view.getTag()))) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFinanceDetailsBinding(component, view);
  }

  /**
   * The value is stored first and bit 0x1 is then set under the lock, so the pass that
   * requestRebind() triggers reads the new detail.
   */
  public void setDetail(FinanceDetail detail) {
    this.detail = detail;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  /**
   * Any other id returns false, and a value under id 2 that is not a FinanceDetail fails the cast.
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
   * The flags are swapped out under the lock, so a setDetail() during a pass leaves its bit for
   * the next pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String tqhkText = null;
    String detailToName = null;
    String detailUser = null;
    String detailTqhk = null;
    String detailLlsm = null;
    String detailCorpName = null;
    String detailToDyType = null;
    String detailSxcl = null;
    String detailToUserStringIsEmptyStringResourcesGetStringRWsfxzUser = null;
    String detailToDyTypeIsEmptyStringResourcesGetStringRWxdyDyType = null;
    String detailToCpLogo = null;
    String detailToYlv = null;
    String titlePrefix = null;
    String detailSqtj = null;
    String statusText = null;
    String detailFkqx = null;
    boolean detailToDyTypeIsEmptyString2 = false;
    boolean detailToUserStringIsEmptyString2 = false;
    String titleText = null;
    FinanceDetail detail = this.detail;

    // Both bits lead to the same full refresh; no single view is updated on its own.
    if ((dirtyFlags & 0x3L) != 0) {

      if (detail != null) {
        // read detail.tqhk
        detailTqhk = detail.getTqhk();
        // read detail.cpLogo
        detailToCpLogo = detail.getCpLogo();
        // read detail.ylv
        detailToYlv = detail.getYlv();
        // read detail.name
        detailToName = detail.getName();
        // read detail.user
        detailUser = detail.getUser();
        // read detail.sqtj
        detailSqtj = detail.getSqtj();
        // read detail.fkqx
        detailFkqx = detail.getFkqx();
        // read detail.llsm
        detailLlsm = detail.getLlsm();
        // read detail.sxcl
        detailSxcl = detail.getSxcl();
        // read detail.corpName
        detailCorpName = detail.getCorpName();
        // read detail.dytype
        detailToDyType = detail.getDytype();
      }

      // read tvTqhk.getResources().getString(R.string.tqhksm) + detail.tqhk
      tqhkText = this.tvTqhk.getResources().getString(R.string.tqhksm) + detailTqhk;

      // read detail.corpName + "—"
      titlePrefix = detailCorpName + "—";

      // read TextUtils.isEmpty(detail.user)
      detailToUserStringIsEmptyString2 = TextUtils.isEmpty(detailUser);

      // read TextUtils.isEmpty(detail.dytype)
      detailToDyTypeIsEmptyString2 = TextUtils.isEmpty(detailToDyType);
      // The empty checks are also recorded as local bits, 0x4 or 0x8 for user and 0x10 or 0x20 for
      // dytype. The text choice below reads the booleans themselves.
      if ((dirtyFlags & 0x3L) != 0) {
        if (detailToUserStringIsEmptyString2) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (detailToDyTypeIsEmptyString2) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }

      // read detail.corpName + "—" + detail.name
      titleText = titlePrefix + detailToName;
    }
    // Example: an empty dytype, user "U" and fkqx "3" give the wxdy resource string, a space, "U",
    // a space and "3".
    if ((dirtyFlags & 0x3L) != 0) {

      // read TextUtils.isEmpty(detail.user) ? tvStatus.getResources().getString(R.string.wsfxz) : detail.user
      detailToUserStringIsEmptyStringResourcesGetStringRWsfxzUser =
          detailToUserStringIsEmptyString2 ? tvStatus.getResources().getString(R.string.wsfxz) : detailUser;

      // read TextUtils.isEmpty(detail.dytype) ? tvStatus.getResources().getString(R.string.wxdy) : detail.dytype
      detailToDyTypeIsEmptyStringResourcesGetStringRWxdyDyType =
          detailToDyTypeIsEmptyString2 ? tvStatus.getResources().getString(R.string.wxdy) : detailToDyType;

      // mortgage type, user and loan period separated by spaces
      statusText = detailToDyTypeIsEmptyStringResourcesGetStringRWxdyDyType + " "
          + detailToUserStringIsEmptyStringResourcesGetStringRWsfxzUser + " "
          + detailFkqx;
    }
    // All bound views are written in one block, so a new detail replaces every text. Values the
    // detail lacks are passed on as null.
    if ((dirtyFlags & 0x3L) != 0) {

      // The logo loads from cpLogo with a null drawable as the third argument.
      ViewUtils.loadImage(this.ivLogo, detailToCpLogo, (Drawable) null);
      android.databinding.adapters.TextViewBindingAdapter.setText(tvTitle, titleText);
      android.databinding.adapters.TextViewBindingAdapter.setText(tvStatus, statusText);
      android.databinding.adapters.TextViewBindingAdapter.setText(tvTqhk, tqhkText);
      android.databinding.adapters.TextViewBindingAdapter.setText(tvSqtj, detailSqtj);
      android.databinding.adapters.TextViewBindingAdapter.setText(tvSxcl, detailSxcl);
      android.databinding.adapters.TextViewBindingAdapter.setText(tvLlsm, detailLlsm);
      android.databinding.adapters.TextViewBindingAdapter.setText(tvYlv, detailToYlv);
    }
  }
}
