/*
 * Carries the key and token of one upload into the Rx success callback, which casts the result to
 * ApiResult and hands all three to TokenSync.onUploadResult.
 */
package com.zalsatro.b2b.util;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

final class TokenUploadAction implements Action1 {

  private final String key, token;

  private TokenUploadAction(String key, String token) {
    this.key = key;
    this.token = token;
  }

  public static Action1 create(String key, String token) {
    return new TokenUploadAction(key, token);
  }

  @Override
  public void call(Object result) {
    TokenSync.onUploadResult(key, token, (ApiResult) result);
  }
}
