/*
 * Wraps the layout_state_game_report_empty root, a NestedScrollView with no bound children.
 * Because of that, bind only casts the root and exposes it through getRoot.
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

public final class LayoutStateGameReportEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private LayoutStateGameReportEmptyBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateGameReportEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateGameReportEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only if asked, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_state_game_report_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateGameReportEmptyBinding bind(@NonNull View rootView) {
    // A null root is turned into a NullPointerException here, with the message taken from
    // SigL360.d(4925). No child ids are checked.
    if (rootView == null) {
      throw new NullPointerException(SigL360.d(4925));
    }

    // If the root is not a NestedScrollView, this cast throws ClassCastException.
    return new LayoutStateGameReportEmptyBinding((NestedScrollView) rootView);
  }
}
