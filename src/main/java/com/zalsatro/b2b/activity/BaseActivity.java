/*
 * Common base for the app's activities. It extends the RxLifecycle support activity so subclasses
 * can tie their subscriptions to the lifecycle, shares one static ApiService reference, and
 * reports each resume and pause to Umeng analytics.
 */
package com.zalsatro.b2b.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.zalsatro.b2b.network.ApiService;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity {
    /**
     * Static, so every subclass shares the one reference read from ApiService.INSTANCE at class
     * load. Reassigning it changes it for all activities.
     */
    protected static ApiService apiService = ApiService.INSTANCE;

    /**
     * This is the PersistableBundle overload of onCreate; the single-argument onCreate(Bundle) is
     * not overridden here.
     */
    @Override
    public void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        super.onCreate(bundle, persistableBundle);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        }
    }

    @Override
    protected void onResume() {
        // The super calls stay first, so the base class finishes its lifecycle work before the
        // calls below run.
        super.onResume();
        // Umeng analytics session tracking
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // Pairs with onResume, so Umeng sees each resume matched by a pause for the same activity.
        super.onPause();
        // Umeng analytics session tracking
        MobclickAgent.onPause(this);
    }
}
