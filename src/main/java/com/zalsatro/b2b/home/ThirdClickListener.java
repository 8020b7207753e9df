package com.zalsatro.b2b.home;

import android.view.View;

final class ThirdClickListener implements View.OnClickListener {

  private final HomeFragment owner;

  private ThirdClickListener(HomeFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(HomeFragment owner) {
    return new ThirdClickListener(owner);
  }

  @Override
  public void onClick(View view) {
     owner.openCompanyPageM(view);
  }
}
