package com.zalsatro.b2b.home;

import android.view.View;

final class LastClickListener implements View.OnClickListener {

  private final HomeFragment owner;

  private LastClickListener(HomeFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(HomeFragment owner) {
    return new LastClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    this.owner.openPatents(view);
  }
}
