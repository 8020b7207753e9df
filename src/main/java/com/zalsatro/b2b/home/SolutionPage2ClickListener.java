/*
 * Forwards each click, with its view, to HomeFragment.openSolutionPage2 on the fragment it holds.
 */
package com.zalsatro.b2b.home;

import android.view.View;

final class SolutionPage2ClickListener implements View.OnClickListener {

  private final HomeFragment owner;

  private SolutionPage2ClickListener(HomeFragment owner) {
    this.owner = owner;
  }

  /**
   * The only way to build one; the constructor is private.
   */
  public static View.OnClickListener create(HomeFragment owner) {
    return new SolutionPage2ClickListener(owner);
  }

  @Override
  public void onClick(View view) {
     owner.openSolutionPage2(view);
  }
}
