package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.view.StatusBarPaddingFrameLayout;

/**
 * Binding for the conversation layout. It declares no variables, so executeBindings() has no views to write and
 * only clears the pending flags.
 */
public class ActivityConversationBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  static {
    // Each entry maps a layout id to its slot in the views array. The slot count passed to mapBindings(...)
    // must stay above the highest slot, here 4 slots for indices 0 to 3.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.titlebar, 1);
    viewIds.put(R.id.tv_title, 2);
    viewIds.put(R.id.iv_close, 3);
  }

  public final ImageView ivClose;
  /**
   * -1 sets every bit, so hasPendingBindings() reports pending work until the first executeBindings() pass clears it.
   */
  private long dirtyFlags = -1;
  private final RelativeLayout rootLayout;
  public final StatusBarPaddingFrameLayout titlebar;
  public final TextView tvTitle;

  public ActivityConversationBinding(android.databinding.DataBindingComponent component, View view) {
    super(component, view, 0);
    final Object[] views = mapBindings(component, view, 4, includes, viewIds);
    ivClose = (ImageView) views[3];
    rootLayout = (RelativeLayout) views[0];
    rootLayout.setTag(null);
    titlebar = (StatusBarPaddingFrameLayout) views[1];
    tvTitle = (TextView) views[2];
    setRootTag(view);
    invalidateAll();
  }

  /**
   * Throws a RuntimeException unless the root view's tag is exactly
   * "layout/activity_conversation_0".
   */
  public static ActivityConversationBinding bind(View view, android.databinding.DataBindingComponent component) {
    if (!("layout/activity_conversation_0".equals(view.getTag()))) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityConversationBinding(component, view);
  }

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

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
