/*
 * Gives typed access to the patent header's views: two title TextViews and nine
 * DrawableCenterTextView entries, plus four LinearLayouts at slots 0 to 3 that stay private. No
 * data is bound, so callers work with the public fields directly. The dirty flag only records
 * whether a first pass is pending, and executeBindings() just clears it.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.view.DrawableCenterTextView;

/**
 * Binding for the patent header. It declares no variables, so executeBindings() never writes to any view and
 * only clears the flags.
 */
public class PatentHeaderBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts includes = null;

  /**
   * Eleven ids fill slots 4 to 14. Slots 0 to 3 hold the four LinearLayouts, which have no id
   * entries, and 15 is passed as the slot count.
   */
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_title, 4);
    viewIds.put(R.id.tv_zlsq, 5);
    viewIds.put(R.id.tv_zlwj, 6);
    viewIds.put(R.id.tv_wxqq, 7);
    viewIds.put(R.id.tv_zlwq, 8);
    viewIds.put(R.id.tv_zlpx, 9);
    viewIds.put(R.id.tv_zlyj, 10);
    viewIds.put(R.id.tv_zlfx, 11);
    viewIds.put(R.id.tv_zljy, 12);
    viewIds.put(R.id.tv_sjkdz, 13);
    viewIds.put(R.id.tv_title2, 14);
  }

  public final DrawableCenterTextView tvSjkdz;
  public final TextView tvTitle;
  public final TextView tvTitle2;
  public final DrawableCenterTextView tvWxqq;
  public final DrawableCenterTextView tvZlfx;
  public final DrawableCenterTextView tvZljy;
  public final DrawableCenterTextView tvZlpx;
  public final DrawableCenterTextView tvZlsq;
  public final DrawableCenterTextView tvZlwj;
  public final DrawableCenterTextView tvZlwq;
  public final DrawableCenterTextView tvZlyj;
  /**
   * Starts at -1, but the constructor's invalidateAll() resets it to 1 straight away.
   */
  private long dirtyFlags = -1;
  private final LinearLayout layoutRow1;
  private final LinearLayout layoutRow2;
  private final LinearLayout layoutRow3;
  private final LinearLayout layoutRow4;

  /**
   * Only the four LinearLayouts without id entries get setTag(null); the eleven id-mapped views
   * are left as found.
   */
  public PatentHeaderBinding(android.databinding.DataBindingComponent component, View view) {
    super(component, view, 0);
    final Object[] views = mapBindings(component, view, 15, includes, viewIds);
    layoutRow1 = (LinearLayout) views[0];
    layoutRow1.setTag(null);
    layoutRow2 = (LinearLayout) views[1];
    layoutRow2.setTag(null);
    layoutRow3 = (LinearLayout) views[2];
    layoutRow3.setTag(null);
    layoutRow4 = (LinearLayout) views[3];
    layoutRow4.setTag(null);
    tvSjkdz = (DrawableCenterTextView) views[13];
    tvTitle = (TextView) views[4];
    tvTitle2 = (TextView) views[14];
    tvWxqq = (DrawableCenterTextView) views[7];
    tvZlfx = (DrawableCenterTextView) views[11];
    tvZljy = (DrawableCenterTextView) views[12];
    tvZlpx = (DrawableCenterTextView) views[9];
    tvZlsq = (DrawableCenterTextView) views[5];
    tvZlwj = (DrawableCenterTextView) views[6];
    tvZlwq = (DrawableCenterTextView) views[8];
    tvZlyj = (DrawableCenterTextView) views[10];
    setRootTag(view);
    invalidateAll();
  }

  /**
   * Checks the root tag before building; any other value, null included, throws with that tag in
   * the message.
   */
  public static PatentHeaderBinding bind(View view, android.databinding.DataBindingComponent component) {
    if (!("layout/patent_header_0".equals(view.getTag()))) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PatentHeaderBinding(component, view);
  }

  /**
   * 1 is the only flag bit this class uses. hasPendingBindings() returns true from here until executeBindings() runs.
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
   * Swapping the flags to zero under the lock is all a pass does here.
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
