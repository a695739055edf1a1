/*
 * Holds typed references to the views of the chucker_list_item_throwable layout: a LinearLayout
 * root and four TextViews. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each child by id in a fixed order. It throws a NullPointerException naming the first id it
 * can't find, so a built instance always holds four non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.SigL360;
import com.chuckerteam.chucker.R;

public final class ListItemThrowableBinding  implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView clazz;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tag;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ListItemThrowableBinding(@NonNull LinearLayout rootView, @NonNull TextView clazz,
      @NonNull TextView date, @NonNull TextView message, @NonNull TextView tag) {
    this.root = rootView;
    this.clazz = clazz;
    this.date = date;
    this.message = message;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemThrowableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThrowableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.chucker_list_item_throwable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThrowableBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      id = R.id.clazz;
      TextView clazz = rootView.findViewById(id);
      if (clazz == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a LinearLayout, even when
      // all four children were found.
      return new ListItemThrowableBinding((LinearLayout) rootView, clazz, date, message, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SigL360.d(9906).concat(missingId));
  }
}
