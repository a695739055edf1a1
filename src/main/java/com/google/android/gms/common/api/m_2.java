/*
 * Declares one accessor returning an internal c_2 typed by the options O.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import sdk.Keep;

public interface m_2<O extends a_2.d_2> {
  @NonNull
  @Keep
  com.google.android.gms.common.api.internal.c_2<O> getApiKey();
}
