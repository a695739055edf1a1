/*
 * Abstract pending result for a v_2 type. Subclasses supply blocking await with or without a
 * timeout, cancellation and result callbacks. In this base class addStatusListener and then throw
 * UnsupportedOperationException. The nested a_2 receives a Status through its one method.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import sdk.Keep;

import java.util.concurrent.TimeUnit;

public abstract class p_2<R extends v_2> {

  @Keep
  public void addStatusListener(@NonNull a_2 statusListener) {
    throw new UnsupportedOperationException();
  }

  @NonNull
  public <S extends v_2> z_2<S>
      then(@NonNull y_2<? super R, ? extends S> resultTransform) {
    throw new UnsupportedOperationException();
  }

  @ResultIgnorabilityUnspecified
  @NonNull
  public abstract R await();

  @ResultIgnorabilityUnspecified
  @NonNull
  public abstract R await(long timeout, @NonNull TimeUnit timeUnit);

  public abstract void cancel();

  public abstract boolean isCanceled();

  public abstract void setResultCallback(@NonNull w_2<? super R> resultCallback);

  public abstract void setResultCallback(@NonNull w_2<? super R> resultCallback,
      long timeout, @NonNull TimeUnit timeUnit);

  @Keep
  public interface a_2 {

    @Keep
    void a(@NonNull Status status);
  }
}
