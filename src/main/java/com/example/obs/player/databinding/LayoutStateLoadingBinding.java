/*
 * Wraps the layout_state_loading layout's NestedScrollView root. No child views are referenced.
 * inflate creates the tree and optionally attaches it, then bind checks for null and casts the
 * root.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.SigL360;
import com.example.obs.player.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutStateLoadingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private LayoutStateLoadingBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.layout_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateLoadingBinding bind(@NonNull View rootView) {
    // For a null rootView the thrown message comes from SigL360.d(4925). A non-null view of the
    // wrong type fails instead at the cast below.
    if (rootView == null) {
      throw new NullPointerException(SigL360.d(4925));
    }

    return new LayoutStateLoadingBinding((NestedScrollView) rootView);
  }
}
