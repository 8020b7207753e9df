/*
 * Routes JPush broadcasts by their action. A new registration ID is uploaded through TokenSync
 * under the "jiguangToken" label. Opening a notification parses its JSON extras and, when they
 * hold a "url" key, opens WebViewActivity on that address. Custom messages and received
 * notifications read a value but act on nothing further, and other actions are only logged.
 * bundleToString flattens every extra into one log string before the dispatch.
 */
package com.zalsatro.b2b.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zalsatro.b2b.activity.WebViewActivity;
import com.zalsatro.b2b.util.TokenSync;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action =  intent.getAction();

        // bundleToString walks the Bundle's keys, so this logging expects the intent to carry
        // extras.
        Logger.d("[MyReceiver] onReceive - " + action + ", extras: " + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Logger.d("jpush regId:" + regId);
            //将jiguangToken提交到服务端
            TokenSync.uploadToken(regId, "jiguangToken");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            //收到自定义消息
            String messageStr =  bundle.getString(JPushInterface.EXTRA_MESSAGE);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            //收到通知消息
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            //点击通知消息
            String notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String notificationContent = bundle.getString(JPushInterface.EXTRA_ALERT);
            // EXTRA_EXTRA is a JSON object string holding the custom key-value pairs sent with the
            // notification.
            String extrasMsg = bundle.getString(JPushInterface.EXTRA_EXTRA);

            try {
                JSONObject data = new JSONObject(extrasMsg);
                Iterator<String> it = data.keys();
                // Keys are scanned until "url" turns up. For example, extras
                // {"id":"7","url":"page"} skip "id" and start WebViewActivity with push_url set to
                // "page". Extras without "url" end the loop and open nothing.
                while(it.hasNext()){
                    String key = it.next();
                    //推送URL
                    if ("url".equals(key)) {
                        Intent intentUrl = new Intent(context, WebViewActivity.class);
                        // The receiver's context is not an Activity, and Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                        intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentUrl.putExtra("push_url",data.optString(key));
                        context.startActivity(intentUrl);
                        // Returning here stops after the first launch, so at most one page is
                        // opened per click.
                        return ;
                    }
                }
            } catch (JSONException e) {
                // If the extras are not valid JSON, no activity starts and only the stack trace is
                // printed.
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(action)) {
            // nothing to do
        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
            // nothing to do
        } else {
            Logger.d("[MyReceiver] Unhandled intent - " + action);
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // Each extra goes on its own line, read with the matching type: int for the notification
        // ID, boolean for the connection flag and string for the rest. Reading these with the
        // wrong getter would log a default instead of the real value.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Empty JSON extras are left out of the string, with an info log instead.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Logger.i("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each inner JSON key becomes its own line under the EXTRA_EXTRA key, so
                        // {"url":"a"} logs as "value: [url - a]".
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // If the JSON is invalid, that extra is dropped from the string and the other
                    // keys are still logged.
                    Logger.e("Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
