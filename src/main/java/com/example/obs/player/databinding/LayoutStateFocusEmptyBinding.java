/*
 * Binds the layout_state_focus_empty layout, whose NestedScrollView root contains an AppTextView
 * with id tvEmptyTip. The inflate overloads and bind share one path: inflate unattached, attach on
 * request, then look up the tip view and wrap it.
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
import com.example.obs.player.ui.widget.qmui.AppTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutStateFocusEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppTextView tvEmptyTip;

  /**
   * Reached only from bind, after tvEmptyTip has been found.
   */
  private LayoutStateFocusEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppTextView tvEmptyTip) {
    this.rootView = rootView;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateFocusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateFocusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this layout's root. With true it would
    // return the parent, and the root cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.layout_state_focus_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateFocusEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvEmptyTip;
      // The lookup is generic, so the found view is cast to AppTextView. A view of another type
      // under this id would throw ClassCastException.
      AppTextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      return new LayoutStateFocusEmptyBinding((NestedScrollView) rootView, tvEmptyTip);
    }
    // When tvEmptyTip is not found, the thrown message joins the SigL360.d(9906) value with the
    // resource name of R.id.tvEmptyTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SigL360.d(9906).concat(missingId));
  }
}
