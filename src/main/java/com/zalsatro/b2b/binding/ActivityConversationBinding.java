package com.zalsatro.b2b.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.view.StatusBarPaddingFrameLayout;

/**
 * Binding for the conversation layout. It declares no variables, so b() has no views to write and
 * only clears the pending flags.
 */
public class ActivityConversationBinding extends android.databinding.j {
  private static final b includes = null;

  private static final SparseIntArray viewIds;

  static {
    // Each entry maps a layout id to its slot in the views array. The slot count passed to a(...)
    // must stay above the highest slot, here 4 slots for indices 0 to 3.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.titlebar, 1);
    viewIds.put(R.id.tv_title, 2);
    viewIds.put(R.id.iv_close, 3);
  }

  public final ImageView ivClose;
  /**
   * -1 sets every bit, so c() reports pending work until the first b() pass clears it.
   */
  private long dirtyFlags = -1;
  private final RelativeLayout rootLayout;
  public final StatusBarPaddingFrameLayout titlebar;
  public final TextView tvTitle;

  public ActivityConversationBinding(android.databinding.d component, View view) {
    super(component, view, 0);
    final Object[] views = a(component, view, 4, includes, viewIds);
    ivClose = (ImageView) views[3];
    rootLayout = (RelativeLayout) views[0];
    rootLayout.setTag(null);
    titlebar = (StatusBarPaddingFrameLayout) views[1];
    tvTitle = (TextView) views[2];
    a(view);
    h();
  }

  /**
   * Throws a RuntimeException unless the root view's tag is exactly
   * "layout/activity_conversation_0".
   */
  public static ActivityConversationBinding inflate(View view, android.databinding.d component) {
    if (!("layout/activity_conversation_0".equals(view.getTag()))) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityConversationBinding(component, view);
  }

  public void h() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    f();
  }

  @Override
  public boolean c() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected void b() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
