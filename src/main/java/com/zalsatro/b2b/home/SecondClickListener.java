package com.zalsatro.b2b.home;

import android.view.View;

final class SecondClickListener implements View.OnClickListener {

  private final HomeFragment owner;

  private SecondClickListener(HomeFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(HomeFragment owner) {
    return new SecondClickListener(owner);
  }

  @Override
  public void onClick(View view) {
     owner.openCompanyPageL(view);
  }
}
