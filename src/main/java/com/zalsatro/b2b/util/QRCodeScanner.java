/*
 * Runs a QR scan through the ZXing IntentIntegrator with the app's own capture activity and sends
 * the result to a callback. start keeps the activity and callback in static fields, so only one
 * scan can be pending at a time. The calling activity must forward its onActivityResult here.
 * Without a callback, scanned http(s) links open in WebViewActivity.
 */
package com.zalsatro.b2b.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalsatro.b2b.activity.QRCodeActivity;
import com.zalsatro.b2b.activity.WebViewActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class QRCodeScanner {

  private static Activity activity;

  public static void start(Activity activity, ScanResultCallback callback)  {
    QRCodeScanner.activity = activity;
    final IntentIntegrator integrator = new IntentIntegrator(activity);
    integrator.setCaptureActivity(QRCodeActivity.class);// 设置自定义的activity是QRCodeActivity
    integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
    integrator.setOrientationLocked(false);
    integrator.setBeepEnabled(false);
    integrator.initiateScan();
    // The callback is stored after initiateScan, which is fine because the result only comes back
    // later through onActivityResult.
    if (callback == null) {
      QRCodeScanner.callback = new WebViewUrlHandler();
    }
    else {
      QRCodeScanner.callback = callback;
    }
  }
  public static void start(Activity activity)  {
    start(activity, null);
  }

  private static ScanResultCallback callback;

  public static void onActivityResult(int requestCode, int resultCode,  Intent data) {
    final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    // parseActivityResult returns null for request codes that are not the scan's, so other results
    // skip the callback. A cancelled scan gives null contents.
    if (result != null) {
      final String url = result.getContents();
      callback.onScanResult(url);
    }
    // Cleared after every call, including results that are not scans. The default handler reads it
    // during the callback above, so it must not be cleared earlier.
    activity = null;
  }

  public interface ScanResultCallback {
    void onScanResult(String url);
  }

  private static class WebViewUrlHandler implements ScanResultCallback {
    @Override
    public void onScanResult(String url) {
      // The prefix check accepts https as well; empty or null contents from a cancelled scan are
      // ignored.
      if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
        WebViewActivity.start(activity, url, "");
      }
    }
  }

}
