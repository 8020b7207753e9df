/*
 * Shared dialog click handler. On whichever button it is attached to, it calls
 * XiaomiUpdateAgent.arrange. It then clears UpdateChecker.context so the checker stops referencing
 * that context.
 */
package com.zalsatro.b2b.util;

import android.content.DialogInterface;

import com.xiaomi.market.sdk.XiaomiUpdateAgent;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {

  private static final UpdateConfirmListener INSTANCE = new UpdateConfirmListener();

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  private UpdateConfirmListener() {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    XiaomiUpdateAgent.arrange();
    UpdateChecker.context = null;
  }
}
