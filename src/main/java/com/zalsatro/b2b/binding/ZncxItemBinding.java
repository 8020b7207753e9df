/*
 * Binds a TitledPrice's title and price into the two TextViews of a list item. setItem() stores
 * the item and raises bit 0x1, and invalidateAll() sets bit 0x2. Either bit leads
 * executeBindings() to read both getters once and write both views.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.b2b.bean.TitledPrice;

public class ZncxItemBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts includes = null;

  /**
   * No view has an id entry, so all three views, the root and its two TextViews, are located by
   * slot number alone, with 3 passed as the count.
   */
  private static final SparseIntArray viewIds = null;

  /**
   * May be null; then both TextViews receive null text.
   */
  private TitledPrice item;
  private long dirtyFlags = -1;
  private final LinearLayout rootLayout;
  private final TextView tvTitle;
  private final TextView tvPrice;

  public ZncxItemBinding(android.databinding.DataBindingComponent component, View view) {
    super(component, view, 0);
    final Object[] views = mapBindings(component, view, 3, includes, viewIds);
    rootLayout = (LinearLayout) views[0];
    rootLayout.setTag(null);
    tvTitle = (TextView) views[1];
    tvTitle.setTag(null);
    tvPrice = (TextView) views[2];
    tvPrice.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public static ZncxItemBinding bind(View view, android.databinding.DataBindingComponent component) {
    if (!("layout/zncx_item_0".equals(view.getTag()))) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ZncxItemBinding(component, view);
  }

  /**
   * 2 is the full-rebind bit. executeBindings() tests it together with bit 0x1 through the mask 0x3.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 10 is the property id setItem() reports for item.
    if (variableId == 10) {
      setItem((TitledPrice) variable);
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
   * The item is stored before the bit is raised under the lock, so the pass requested here reads
   * the new value.
   */
  public void setItem(TitledPrice item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  /**
   * The flags are copied and zeroed under the lock; the two reads and two writes below run outside
   * it, so a setItem() arriving meanwhile leaves its bit for another pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String itemTitle = null;
    TitledPrice item = this.item;
    String itemPrice = null;

    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
        // read item.price
        itemPrice = item.getPrice();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemPrice);
    }
  }
}
