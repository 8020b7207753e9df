/*
 * Shows the splash layout and starts a two-second timer whose emission goes to SplashTimerAction.
 * navigateNext uses a stored flag to pick MainActivity or GuideActivity, then finishes this
 * activity.
 */
package com.zalsatro.b2b.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.util.SharedPrefs;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Observable.timer emits on a computation thread by default, so observeOn moves the tick
        // to the main thread before any UI work.
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindToLifecycle())
                .subscribe(SplashTimerAction.create(this), Throwable::printStackTrace);
    }

    /**
     * The guide shows on the first run only; GuideActivity stores "HasShowedGuide".
     */
    void navigateNext(Long timer) {
        Class<?> next = SharedPrefs.getBoolean("HasShowedGuide") ? MainActivity.class : GuideActivity.class;
        startActivity(new Intent(this, next));
        // Finishing here means that pressing back on the next screen does not return to the
        // splash.
        finish();
    }
}
