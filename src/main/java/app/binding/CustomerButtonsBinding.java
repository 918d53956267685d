/*
 * Wraps an already inflated view whose root is a ConstraintLayout and exposes its dashboard and
 * save-customer buttons as fields. There is no inflate method, so callers inflate the layout
 * elsewhere and pass its root to bind, which finds both buttons by id before building the binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class CustomerButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dashboardButton;

  @NonNull
  public final Button saveCustomerButton;

  private CustomerButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dashboardButton, @NonNull Button saveCustomerButton) {
    this.rootView = rootView;
    this.dashboardButton = dashboardButton;
    this.saveCustomerButton = saveCustomerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerButtonsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves the first missing button's id for the error
    // message below.
    int id;
    missingId: {
      id = R.id.btnDashboard;
      Button dashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButton == null) {
        break missingId;
      }

      id = R.id.btnSaveCustomer;
      Button saveCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCustomerButton == null) {
        break missingId;
      }

      return new CustomerButtonsBinding((ConstraintLayout) rootView, dashboardButton,
          saveCustomerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
