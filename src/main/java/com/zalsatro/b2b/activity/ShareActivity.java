/*
 * Sends a title, text and link to the share target the user taps. onCreate reads the three values
 * from the starting intent, falling back to defaults, then wires one listener per target. App
 * targets go through share, which checks that the package is installed and builds a plain-text
 * send intent; SMS builds its own intent. Both paths end in launch, so a missing handler shows the
 * same toast as a missing app.
 */
package com.zalsatro.b2b.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.UrlConfig;
import com.zalsatro.b2b.binding.ActivityShareBinding;

/**
 * 分享面板：微信好友、朋友圈、新浪微博、QQ好友、QQ空间、短信
 */
public class ShareActivity extends BaseActivity {

    /**
     * Each package name is used both for the install check and to aim the send intent at that
     * package.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String WEIBO = "com.sina.weibo";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String QZONE = "com.qzone";

    /**
     * Set once in onCreate. title goes only to the app shares, as EXTRA_SUBJECT, while text and
     * url go to every target.
     */
    private String title;
    private String text;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starter may pass "title", "text" and "url"; otherwise the app itself is shared.
        Intent intent = getIntent();
        title = valueOr(intent.getStringExtra("title"), getString(R.string.app_name));
        text = valueOr(intent.getStringExtra("text"), "我正在使用" + getString(R.string.app_name) + "，专利、金融、供应链一站服务，快来看看吧！");
        url = valueOr(intent.getStringExtra("url"), UrlConfig.shareUrl);

        ActivityShareBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        binding.wxFriendText.setOnClickListener(ShareWeixinClickListener.create(this));
        binding.wxCircleText.setOnClickListener(ShareWeixinCircleClickListener.create(this));
        binding.sinaWeiboText.setOnClickListener(ShareSinaClickListener.create(this));
        binding.qqFriendText.setOnClickListener(ShareQqClickListener.create(this));
        binding.qqZoneText.setOnClickListener(ShareQzoneClickListener.create(this));
        binding.smsText.setOnClickListener(ShareSmsClickListener.create(this));
        binding.closeIcon.setOnClickListener(ShareCloseClickListener.create(this));
    }

    /**
     * Null and empty both count as missing, so an extra of "" also gets the fallback.
     */
    private static String valueOr(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    void onShareWeixinClick(View view) {
        share(WECHAT, "com.tencent.mm.ui.tools.ShareImgUI", "微信");
    }

    void onShareWeixinCircleClick(View view) {
        // Uses the same package as onShareWeixinClick; only the target activity class differs.
        share(WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI", "微信");
    }

    void onShareSinaClick(View view) {
        share(WEIBO, null, "新浪微博");
    }

    void onShareQqClick(View view) {
        share(QQ, null, "QQ");
    }

    void onShareQzoneClick(View view) {
        share(QZONE, null, "QQ空间");
    }

    void onShareSmsClick(View view) {
        // An smsto: URI with no number leaves the recipient to the user. There is no install check
        // here, so a missing handler is caught by launch.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text + " " + url);
        launch(intent, "短信");
    }

    void onCloseClick(View view) {
        finish();
    }

    /**
     * Hands the text and link to the app's own share screen (or any of its send targets).
     */
    private void share(String packageName, String className, String appName) {
        if (!isInstalled(packageName)) {
            Toast.makeText(this, "未安装" + appName, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Text and link are joined by one space, so text "T" and url "U" give "T U".
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        // A class name pins one exact activity, and if that class is missing the failure ends in
        // launch's catch. Otherwise setPackage only limits resolution to that package.
        if (className != null) {
            intent.setComponent(new ComponentName(packageName, className));
        } else {
            intent.setPackage(packageName);
        }
        launch(intent, appName);
    }

    private void launch(Intent intent, String appName) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ShareErrorPrinter.getInstance().call(e);
            Toast.makeText(this, "未安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
