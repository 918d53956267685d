/*
 * Wraps the layout inflated from fragment_purchase_payment_web_page, holding its root
 * ConstraintLayout plus a SwipeRefreshLayout and an AdvancedWebView found by ID. Both inflate
 * overloads funnel into bind, which looks the two children up once and keeps them in final fields,
 * so callers reach them without searching again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

import im.delight.android.webview.AdvancedWebView;

public final class PaymentWebPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final AdvancedWebView webPayment;

  private PaymentWebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull AdvancedWebView webPayment) {
    this.root = rootView;
    this.swipeContainer = swipeContainer;
    this.webPayment = webPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the inflated root itself. Because attaching is then done by hand, attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchase_payment_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentWebPageBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.web_payment;
      AdvancedWebView webPayment = ViewBindings.findChildViewById(rootView, id);
      if (webPayment == null) {
        break missingId;
      }

      return new PaymentWebPageBinding((ConstraintLayout) rootView, swipeContainer, webPayment);
    }
    // id still holds the last ID tried, so the message names the first missing view; for example,
    // swipe_container when both children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
