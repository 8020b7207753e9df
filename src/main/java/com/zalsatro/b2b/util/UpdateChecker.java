package com.zalsatro.b2b.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.zalsatro.b2b.R;
import com.xiaomi.market.sdk.b;
import com.xiaomi.market.sdk.c;
import com.xiaomi.market.sdk.e;

public class UpdateChecker {

  static Context context;
  static boolean manualCheck;
  static {
    c.a(false);
    c.a(new e() {
      @Override
      public void a(int resultCode, b updateInfo) {
        switch (resultCode) {
          case 0:
            new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(updateInfo.a)
                .setPositiveButton("更新", DialogDismissListener.getInstance())
                .setNegativeButton("取消", null)
                .create().show();
            break;
          case 1:
            if (manualCheck) {
              ToastUtils.showToast(R.string.no_new_version);
            }
            break;
          case 4:
          case 3:
            if (manualCheck) {
              ToastUtils.showToast(R.string.check_net);
            }
            break;
        }
        manualCheck = false;
      }
    });
  }

  public static void checkUpdate(Context context, boolean manual) {
    UpdateChecker.context = context;
    UpdateChecker.manualCheck = manual;
    c.a(context, false);
  }

}
