/*
 * Holds typed references to the finance screen's views: a close icon, a radio group with three
 * buttons, a TwinklingRefreshLayout and a ListView. Callers work with these public fields
 * directly. No variables are declared, so the dirty flag only records whether a first pass is
 * pending, and executeBindings() writes nothing.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalsatro.b2b.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ActivityFinanceBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts includes = null;

  /**
   * Seven ids map to slots 1 to 7 and slot 0 is the root, so mapBindings() is given a count of 8.
   */
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.iv_close, 1);
    viewIds.put(R.id.rg, 2);
    viewIds.put(R.id.rb_1, 3);
    viewIds.put(R.id.rb_2, 4);
    viewIds.put(R.id.rb_3, 5);
    viewIds.put(R.id.refreshLayout, 6);
    viewIds.put(R.id.lv, 7);
  }

  public final ImageView ivClose;
  public final ListView listView;
  private long dirtyFlags = -1;
  private final LinearLayout rootLayout;
  public final RadioButton rbFirst;
  public final RadioButton rbSecond;
  public final RadioButton rbThird;
  public final TwinklingRefreshLayout refreshLayout;
  public final RadioGroup radioGroup;

  public ActivityFinanceBinding(android.databinding.DataBindingComponent component, View view) {
    super(component, view, 0);
    final Object[] views = mapBindings(component, view, 8, includes, viewIds);
    ivClose = (ImageView) views[1];
    listView = (ListView) views[7];
    rootLayout = (LinearLayout) views[0];
    rootLayout.setTag(null);
    rbFirst = (RadioButton) views[3];
    rbSecond = (RadioButton) views[4];
    rbThird = (RadioButton) views[5];
    refreshLayout = (TwinklingRefreshLayout) views[6];
    radioGroup = (RadioGroup) views[2];
    setRootTag(view);
    invalidateAll();
  }

  public static ActivityFinanceBinding bind(View view, android.databinding.DataBindingComponent component) {
    if (!("layout/activity_finance_0".equals(view.getTag()))) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFinanceBinding(component, view);
  }

  /**
   * Uses the single flag bit 1; no other bit exists because no variable can change.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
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

  /**
   * True only between an invalidateAll() and the next executeBindings().
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * Zeroing the flags under the lock turns hasPendingBindings() false; no view is touched.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
