/*
 * Binds the chucker_transaction_item_image layout, a FrameLayout root holding one ImageView under
 * R.id.binaryData. The inflate overloads inflate the layout and delegate to bind. bind searches
 * the root for that single id and throws a NullPointerException naming it when the search returns
 * null. A returned binding therefore always has both views non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.SigL360;
import com.chuckerteam.chucker.R;

public final class TransactionItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The only child that bind looks up. findViewById searches the root and its whole subtree, so
   * the ImageView need not be a direct child of the FrameLayout.
   */
  @NonNull
  public final ImageView binaryData;

  private TransactionItemImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView binaryData) {
    this.root = rootView;
    this.binaryData = binaryData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.chucker_transaction_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      id = R.id.binaryData;
      ImageView binaryData = rootView.findViewById(id);
      if (binaryData == null) {
        break missingId;
      }

      // Throws ClassCastException if the root isn't a FrameLayout, even when binaryData was found.
      return new TransactionItemImageBinding((FrameLayout) rootView, binaryData);
    }
    // Reached only through the break, so id is always R.id.binaryData at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SigL360.d(9906).concat(missingId));
  }
}
