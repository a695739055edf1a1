/*
 * Declares a single method returning an array of Feature objects.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;

import sdk.Keep;

public interface n_2 {
  @NonNull
  @Keep
  Feature[] a();
}
