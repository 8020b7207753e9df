// Stand-in for the Huawei push client (HMS Agent, com.huawei.android.hms.agent): it issues a push token
// for this device and hands it to the app's callback.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

public final class HMSAgent {

    private HMSAgent() {
    }

    public static final class Push {

        private Push() {
        }

        /**
         * Connects for the activity's app and delivers the device's token on the main thread.
         */
        public static void getToken(Activity activity, final TokenHandler handler) {
            Context app = activity.getApplicationContext();
            String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            // This stub derives the token locally from the package name and ANDROID_ID; the real
            // agent gets it from Huawei's push service.
            final String token = UUID.nameUUIDFromBytes((app.getPackageName() + "/" + androidId).getBytes())
                    .toString().replace("-", "");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    handler.onToken(token);
                }
            });
        }
    }

    public interface TokenHandler {
        void onToken(String token);
    }
}
