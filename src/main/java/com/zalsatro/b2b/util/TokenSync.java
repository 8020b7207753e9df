/*
 * Uploads one push provider's token when it differs from the copy cached under that provider's
 * key. The server call carries only that provider's token and blanks the other two. The Rx result
 * reaches onUploadResult through TokenUploadAction, which caches the token on success and clears
 * it on failure so the next call tries again.
 */
package com.zalsatro.b2b.util;

import android.text.TextUtils;

import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.network.ApiService;

import rx.schedulers.Schedulers;

public class TokenSync {

  public static void uploadToken(String val, String key) {
    String pushToken = SharedPrefs.getString(key);
    // An empty cache or a changed value triggers an upload; a matching cached value skips the
    // network call.
    if (TextUtils.isEmpty(pushToken) || !pushToken.equals(val)) {
      // The key must equal one of these three strings exactly; any other key sends three empty
      // tokens and still caches under that key.
      final String xiaomiToken = key.equals("xiaomiToken") ? val : "";
      final String jpushToken = key.equals("jiguangToken") ? val : "";
      final String huaweiToken = key.equals("huaweiToken") ? val : "";
      ApiService.INSTANCE.savePushTokens(xiaomiToken, jpushToken, huaweiToken)
              .subscribeOn(Schedulers.io())
              .observeOn(Schedulers.io())
              .subscribe(TokenUploadAction.create(key, val), ErrorPrintAction.getInstance());
    }
  }

  static void onUploadResult(String key, String token, ApiResult result) {
    if ("Y".equals(result.getState())) {
      SharedPrefs.putString(key, token);
    }else {
      // Blanking the cache on failure makes the next uploadToken with the same value retry instead
      // of skipping.
      SharedPrefs.putString(key, "");
    }
  }

  public static void syncSavedToken() {
    // Picks the first saved token in a fixed key order, so if several are stored only that one is
    // uploaded.
    String token = SharedPrefs.getString("xiaomiToken"), key = "xiaomiToken";
    if (TextUtils.isEmpty(token)) {
      token = SharedPrefs.getString("jiguangToken");
      key = "jiguangToken";
    }
    if (TextUtils.isEmpty(token)) {
      token = SharedPrefs.getString("huaweiToken");
      key = "huaweiToken";
    }
    if (!TextUtils.isEmpty(token)) {
      // All three keys are cleared before uploading, so the comparison in uploadToken sees an
      // empty cache and always sends. The other providers' saved tokens are dropped.
      SharedPrefs.clearString("jiguangToken");
      SharedPrefs.clearString("xiaomiToken");
      SharedPrefs.clearString("huaweiToken");
      uploadToken(token, key);
    }
  }

}
