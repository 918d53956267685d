/*
 * Binds the gifting-contact section of a purchase: a picker icon, a label, and a phone number
 * field with its TextInputLayout. There is no inflate, so it only wraps a view tree built
 * elsewhere; FragmentPaymentConfirmationBinding.bind calls it on the view with id
 * layout_payment_confirmation_gifting_contact. The root view is also exposed as one of the public
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class PurchaseGiftingContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGiftingContactSelect;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout componentPurchaseGiftingContactConfirmation;

  @NonNull
  public final TranslationEditText fieldGiftingPhoneNumber;

  @NonNull
  public final TextInputLayout inputGiftingPhoneNumber;

  @NonNull
  public final TranslationTextView labelGiftingContactSelect;

  private PurchaseGiftingContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnGiftingContactSelect,
      @NonNull ConstraintLayout componentPurchaseGiftingContactConfirmation,
      @NonNull TranslationEditText fieldGiftingPhoneNumber,
      @NonNull TextInputLayout inputGiftingPhoneNumber,
      @NonNull TranslationTextView labelGiftingContactSelect) {
    this.rootView = rootView;
    this.btnGiftingContactSelect = btnGiftingContactSelect;
    this.componentPurchaseGiftingContactConfirmation = componentPurchaseGiftingContactConfirmation;
    this.fieldGiftingPhoneNumber = fieldGiftingPhoneNumber;
    this.inputGiftingPhoneNumber = inputGiftingPhoneNumber;
    this.labelGiftingContactSelect = labelGiftingContactSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseGiftingContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_gifting_contact_select;
      ImageView btnGiftingContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftingContactSelect == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, since findChildViewById searches only beneath
      // the root; the cast throws ClassCastException if the passed view is not a ConstraintLayout,
      // before the remaining lookups run.
      ConstraintLayout componentPurchaseGiftingContactConfirmation = (ConstraintLayout) rootView;

      id = R.id.field_gifting_phone_number;
      TranslationEditText fieldGiftingPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (fieldGiftingPhoneNumber == null) {
        break missingId;
      }

      // If field_gifting_phone_number and inputGiftingPhoneNumber are both absent, the message
      // names field_gifting_phone_number because it is tried first.
      id = R.id.inputGiftingPhoneNumber;
      TextInputLayout inputGiftingPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputGiftingPhoneNumber == null) {
        break missingId;
      }

      id = R.id.labelGiftingContactSelect;
      TranslationTextView labelGiftingContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (labelGiftingContactSelect == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as
      // componentPurchaseGiftingContactConfirmation, so getRoot and that field return the same
      // view.
      return new PurchaseGiftingContactBinding((ConstraintLayout) rootView,
          btnGiftingContactSelect, componentPurchaseGiftingContactConfirmation,
          fieldGiftingPhoneNumber, inputGiftingPhoneNumber, labelGiftingContactSelect);
    }
    // The name comes from the last id assigned before the break, which is the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
