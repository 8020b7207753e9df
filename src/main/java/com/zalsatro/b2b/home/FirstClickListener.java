package com.zalsatro.b2b.home;

import android.view.View;

final class FirstClickListener implements View.OnClickListener {

  private final HomeFragment owner;

  private FirstClickListener(HomeFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(HomeFragment owner) {
    return new FirstClickListener(owner);
  }

  @Override
  public void onClick(View view) {
     owner.openCompanyPageK(view);
  }
}
