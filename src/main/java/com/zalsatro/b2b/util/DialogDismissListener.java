package com.zalsatro.b2b.util;

import android.content.DialogInterface;

import com.xiaomi.market.sdk.XiaomiUpdateAgent;

final class DialogDismissListener implements DialogInterface.OnClickListener {

  private static final DialogDismissListener INSTANCE = new DialogDismissListener();

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  private DialogDismissListener() {
  }

  @Override
  public void onClick(DialogInterface d, int w) {
    XiaomiUpdateAgent.arrange();
    UpdateChecker.context = null;
  }
}
