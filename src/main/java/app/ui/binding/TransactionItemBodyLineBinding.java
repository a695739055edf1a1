/*
 * Wraps the chucker_transaction_item_body_line layout, whose root view is itself the TextView that
 * gets bound. Both inflate paths end in bind, which does no id lookup. It casts the given view and
 * stores it as both root and bodyLine, so the two fields always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.SigL360;
import com.chuckerteam.chucker.R;

public final class TransactionItemBodyLineBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView bodyLine;

  /**
   * Both parameters receive the same view from bind.
   */
  private TransactionItemBodyLineBinding(@NonNull TextView rootView, @NonNull TextView bodyLine) {
    this.root = rootView;
    this.bodyLine = bodyLine;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static TransactionItemBodyLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBodyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chucker_transaction_item_body_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBodyLineBinding bind(@NonNull View rootView) {
    // The only failure checked here is a null view, so unlike a missing-id error, the message
    // carries no resource name.
    if (rootView == null) {
      throw new NullPointerException(SigL360.d(4925));
    }

    // A root that is not a TextView throws ClassCastException here instead of a
    // NullPointerException.
    TextView bodyLine = (TextView) rootView;
    return new TransactionItemBodyLineBinding((TextView) rootView, bodyLine);
  }
}
