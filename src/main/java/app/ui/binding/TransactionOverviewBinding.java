/*
 * Binds the chucker_fragment_transaction_overview layout, whose root is a ScrollView, to
 * twenty-nine typed fields: four Barriers, three Groups, one Guideline and twenty-one TextViews.
 * Both inflate methods produce the view and pass it to bind. bind looks up all twenty-nine ids one
 * after another, in the order the fields are declared, and builds the binding only when every one
 * is found. The first id that yields null ends the lookup, and its resource name is appended to
 * the NullPointerException message. Barrier ids and constructor parameters put the kind first
 * while their fields put it last, so R.id.barrierRequestSize lands in requestSizeBarrier.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.SigL360;
import com.chuckerteam.chucker.R;

public final class TransactionOverviewBinding implements ViewBinding {
  /**
   * bind casts the passed view to ScrollView, so the layout's top element must be a ScrollView or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final ScrollView root;

  /**
   * A ConstraintLayout Barrier positions itself against the views it references. It is found under
   * R.id.barrierRequestSize, like the other three under ids that begin with barrier.
   */
  @NonNull
  public final Barrier requestSizeBarrier;

  @NonNull
  public final Barrier requestTimeBarrier;

  @NonNull
  public final Barrier responseSizeBarrier;

  @NonNull
  public final Barrier responseTimeBarrier;

  @NonNull
  public final TextView cipherSuite;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call can
   * show or hide a set of views together; sslGroup and tlsGroup are of the same kind.
   */
  @NonNull
  public final Group cipherSuiteGroup;

  @NonNull
  public final TextView cipherSuiteValue;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView method;

  /**
   * A Guideline is an invisible layout helper, but it still has to be present, because bind checks
   * it like the visible views.
   */
  @NonNull
  public final Guideline overviewGuideline;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView requestSize;

  @NonNull
  public final TextView requestSizeLabel;

  @NonNull
  public final TextView requestTime;

  @NonNull
  public final TextView requestTimeLabel;

  @NonNull
  public final TextView response;

  @NonNull
  public final TextView responseSize;

  @NonNull
  public final TextView responseSizeLabel;

  @NonNull
  public final TextView responseTime;

  @NonNull
  public final TextView responseTimeLabel;

  @NonNull
  public final TextView ssl;

  @NonNull
  public final Group sslGroup;

  @NonNull
  public final TextView sslValue;

  @NonNull
  public final TextView status;

  @NonNull
  public final Group tlsGroup;

  @NonNull
  public final TextView tlsVersion;

  @NonNull
  public final TextView tlsVersionValue;

  @NonNull
  public final TextView totalSize;

  @NonNull
  public final TextView url;

  /**
   * Parameter order must match the argument order at the single call in bind. Most parameters
   * share the type TextView, so swapping two would still compile but bind the wrong views.
   */
  private TransactionOverviewBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrierRequestSize, @NonNull Barrier barrierRequestTime,
      @NonNull Barrier barrierResponseSize, @NonNull Barrier barrierResponseTime,
      @NonNull TextView cipherSuite, @NonNull Group cipherSuiteGroup,
      @NonNull TextView cipherSuiteValue, @NonNull TextView duration, @NonNull TextView method,
      @NonNull Guideline overviewGuideline, @NonNull TextView protocol,
      @NonNull TextView requestSize, @NonNull TextView requestSizeLabel,
      @NonNull TextView requestTime, @NonNull TextView requestTimeLabel, @NonNull TextView response,
      @NonNull TextView responseSize, @NonNull TextView responseSizeLabel,
      @NonNull TextView responseTime, @NonNull TextView responseTimeLabel, @NonNull TextView ssl,
      @NonNull Group sslGroup, @NonNull TextView sslValue, @NonNull TextView status,
      @NonNull Group tlsGroup, @NonNull TextView tlsVersion, @NonNull TextView tlsVersionValue,
      @NonNull TextView totalSize, @NonNull TextView url) {
    this.root = rootView;
    // The four barrier parameters are renamed here: barrierRequestSize becomes requestSizeBarrier,
    // and likewise for time and for the two response barriers.
    this.requestSizeBarrier = barrierRequestSize;
    this.requestTimeBarrier = barrierRequestTime;
    this.responseSizeBarrier = barrierResponseSize;
    this.responseTimeBarrier = barrierResponseTime;
    this.cipherSuite = cipherSuite;
    this.cipherSuiteGroup = cipherSuiteGroup;
    this.cipherSuiteValue = cipherSuiteValue;
    this.duration = duration;
    this.method = method;
    this.overviewGuideline = overviewGuideline;
    this.protocol = protocol;
    this.requestSize = requestSize;
    this.requestSizeLabel = requestSizeLabel;
    this.requestTime = requestTime;
    this.requestTimeLabel = requestTimeLabel;
    this.response = response;
    this.responseSize = responseSize;
    this.responseSizeLabel = responseSizeLabel;
    this.responseTime = responseTime;
    this.responseTimeLabel = responseTimeLabel;
    this.ssl = ssl;
    this.sslGroup = sslGroup;
    this.sslValue = sslValue;
    this.status = status;
    this.tlsGroup = tlsGroup;
    this.tlsVersion = tlsVersion;
    this.tlsVersionValue = tlsVersionValue;
    this.totalSize = totalSize;
    this.url = url;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static TransactionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated ScrollView gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // ScrollView from that parent without adding it.
    View root = inflater.inflate(R.layout.chucker_fragment_transaction_overview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Example: if the layout lacks R.id.cipherSuiteValue, the four barriers, cipherSuite and
    // cipherSuiteGroup resolve, and id is R.id.cipherSuiteValue at the break. The remaining
    // twenty-two ids are never looked up.
    missingId: {
      // Each step overwrites id before searching, so at any break id holds exactly the id whose
      // lookup returned null.
      id = R.id.barrierRequestSize;
      Barrier barrierRequestSize = rootView.findViewById(id);
      if (barrierRequestSize == null) {
        break missingId;
      }

      id = R.id.barrierRequestTime;
      Barrier barrierRequestTime = rootView.findViewById(id);
      if (barrierRequestTime == null) {
        break missingId;
      }

      id = R.id.barrierResponseSize;
      Barrier barrierResponseSize = rootView.findViewById(id);
      if (barrierResponseSize == null) {
        break missingId;
      }

      id = R.id.barrierResponseTime;
      Barrier barrierResponseTime = rootView.findViewById(id);
      if (barrierResponseTime == null) {
        break missingId;
      }

      id = R.id.cipherSuite;
      TextView cipherSuite = rootView.findViewById(id);
      if (cipherSuite == null) {
        break missingId;
      }

      id = R.id.cipherSuiteGroup;
      // A Group is itself a View, so findViewById finds it like any other child.
      Group cipherSuiteGroup = rootView.findViewById(id);
      if (cipherSuiteGroup == null) {
        break missingId;
      }

      id = R.id.cipherSuiteValue;
      TextView cipherSuiteValue = rootView.findViewById(id);
      if (cipherSuiteValue == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = rootView.findViewById(id);
      if (method == null) {
        break missingId;
      }

      id = R.id.overviewGuideline;
      // Lookup order follows field declaration order, not position in the layout, so the Guideline
      // is checked between method and protocol.
      Guideline overviewGuideline = rootView.findViewById(id);
      if (overviewGuideline == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocol = rootView.findViewById(id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.requestSize;
      TextView requestSize = rootView.findViewById(id);
      if (requestSize == null) {
        break missingId;
      }

      id = R.id.requestSizeLabel;
      TextView requestSizeLabel = rootView.findViewById(id);
      if (requestSizeLabel == null) {
        break missingId;
      }

      id = R.id.requestTime;
      TextView requestTime = rootView.findViewById(id);
      if (requestTime == null) {
        break missingId;
      }

      id = R.id.requestTimeLabel;
      TextView requestTimeLabel = rootView.findViewById(id);
      if (requestTimeLabel == null) {
        break missingId;
      }

      id = R.id.response;
      TextView response = rootView.findViewById(id);
      if (response == null) {
        break missingId;
      }

      id = R.id.responseSize;
      TextView responseSize = rootView.findViewById(id);
      if (responseSize == null) {
        break missingId;
      }

      id = R.id.responseSizeLabel;
      TextView responseSizeLabel = rootView.findViewById(id);
      if (responseSizeLabel == null) {
        break missingId;
      }

      id = R.id.responseTime;
      TextView responseTime = rootView.findViewById(id);
      if (responseTime == null) {
        break missingId;
      }

      id = R.id.responseTimeLabel;
      TextView responseTimeLabel = rootView.findViewById(id);
      if (responseTimeLabel == null) {
        break missingId;
      }

      id = R.id.ssl;
      // findViewById infers its type from this variable, so a view of another class under R.id.ssl
      // throws ClassCastException here instead of breaking out.
      TextView ssl = rootView.findViewById(id);
      if (ssl == null) {
        break missingId;
      }

      id = R.id.sslGroup;
      Group sslGroup = rootView.findViewById(id);
      if (sslGroup == null) {
        break missingId;
      }

      id = R.id.sslValue;
      TextView sslValue = rootView.findViewById(id);
      if (sslValue == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tlsGroup;
      Group tlsGroup = rootView.findViewById(id);
      if (tlsGroup == null) {
        break missingId;
      }

      id = R.id.tlsVersion;
      TextView tlsVersion = rootView.findViewById(id);
      if (tlsVersion == null) {
        break missingId;
      }

      id = R.id.tlsVersionValue;
      TextView tlsVersionValue = rootView.findViewById(id);
      if (tlsVersionValue == null) {
        break missingId;
      }

      id = R.id.totalSize;
      TextView totalSize = rootView.findViewById(id);
      if (totalSize == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The ScrollView cast throws
      // ClassCastException if the root is some other view.
      return new TransactionOverviewBinding((ScrollView) rootView, barrierRequestSize,
          barrierRequestTime, barrierResponseSize, barrierResponseTime, cipherSuite, cipherSuiteGroup,
          cipherSuiteValue, duration, method, overviewGuideline, protocol, requestSize,
          requestSizeLabel, requestTime, requestTimeLabel, response, responseSize, responseSizeLabel,
          responseTime, responseTimeLabel, ssl, sslGroup, sslValue, status, tlsGroup, tlsVersion,
          tlsVersionValue, totalSize, url);
    }
    // Reached only through a break, because the success path returns inside the block, so this
    // name lookup never runs when all views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(SigL360.d(9906).concat(missingId));
  }
}
