/*
 * Result callback that, for a status passed to b, tries to start that status's resolution from the
 * given activity with the given request code. When C2() is true it starts it through F2; otherwise
 * the status goes to d. If starting throws SendIntentException, the error is logged and d receives
 * a new Status(8) instead.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import androidx.annotation.NonNull;

import com.SigL360;

import sdk.Keep;

public abstract class t_2<R extends v_2> extends x_2<R> {
  private final Activity a;
  private final int b;

  protected t_2(@NonNull Activity activity, int requestCode) {
    com.google.android.gms.common.internal.v_2.s(activity, SigL360.decode(18524));
    a = activity;
    this.b = requestCode;
  }

  // Starts the resolution if one exists; otherwise reports the failure.
  @Override
  @Keep
  public final void b(@NonNull Status status) {
    if (status.C2()) {
      try {
        status.F2(a, b);
        // Returning here keeps d from being called once the resolution has started.
        return;
      } catch (IntentSender.SendIntentException e) {
        Log.e(SigL360.decode(18596), SigL360.decode(18597), e);
        d(new Status(8));
        return;
      }
    }
    d(status);
  }

  @Override
  public abstract void c(@NonNull R result);

  public abstract void d(@NonNull Status status);
}
