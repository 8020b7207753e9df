/*
 * Keeps one dialog per activity in a static WeakHashMap, so an entry can go once its activity is
 * collected. show creates or reuses the entry. dismiss removes it, so the next show builds a new
 * dialog.
 */
package com.zalsatro.b2b.view;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A modal "加载中..." progress dialog, at most one per activity: show twice shows it once, and
 * dismiss closes the one the activity shows.
 */
public class LoadingDialog extends ProgressDialog {
    private static final Map<Activity, LoadingDialog> dialogs = new WeakHashMap<>();

    private LoadingDialog(Activity activity) {
        super(activity);
        setMessage("加载中...");
        // Neither the back key nor an outside tap closes it; only dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static void show(Activity activity) {
        LoadingDialog dialog = dialogs.get(activity);
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
            dialogs.put(activity, dialog);
        }
        // Skips showing on a finishing activity, whose window is going away.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public static void dismiss(Activity activity) {
        // Removed even when not showing, so entries do not build up.
        LoadingDialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
