/*
 * Tests the share sheet, reached from the user tab, and the QR scanner, reached from the home
 * screen's scan icon. Packages are registered with the shadow package manager so the share sheet
 * sees which target apps are installed. Hardware features and camera permission are set before the
 * scanner starts. Scanner results go back to the main screen through receiveResult, paired with
 * the intent it started, and what opens next is read with nextIntent.
 */
package com.zalsatro.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

import com.google.zxing.client.android.Intents;
import com.zalsatro.b2b.activity.MainActivity;
import com.zalsatro.b2b.activity.QRCodeActivity;
import com.zalsatro.b2b.activity.ShareActivity;
import com.zalsatro.b2b.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Share sheet and QR scan. */
public class ShareAndScanTest extends AppTest {

    private MainActivity main() {
        MainActivity main = launchToMain();
        // Empties the queue of activities started at launch, so later nextIntent calls see only
        // what the test triggers.
        while (nextIntent(main) != null) {
            // drop the permission requests
        }
        return main;
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering the PackageInfo makes the package count as installed for lookups through the
        // package manager.
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    @Test
    public void shareSheetHandsTextAndLinkToInstalledAppsAndSms() {
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        MainActivity main = main();
        main.findViewById(R.id.rb_user).performClick();
        main.findViewById(R.id.fl_share).performClick();
        ShareActivity share = next(main);

        // With its package installed, tapping a target sends ACTION_SEND aimed at a specific
        // activity of that package.
        share.findViewById(R.id.tv_wx_friend).performClick();
        Intent friend = nextIntent(share);
        assertEquals(Intent.ACTION_SEND, friend.getAction());
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", friend.getComponent().getClassName());
        String text = friend.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text ends with a space and the share URL. The same text goes to every target
        // below.
        assertTrue(text, text.endsWith(" " + UrlConfig.shareUrl));
        share.findViewById(R.id.tv_wx_circle).performClick();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", nextIntent(share).getComponent().getClassName());
        share.findViewById(R.id.tv_qq_friend).performClick();
        Intent qq = nextIntent(share);
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals(text, qq.getStringExtra(Intent.EXTRA_TEXT));

        // apps that are not installed get no intent, only a tip
        share.findViewById(R.id.tv_sina_weibo).performClick();
        assertEquals("未安装新浪微博", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.tv_qq_zone).performClick();
        assertEquals("未安装QQ空间", ShadowToast.getTextOfLatestToast());
        // Neither tap started an activity.
        assertNull(nextIntent(share));

        share.findViewById(R.id.tv_sms).performClick();
        Intent sms = nextIntent(share);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // smsto: with no number leaves the recipient open, and the text goes in the sms_body
        // extra.
        assertEquals("smsto:", sms.getDataString());
        assertEquals(text, sms.getStringExtra("sms_body"));
        share.findViewById(R.id.iv_close).performClick();
        assertTrue(share.isFinishing());
    }

    /** Taps the home screen's scan icon; the scanner is started for a result. */
    private static Intent scan(MainActivity main) {
        main.findViewById(R.id.iv_sao).performClick();
        Intent intent = nextIntent(main);
        assertEquals(QRCodeActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void scanOpensScannerWhoseHttpResultOpensThePage() {
        // The flash feature and the camera permission are set before the scanner starts. It shows
        // the torch button only when flash is present.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = main();
        Intent scan = scan(main);
        QRCodeActivity scanner = start(scan);
        Button torch = scanner.findViewById(R.id.switch_flashlight);
        assertEquals(View.VISIBLE, torch.getVisibility());
        assertEquals("打开闪光灯", torch.getText().toString());
        // Each tap flips the torch and switches its label between the two texts.
        torch.performClick();
        assertEquals("关闭闪光灯", torch.getText().toString());
        torch.performClick();
        assertEquals("打开闪光灯", torch.getText().toString());

        String url = UrlConfig.pageHost + "goods/9";
        // receiveResult pairs the result with the intent scan() started, as the main screen's
        // onActivityResult would get it.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, url));
        idle();
        Intent page = nextIntent(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));

        // other text and a cancelled scan open nothing
        shadowOf(main).receiveResult(scan(main), Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "ABC123"));
        // Each scan(main) taps the icon anew, giving a freshly started intent for that result to
        // answer.
        shadowOf(main).receiveResult(scan(main), Activity.RESULT_CANCELED, null);
        idle();
        assertNull(nextIntent(main));
    }

    @Test
    public void withoutFlashTheTorchButtonIsHidden() {
        QRCodeActivity scanner = start(scan(main()));
        // No flash feature is set here, so the button is GONE.
        assertEquals(View.GONE, scanner.findViewById(R.id.switch_flashlight).getVisibility());
    }
}
