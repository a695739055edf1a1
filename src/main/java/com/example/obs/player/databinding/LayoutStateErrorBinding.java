/*
 * Binds the layout_state_error layout, a NestedScrollView root that holds an ImageView with id
 * ivImage, and exposes that image to callers. Both inflate overloads end in bind, which can also
 * wrap a view that is already inflated.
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

public final class LayoutStateErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Only bind calls this constructor, so a built instance always holds a found ivImage and a root
   * cast to NestedScrollView.
   */
  private LayoutStateErrorBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand, so root is the layout's own root
    // and not the parent. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // If the layout root is not a NestedScrollView, this cast throws ClassCastException.
      return new LayoutStateErrorBinding((NestedScrollView) rootView, ivImage);
    }
    // This runs only when ivImage is missing. The message is the SigL360.d(9906) value followed by
    // the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SigL360.d(9906).concat(missingId));
  }
}
