/*
 * Binds the layout_state_error_white layout, a NestedScrollView root with one ImageView child,
 * ivImage. Callers take that image from the binding. The inflate overloads build the view tree and
 * hand it to bind, which finds the child, checks it and wraps the root.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.SigL360;
import com.example.obs.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutStateErrorWhiteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * The constructor is private, so each instance comes from bind. The image is therefore known to
   * be non-null.
   */
  private LayoutStateErrorWhiteBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateErrorWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateErrorWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the view passed to bind is the inflated
    // root itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_state_error_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateErrorWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id records which lookup is running, so the error path after the block can name it.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new LayoutStateErrorWhiteBinding((NestedScrollView) rootView, ivImage);
    }
    // Building the message needs the view's Resources to turn the int id back into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SigL360.d(9906).concat(missingId));
  }
}
