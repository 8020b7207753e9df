// Stand-in for the Xiaomi market update SDK's agent, which is not served from Maven Central. The latest published version is read from the settings
// xiaomi.update.versionCode / xiaomi.update.versionName / xiaomi.update.notes (system properties; no versionCode
// means nothing newer is published) and compared with the installed versionCode. Updating opens the app's page in
// the market.
package com.xiaomi.market.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class XiaomiUpdateAgent {

    public static final int STATUS_UPDATE = 0;
    public static final int STATUS_NO_UPDATE = 1;
    public static final int STATUS_NO_WIFI = 2;
    public static final int STATUS_NO_NET = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_LOCAL_APP_FAILED = 5;

    private static final String TAG = "MarketUpdateAgent";

    private static boolean checkOnlyWifi;
    private static XiaomiUpdateListener listener;
    private static Context appContext;
    /** The newer version found by the last check, until it is updated to. */
    private static UpdateResponse pendingUpdate;

    /** Whether checks run only on Wi-Fi (any other connection reports STATUS_NO_WIFI). */
    public static void setCheckUpdateOnlyWifi(boolean onlyWifi) {
        checkOnlyWifi = onlyWifi;
    }

    public static void setUpdateListener(XiaomiUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Checks for a newer version; the listener gets the result on the main thread. debug logs the result. */
    public static void update(Context context, boolean debug) {
        appContext = context.getApplicationContext();
        int status;
        UpdateResponse info = null;
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            status = STATUS_NO_NET;
        } else if (checkOnlyWifi && network.getType() != ConnectivityManager.TYPE_WIFI) {
            status = STATUS_NO_WIFI;
        } else {
            String latestCode = System.getProperty("xiaomi.update.versionCode");
            if (latestCode == null) {
                status = STATUS_NO_UPDATE;
            } else {
                try {
                    int installed = appContext.getPackageManager()
                            .getPackageInfo(appContext.getPackageName(), 0).versionCode;
                    int latest = Integer.parseInt(latestCode.trim());
                    if (latest > installed) {
                        info = new UpdateResponse(System.getProperty("xiaomi.update.notes", ""),
                                System.getProperty("xiaomi.update.versionName", latestCode), latest);
                        status = STATUS_UPDATE;
                    } else {
                        status = STATUS_NO_UPDATE;
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                    status = STATUS_LOCAL_APP_FAILED;
                } catch (NumberFormatException ex) {
                    status = STATUS_FAILED;
                }
            }
        }
        pendingUpdate = info;
        if (debug) {
            Log.d(TAG, "update check status " + status + (info != null ? ", newer version " + info.versionName : ""));
        }
        final int result = status;
        final UpdateResponse resultInfo = info;
        final XiaomiUpdateListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onUpdateReturned(result, resultInfo);
                }
            });
        }
    }

    /** Updates to the newer version found by the last check: opens the app's page in the market to download it. */
    public static void arrange() {
        if (pendingUpdate == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
        pendingUpdate = null;
    }
}
