/*
 * Binds the chucker_fragment_transaction_payload layout to typed fields. These are a
 * ConstraintLayout root, an ImageView, a TextView, a Group, a CircularProgressIndicator from the
 * Material library and a RecyclerView. Both inflate methods inflate the layout and pass the root
 * to bind. bind resolves the five ids in order and either returns a binding with all five views or
 * throws a NullPointerException naming the first missing id. One id and field differ in name: the
 * view found under R.id.emptyPayloadTextView is stored in emptyPayloadText.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.SigL360;
import com.chuckerteam.chucker.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class TransactionPayloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView emptyPayloadImage;

  /**
   * Holds the view found under R.id.emptyPayloadTextView; the constructor parameter keeps the id's
   * name, and the field drops the View suffix.
   */
  @NonNull
  public final TextView emptyPayloadText;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group emptyStateGroup;

  @NonNull
  public final CircularProgressIndicator loadingProgress;

  @NonNull
  public final RecyclerView payloadRecyclerView;

  /**
   * Private so that only bind can build an instance, after all five lookups succeed.
   */
  private TransactionPayloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyPayloadImage, @NonNull TextView emptyPayloadTextView,
      @NonNull Group emptyStateGroup, @NonNull CircularProgressIndicator loadingProgress,
      @NonNull RecyclerView payloadRecyclerView) {
    this.root = rootView;
    this.emptyPayloadImage = emptyPayloadImage;
    this.emptyPayloadText = emptyPayloadTextView;
    this.emptyStateGroup = emptyStateGroup;
    this.loadingProgress = loadingProgress;
    this.payloadRecyclerView = payloadRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionPayloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionPayloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only supplies layout params. It must be
    // non-null when attachToParent is true because of the addView call below.
    View root = inflater.inflate(R.layout.chucker_fragment_transaction_payload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionPayloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Example: if R.id.loadingProgress is absent, the first three lookups succeed, id is
    // R.id.loadingProgress at the break, and payloadRecyclerView is never looked up.
    missingId: {
      id = R.id.emptyPayloadImage;
      ImageView emptyPayloadImage = rootView.findViewById(id);
      if (emptyPayloadImage == null) {
        break missingId;
      }

      id = R.id.emptyPayloadTextView;
      TextView emptyPayloadText = rootView.findViewById(id);
      if (emptyPayloadText == null) {
        break missingId;
      }

      id = R.id.emptyStateGroup;
      Group emptyStateGroup = rootView.findViewById(id);
      if (emptyStateGroup == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      // The type is inferred from this variable, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      CircularProgressIndicator loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.payloadRecyclerView;
      RecyclerView payloadRecyclerView = rootView.findViewById(id);
      if (payloadRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the bound root is of another type,
      // even after all five children were found.
      return new TransactionPayloadBinding((ConstraintLayout) rootView, emptyPayloadImage,
          emptyPayloadText, emptyStateGroup, loadingProgress, payloadRecyclerView);
    }
    // Reached only after a break, with id set to the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SigL360.d(9906).concat(missingId));
  }
}
