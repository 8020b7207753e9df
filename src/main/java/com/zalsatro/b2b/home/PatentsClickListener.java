/*
 * Forwards each click, with its view, to HomeFragment.openPatents on the fragment it holds.
 */
package com.zalsatro.b2b.home;

import android.view.View;

final class PatentsClickListener implements View.OnClickListener {

  private final HomeFragment owner;

  private PatentsClickListener(HomeFragment owner) {
    this.owner = owner;
  }

  /**
   * The only way to build one; the constructor is private.
   */
  public static View.OnClickListener create(HomeFragment owner) {
    return new PatentsClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    this.owner.openPatents(view);
  }
}
