/*
 * Binds the chucker_list_item_transaction layout to typed fields: a ConstraintLayout root, six
 * TextViews, an ImageView under R.id.ssl and a Guideline. Both inflate methods inflate the layout
 * and then hand the root to bind, which is also the entry point for a view inflated elsewhere.
 * bind resolves the eight ids in declaration order. It either returns a binding holding all of
 * them or throws a NullPointerException whose message ends with the resource name of the first id
 * that found nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.SigL360;
import com.chuckerteam.chucker.R;

public final class ListItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView duration;

  /**
   * A ConstraintLayout Guideline draws nothing itself, but it is still a child view, so bind finds
   * and checks it like the others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView host;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView ssl;

  @NonNull
  public final TextView timeStart;

  /**
   * Private; only bind calls it, so each field is set once, to a view that was found non-null.
   */
  private ListItemTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
      @NonNull TextView duration, @NonNull Guideline guideline, @NonNull TextView host,
      @NonNull TextView path, @NonNull TextView size, @NonNull ImageView ssl,
      @NonNull TextView timeStart) {
    this.root = rootView;
    this.code = code;
    this.duration = duration;
    this.guideline = guideline;
    this.host = host;
    this.path = path;
    this.size = size;
    this.ssl = ssl;
    this.timeStart = timeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes layout params, and attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.chucker_list_item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTransactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Example: in a layout missing R.id.size, the code, duration, guideline, host and path lookups
    // succeed and id is left at R.id.size at the break. The ssl and timeStart lookups never run.
    missingId: {
      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.host;
      TextView host = rootView.findViewById(id);
      if (host == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = rootView.findViewById(id);
      if (path == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.ssl;
      // findViewById infers its type from this variable, so a non-ImageView under R.id.ssl throws
      // ClassCastException here rather than breaking out.
      ImageView ssl = rootView.findViewById(id);
      if (ssl == null) {
        break missingId;
      }

      id = R.id.timeStart;
      TextView timeStart = rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's top element is of
      // another type.
      return new ListItemTransactionBinding((ConstraintLayout) rootView, code, duration, guideline,
          host, path, size, ssl, timeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SigL360.d(9906).concat(missingId));
  }
}
