/*
 * Supplies a ViewSwitcher with its child views by passing every makeView call to the owning
 * HomeFragment's createTextView, so each child is built the same way the fragment builds it.
 */
package com.zalsatro.b2b.home;

import android.view.View;
import android.widget.ViewSwitcher;

final class ViewFactoryAdapter implements ViewSwitcher.ViewFactory {

  private final HomeFragment owner;

  private ViewFactoryAdapter(HomeFragment owner) {
    this.owner = owner;
  }

  public static ViewSwitcher.ViewFactory create(HomeFragment owner) {
    return new ViewFactoryAdapter(owner);
  }

  @Override
  public View makeView() {
    return owner.createTextView();
  }
}
