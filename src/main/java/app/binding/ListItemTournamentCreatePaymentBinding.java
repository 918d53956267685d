/*
 * Binds a list row whose single named child is a MaterialCheckBox: inflate creates the row from
 * its layout and bind finds the checkbox by id, throwing a NullPointerException naming
 * check_payment when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import id.co.obrolia.R;

public final class ListItemTournamentCreatePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkPayment;

  private ListItemTournamentCreatePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkPayment) {
    this.rootView = rootView;
    this.checkPayment = checkPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTournamentCreatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root is returned; any parent passed in only supplies
    // layout params.
    View root = inflater.inflate(R.layout.list_item_tournament_create_payment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTournamentCreatePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.check_payment;
      // The result is cast to MaterialCheckBox on assignment, so a view with this id of another
      // class throws ClassCastException rather than breaking out.
      MaterialCheckBox checkPayment = ViewBindings.findChildViewById(rootView, id);
      if (checkPayment == null) {
        break missingId;
      }

      // The checkbox is found beneath the root, so the row and its checkbox are distinct views;
      // the root must be a ConstraintLayout or the cast throws.
      return new ListItemTournamentCreatePaymentBinding((ConstraintLayout) rootView, checkPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
