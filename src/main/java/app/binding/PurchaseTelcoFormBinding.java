package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;

/**
 * Binding of the purchase_telco_form layout: the phone number form of the telco purchase page
 * (the views TelcoPurchaseFragment reads).
 */
public final class PurchaseTelcoFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPostpaid;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final TextInputLayout layoutInput;

  @NonNull
  public final TextView textPhoneNumberValidation;

  @NonNull
  public final ShimmerFrameLayout viewLoading;

  @NonNull
  public final View viewSeparator;

  private PurchaseTelcoFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPostpaid, @NonNull EditText editPhoneNumber,
      @NonNull TextInputLayout layoutInput, @NonNull TextView textPhoneNumberValidation,
      @NonNull ShimmerFrameLayout viewLoading, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.buttonPostpaid = buttonPostpaid;
    this.editPhoneNumber = editPhoneNumber;
    this.layoutInput = layoutInput;
    this.textPhoneNumberValidation = textPhoneNumberValidation;
    this.viewLoading = viewLoading;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseTelcoFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.button_postpaid;
      Button buttonPostpaid = ViewBindings.findChildViewById(rootView, id);
      if (buttonPostpaid == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layout_input;
      TextInputLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.text_phone_number_validation;
      TextView textPhoneNumberValidation = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumberValidation == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ShimmerFrameLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new PurchaseTelcoFormBinding((ConstraintLayout) rootView, buttonPostpaid,
          editPhoneNumber, layoutInput, textPhoneNumberValidation, viewLoading, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
