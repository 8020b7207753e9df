/*
 * A single shared, stateless RxJava error callback that casts its argument to Throwable and prints
 * the stack trace; every subscriber reuses the one instance.
 */
package com.zalsatro.b2b.util;

import rx.functions.Action1;

final class ErrorPrintAction implements Action1 {

  private static final ErrorPrintAction INSTANCE = new ErrorPrintAction();

  public static Action1 getInstance() {
    return INSTANCE;
  }

  private ErrorPrintAction() {
  }

  @Override
  public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
