/*
 * Routes a result by its status: when E2() is true the whole result goes to c and is not released.
 * Otherwise b gets the status first, and an r_2 result is then released, with any RuntimeException
 * logged instead of propagated.
 */
package com.google.android.gms.common.api;

import android.util.Log;

import androidx.annotation.NonNull;

import com.SigL360;

import sdk.Keep;

public abstract class x_2<R extends v_2> implements w_2<R> {

  // Releases a failed result after reporting it, when it can be released.
  @Override
  @Keep
  public final void a(@NonNull R result) {
    Status status = result.getStatus();
    if (status.E2()) {
      c(result);
      return;
    }
    b(status);
    if (result instanceof r_2) {
      try {
        ((r_2) result).release();
      } catch (RuntimeException e) {
        String valueOf = String.valueOf(result);
        Log.w(SigL360.decode(18595), SigL360
          .decode(18151).concat(valueOf), e);
      }
    }
  }

  public abstract void b(@NonNull Status status);

  public abstract void c(@NonNull R result);

}
