/*
 * Wraps the Xiaomi update SDK behind one listener, registered once when the class loads.
 * checkUpdate stores the context and a manual flag in static fields that the listener reads, then
 * starts a check. When a new version exists a dialog always appears. The no-update and failure
 * toasts show only for manual checks, so background checks stay silent.
 */
package com.zalsatro.b2b.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.zalsatro.b2b.R;
import com.xiaomi.market.sdk.UpdateResponse;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;
import com.xiaomi.market.sdk.XiaomiUpdateListener;

public class UpdateChecker {

  static Context context;
  static boolean manualCheck;
  static {
    // Checks run on any network, not only Wi-Fi.
    XiaomiUpdateAgent.setCheckUpdateOnlyWifi(false);
    XiaomiUpdateAgent.setUpdateListener(new XiaomiUpdateListener() {
      @Override
      public void onUpdateReturned(int resultCode, UpdateResponse updateInfo) {
        switch (resultCode) {
          case XiaomiUpdateAgent.STATUS_UPDATE:
            // Uses the context from the most recent checkUpdate call, which must still be able to
            // host a dialog when the result arrives.
            new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(updateInfo.updateLog)
                .setPositiveButton("更新", UpdateConfirmListener.getInstance())
                .setNegativeButton("取消", null)
                .create().show();
            break;
          case XiaomiUpdateAgent.STATUS_NO_UPDATE:
            if (manualCheck) {
              ToastUtils.showToast(R.string.no_new_version);
            }
            break;
          case XiaomiUpdateAgent.STATUS_FAILED:
          case XiaomiUpdateAgent.STATUS_NO_NET:
            if (manualCheck) {
              ToastUtils.showToast(R.string.check_net);
            }
            break;
        }
        // Reset after every result, including result codes not handled above, so the next check is
        // silent unless it is marked manual again.
        manualCheck = false;
      }
    });
  }

  /**
   * The static fields are overwritten on each call, so if two checks overlap, both results use the
   * later context and flag.
   */
  public static void checkUpdate(Context context, boolean manual) {
    UpdateChecker.context = context;
    UpdateChecker.manualCheck = manual;
    XiaomiUpdateAgent.update(context, false);
  }

}
