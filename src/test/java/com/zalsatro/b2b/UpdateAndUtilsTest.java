/*
 * Exercises the update check, the IP screen, the device id helper and ROM detection from outside,
 * reading the results through Robolectric shadows. The update tests publish a newer version by
 * setting the xiaomi.update.* system properties before launch and then read the resulting dialog,
 * toast and started intent. The ROM test feeds system properties by writing lines into the file
 * named by the GETPROP_FILE environment variable. The @After method resets both sources, so each
 * test starts with no published version and no ROM properties.
 */
package com.zalsatro.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.zalsatro.b2b.activity.IPActivity;
import com.zalsatro.b2b.activity.MainActivity;
import com.zalsatro.b2b.util.DeviceIdHelper;
import com.zalsatro.b2b.util.RomInfo;
import com.zalsatro.b2b.util.UpdateChecker;

import java.io.FileWriter;
import java.io.Writer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Update check, IP screen, device id and ROM name. */
public class UpdateAndUtilsTest extends AppTest {

    /**
     * Runs after every test: clearing the three properties and emptying the props file keeps a
     * newer version or a ROM key from leaking into the next test. For example, the launch dialog
     * would otherwise break the assertNull at the start of the manual-check test.
     */
    @After
    public void noPublishedVersion() throws Exception {
        for (String k : new String[]{"versionCode", "versionName", "notes"}) {
            System.clearProperty("xiaomi.update." + k);
        }
        writeProps("");
    }

    @Test
    public void newerVersionAtStartOffersTheUpdate() {
        System.setProperty("xiaomi.update.versionCode", "2");
        System.setProperty("xiaomi.update.versionName", "1.1");
        System.setProperty("xiaomi.update.notes", "修复了聊天的若干问题");
        // With versionCode 2 published, the check run at start-up shows the update dialog by
        // itself, without a call to checkUpdate.
        MainActivity main = launchToMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = describe(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("发现新版本") && text.contains("修复了聊天的若干问题"));
        Application app = (Application) app();
        // Clears activities queued by the launch, so the next started activity is the one the
        // positive button opened: the market page for this package.
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());

        // A non-manual check shows a new dialog instance rather than reusing the first. Its
        // negative button only dismisses it and opens nothing.
        UpdateChecker.checkUpdate(main, false);
        idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotEquals(dialog, again);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(again.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void manualCheckTellsWhenNothingIsNewerOrTheNetworkIsDown() {
        MainActivity main = launchToMain();
        // With nothing published, the launch check shows no dialog and leaves no no_new_version
        // toast, so the toast asserted next can only come from the manual call.
        assertNull(ShadowDialog.getLatestDialog());
        assertNotEquals(app().getString(R.string.no_new_version), ShadowToast.getTextOfLatestToast());
        UpdateChecker.checkUpdate(main, true);
        idle();
        assertEquals(app().getString(R.string.no_new_version), ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the manual check report check_net instead of no_new_version.
        shadowOf(cm).setActiveNetworkInfo(null);
        UpdateChecker.checkUpdate(main, true);
        idle();
        assertEquals(app().getString(R.string.check_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ipScreenShowsItsLayout() {
        IPActivity ip = start(new Intent(app(), IPActivity.class));
        assertTrue(describe(ip.getWindow().getDecorView()).startsWith("知识产权"));
    }

    @Test
    public void deviceIdIsStablePerDevice() {
        String id = DeviceIdHelper.getDeviceId(app());
        // The id is 32 uppercase hex digits and is the same on every call. Changing ANDROID_ID
        // changes it, so the test expects the id to follow that setting.
        assertTrue(id, id.matches("[0-9A-F]{32}"));
        assertEquals(id, DeviceIdHelper.getDeviceId(app()));
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertNotEquals(id, DeviceIdHelper.getDeviceId(app()));
    }

    @Test
    public void romNameComesFromTheSystemProperties() throws Exception {
        // Each writeProps replaces the whole file. The EMUI key yields "HuaWei/EMOTION/" plus its
        // value, and the MIUI key yields "XiaoMi/MIUI/" plus its value. With neither key present,
        // the fingerprint, a slash and ro.build.rom.id are joined, e.g. ".../release-keys" +
        // "/r1".
        writeProps("ro.build.version.emui=EmotionUI_9.1.0\n");
        assertEquals("HuaWei/EMOTION/EmotionUI_9.1.0", RomInfo.getRomName());
        assertTrue(RomInfo.isHuawei());
        assertFalse(RomInfo.isXiaomi());
        writeProps("ro.miui.ui.version.name=V12\n");
        assertEquals("XiaoMi/MIUI/V12", RomInfo.getRomName());
        assertTrue(RomInfo.isXiaomi());
        writeProps("ro.build.fingerprint=google/walleye/walleye:9/PQ1A/5:user/release-keys\n"
                + "ro.build.rom.id=r1\n");
        assertEquals("google/walleye/walleye:9/PQ1A/5:user/release-keys/r1", RomInfo.getRomName());
    }

    /** The properties the getprop stand-in (stubs/bin) answers from. */
    private static void writeProps(String props) throws Exception {
        // FileWriter without the append flag truncates, so the file holds only the last props
        // written, and "" leaves it empty. A null GETPROP_FILE makes the FileWriter constructor
        // throw.
        try (Writer w = new FileWriter(System.getenv("GETPROP_FILE"))) {
            w.write(props);
        }
    }
}
