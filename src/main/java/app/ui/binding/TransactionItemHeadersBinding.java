/*
 * Wraps the chucker_transaction_item_headers layout, whose single root is the TextView exposed as
 * responseHeaders. inflate builds the view against an optional parent and passes it to bind. bind
 * checks only for null, casts once, and gives the same TextView to both the root field and
 * responseHeaders.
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

public final class TransactionItemHeadersBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView responseHeaders;

  private TransactionItemHeadersBinding(@NonNull TextView rootView,
      @NonNull TextView responseHeaders) {
    this.root = rootView;
    this.responseHeaders = responseHeaders;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static TransactionItemHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.chucker_transaction_item_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemHeadersBinding bind(@NonNull View rootView) {
    // Guards only against null; there are no child ids to check, since the root is the bound view.
    if (rootView == null) {
      throw new NullPointerException(SigL360.d(4925));
    }

    // There is no findViewById here: the bound view must itself be a TextView, or this cast throws
    // ClassCastException.
    TextView responseHeaders = (TextView) rootView;
    return new TransactionItemHeadersBinding((TextView) rootView, responseHeaders);
  }
}
