/*
 * Binds one GoodItem into a patent list item: its image path, name and price go to an ImageView
 * and two TextViews. setPatent() or invalidateAll() marks the binding dirty and requests a rebind.
 * executeBindings() then reads the item once and writes all three views, handing
 * ViewUtils.loadImage the default_small drawable along with the path. The chat TextView is only
 * exposed for callers.
 */
package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.GoodItem;
import com.zalsatro.b2b.util.ViewUtils;

/**
 * Binding for one patent item. Bit 0x1 marks a newly set patent, and bit 0x2 (set by invalidateAll()) marks a
 * full rebind.
 */
public class PatentItemBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  static {
    // Only the chat view has an id entry, at slot 4. The root and slots 1 to 3 are found without
    // one, and mapBindings() gets a count of 5.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_chat, 4);
  }

  public final TextView chat;
  /**
   * May be null; then the name, price and image path passed on are all null.
   */
  private GoodItem patent;
  private long dirtyFlags = -1;
  private final FrameLayout rootLayout;
  private final ImageView image;
  private final TextView name;
  private final TextView price;

  public PatentItemBinding(android.databinding.DataBindingComponent component, View view) {
    super(component, view, 0);
    final Object[] views = mapBindings(component, view, 5, includes, viewIds);
    rootLayout = (FrameLayout) views[0];
    rootLayout.setTag(null);
    image = (ImageView) views[1];
    image.setTag(null);
    name = (TextView) views[2];
    name.setTag(null);
    price = (TextView) views[3];
    price.setTag(null);
    chat = (TextView) views[4];
    setRootTag(view);
    invalidateAll();
  }

  public static PatentItemBinding bind(View view, android.databinding.DataBindingComponent component) {
    if (!("layout/patent_item_0".equals(view.getTag()))) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PatentItemBinding(component, view);
  }

  /**
   * The item is stored before bit 0x1 is set under the lock. Property id 11 is then reported and a
   * rebind requested.
   */
  public void setPatent(GoodItem patent) {
    this.patent = patent;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  /**
   * 2 selects a full rebind, which executeBindings() treats like bit 0x1 through the mask 0x3.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  /**
   * A value under id 11 that is not a GoodItem fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 11 is the property id setPatent() reports for patent.
    if (variableId == 11) {
      setPatent((GoodItem) variable);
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
   * The flags are taken and zeroed under the lock, so a setPatent() during a pass leaves its bit
   * for the next one.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String imagePatentImgpath = null;
    String pricePatentPrice = null;
    String namePatentName = null;
    GoodItem patent = this.patent;

    if ((dirtyFlags & 0x3L) != 0) {

      if (patent != null) {
        // read patent.imgpath
        imagePatentImgpath = patent.getImgpath();
        // read patent.price
        pricePatentPrice = patent.getPrice();
        // read patent.name
        namePatentName = patent.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The default_small drawable is fetched through the image view and passed as the third
      // argument of ViewUtils.loadImage, even when the path is null.
      ViewUtils.loadImage(this.image, imagePatentImgpath,
          getDrawableFromResource(this.image, R.drawable.default_small));
      android.databinding.adapters.TextViewBindingAdapter.setText(this.name, namePatentName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.price, pricePatentPrice);
    }
  }
}
