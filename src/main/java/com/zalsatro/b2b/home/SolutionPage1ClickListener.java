/*
 * Forwards each click, with its view, to HomeFragment.openSolutionPage1 on the fragment it holds.
 */
package com.zalsatro.b2b.home;

import android.view.View;

final class SolutionPage1ClickListener implements View.OnClickListener {

  private final HomeFragment owner;

  private SolutionPage1ClickListener(HomeFragment owner) {
    this.owner = owner;
  }

  /**
   * The only way to build one; the constructor is private.
   */
  public static View.OnClickListener create(HomeFragment owner) {
    return new SolutionPage1ClickListener(owner);
  }

  @Override
  public void onClick(View view) {
     owner.openSolutionPage1(view);
  }
}
