package com.zalsatro.b2b.util;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

final class TokenUploadAction implements Action1 {

  private final String key, token;

  private TokenUploadAction(String k, String t) {
    this.key = k;
    this.token = t;
  }

  public static Action1 create(String k, String t) {
    return new TokenUploadAction(k, t);
  }

  @Override
  public void call(Object result) {
    TokenSync.onUploadResult(key, token, (ApiResult) result);
  }
}
