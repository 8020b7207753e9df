/*
 * Before each test it ensures the stub server runs, routes the Rx computation scheduler to a
 * TestScheduler, and clears preferences. It also resets UserSession's static user and listener
 * list by reflection. After each test it restores the Rx hooks and clears the logger adapters. The
 * helpers start activities from intents, follow the activity another one started, move virtual
 * time, spin the main looper until a condition holds, and flatten a view tree into its visible
 * texts.
 */
package com.zalsatro.b2b;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zalsatro.b2b.bean.UserInfo;
import com.zalsatro.b2b.util.SharedPrefs;
import com.zalsatro.b2b.util.UserSession;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.ApiStubServer;

/**
 * Base of the tests: the stub API server on the port the build reserved (the app reads it through
 * b2b.api.url), a clean session, and helpers that start activities the way the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so it lives across tests. setUpApp starts it lazily, and stopServer nulls it so the
     * next setup restarts it.
     */
    protected static ApiStubServer server;
    /** Drives Observable.timer/interval (splash, countdowns, ticker) instead of the clock. */
    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void setUpApp() throws Exception {
        // Restarts only after a test has stopped it, so one server normally serves many tests.
        if (server == null) {
            restartServer();
        }
        // The hook is consulted when Schedulers.computation() is called, so only timers created
        // after this line use clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        // commit rather than apply, so the preferences are already empty when the test starts.
        SharedPrefs.getPrefs().edit().clear().commit();
        // Resets static session state so a login from one test cannot leak into the next.
        setStatic(UserSession.class, "currentUser", null);
        ((List<?>) getStatic(UserSession.class, "listeners")).clear();
    }

    @After
    public void tearDownApp() {
        // Without this reset, the next test would still see this test's clock.
        RxJavaHooks.reset();
        com.orhanobut.logger.Logger.clearLogAdapters();
    }

    /** The network fails: the server is down until restartServer (or the next test) starts it. */
    protected static void stopServer() {
        server.stop();
        server = null;
    }

    protected static void restartServer() {
        // The port comes from the stub.port system property.
        server = ApiStubServer.start(Integer.getInteger("stub.port"));
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names, as a launcher does. */
    protected Activity launch() {
        // Returns null when the manifest declares no launcher activity, and start would then fail.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Launches the app after its first run: the splash opens the main screen. */
    protected <T extends Activity> T launchToMain() {
        // Marks the guide as seen before the splash starts.
        SharedPrefs.putBoolean("HasShowedGuide", true);
        Activity splash = launch();
        // Two virtual seconds on clock let the splash's timer fire, after which the splash should
        // have started the next activity.
        advance(2);
        return next(splash);
    }

    /** Starts the activity an intent resolves to (explicit, or implicit through the manifest). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            // Implicit intents are resolved through the package manager. An unresolved intent
            // gives null, and reading activityInfo then throws.
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            name = info.activityInfo.name;
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(name);
            // setup runs the controller through create, start, resume and visible. idle then runs
            // the main-looper work those callbacks posted.
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Follows the next activity that the given one started. */
    protected static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call yields the following
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, intent != null);
        return start(intent);
    }

    /**
     * Unlike next, this returns null instead of failing and starts nothing, though it still
     * consumes the intent.
     */
    protected static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected void advance(long seconds) {
        // Only work scheduled on the TestScheduler moves; real-time timers are unaffected.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers from the stub server arrive). */
    protected static void waitFor(BooleanSupplier condition) {
        // A ten-second real-time limit. Server answers arrive on other threads, so real sleeps are
        // needed between idles.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            // Checked after idle, so results the main looper just ran are visible.
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        // Compares against the latest toast only, so a matching toast followed by another one does
        // not satisfy the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the server as the seeded member and stores the session as the app does. */
    protected static UserInfo loginAsMember() throws Exception {
        // Blocks until the login call emits, stores the session, and then idles so main-looper
        // work posted by setCurrentUser runs.
        UserInfo user = com.zalsatro.b2b.network.ApiService.INSTANCE.login("13800000000", "123456")
                .toBlocking().first().getData();
        UserSession.setCurrentUser(user);
        idle();
        return user;
    }

    /** The texts a screen shows, in view order. */
    protected static String describe(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each text is followed by " | ", and describe trims only whitespace, so texts a and b
            // give "a | b |".
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /**
     * For static fields only: with a null target, Field.set throws NullPointerException on an
     * instance field.
     */
    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static Object getStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
