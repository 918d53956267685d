package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationEditText;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Binds the extra-bonus and contact section of payment confirmation. Field names differ from their
 * ids: messageBarrier binds barrier_message_extra_bonus and emailField binds
 * field_payment_confirmation_email, so search by id when renaming. Every lookup is required,
 * including the Barrier, which must still carry its id.
 */
public final class PaymentConfirmationPelbeVexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier messageBarrier;

  @NonNull
  public final ImageView chooseContactButton;

  @NonNull
  public final ConstraintLayout pelbeVexComponent;

  @NonNull
  public final TranslationEditText emailField;

  @NonNull
  public final TranslationEditText phoneField;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final TranslationTextView eligibleItem;

  @NonNull
  public final RecyclerView pelbeVexList;

  @NonNull
  public final ShimmerFrameLayout pelbeVexLoading;

  @NonNull
  public final RecyclerView belbeRelList;

  @NonNull
  public final TranslationTextView expandPelbeVex;

  @NonNull
  public final TranslationTextView pelbeVexEmpty;

  @NonNull
  public final TranslationTextView pelbeVexUpdated;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final TranslationTextView phoneNumberChanged;

  private PaymentConfirmationPelbeVexBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier messageBarrier, @NonNull ImageView chooseContactButton,
      @NonNull ConstraintLayout pelbeVexComponent, @NonNull TranslationEditText emailField,
      @NonNull TranslationEditText phoneField, @NonNull TextInputLayout emailInput,
      @NonNull TextInputLayout phoneInput, @NonNull TranslationTextView eligibleItem,
      @NonNull RecyclerView pelbeVexList, @NonNull ShimmerFrameLayout pelbeVexLoading,
      @NonNull RecyclerView belbeRelList, @NonNull TranslationTextView expandPelbeVex,
      @NonNull TranslationTextView pelbeVexEmpty, @NonNull TranslationTextView pelbeVexUpdated,
      @NonNull TextView contactTitle, @NonNull TranslationTextView phoneNumberChanged) {
    this.rootView = rootView;
    this.messageBarrier = messageBarrier;
    this.chooseContactButton = chooseContactButton;
    this.pelbeVexComponent = pelbeVexComponent;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.eligibleItem = eligibleItem;
    this.pelbeVexList = pelbeVexList;
    this.pelbeVexLoading = pelbeVexLoading;
    this.belbeRelList = belbeRelList;
    this.expandPelbeVex = expandPelbeVex;
    this.pelbeVexEmpty = pelbeVexEmpty;
    this.pelbeVexUpdated = pelbeVexUpdated;
    this.contactTitle = contactTitle;
    this.phoneNumberChanged = phoneNumberChanged;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves sixteen required children in order and throws NullPointerException naming the first
   * missing id. The root must be a ConstraintLayout for the final cast. Only bind exists here, so
   * the view comes from a layout inflated elsewhere.
   */
  @NonNull
  public static PaymentConfirmationPelbeVexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier_message_extra_bonus;
      Barrier messageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (messageBarrier == null) {
        break missingId;
      }

      id = R.id.btn_payment_confirmation_choose_contact;
      ImageView chooseContactButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseContactButton == null) {
        break missingId;
      }

      // pelbeVexComponent is a nested ConstraintLayout found below the root. Lookups search the
      // whole subtree, so ids listed after it may sit inside it.
      id = R.id.component_extra_bonus;
      ConstraintLayout pelbeVexComponent = ViewBindings.findChildViewById(rootView, id);
      if (pelbeVexComponent == null) {
        break missingId;
      }

      id = R.id.field_payment_confirmation_email;
      TranslationEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.field_payment_confirmation_phone;
      TranslationEditText phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.input_payment_confirmation_email;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.input_payment_confirmation_phone;
      TextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.item_extra_bonus_eligible;
      TranslationTextView eligibleItem = ViewBindings.findChildViewById(rootView, id);
      if (eligibleItem == null) {
        break missingId;
      }

      id = R.id.list_extra_bonus;
      RecyclerView pelbeVexList = ViewBindings.findChildViewById(rootView, id);
      if (pelbeVexList == null) {
        break missingId;
      }

      // The bottom-sheet binding uses this id too. Ids only need to be unique within one view
      // tree, and this lookup searches only below rootView.
      id = R.id.loading_extra_bonus;
      ShimmerFrameLayout pelbeVexLoading = ViewBindings.findChildViewById(rootView, id);
      if (pelbeVexLoading == null) {
        break missingId;
      }

      id = R.id.rv_payment_confirmation_phone_history;
      RecyclerView belbeRelList = ViewBindings.findChildViewById(rootView, id);
      if (belbeRelList == null) {
        break missingId;
      }

      id = R.id.tv_expand_extra_bonus;
      TranslationTextView expandPelbeVex = ViewBindings.findChildViewById(rootView, id);
      if (expandPelbeVex == null) {
        break missingId;
      }

      id = R.id.tv_extra_bonus_empty;
      TranslationTextView pelbeVexEmpty = ViewBindings.findChildViewById(rootView, id);
      if (pelbeVexEmpty == null) {
        break missingId;
      }

      id = R.id.tv_extra_bonus_updated;
      TranslationTextView pelbeVexUpdated = ViewBindings.findChildViewById(rootView, id);
      if (pelbeVexUpdated == null) {
        break missingId;
      }

      id = R.id.tv_payment_confirmation_contact_title;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_changed;
      TranslationTextView phoneNumberChanged = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberChanged == null) {
        break missingId;
      }

      // The argument order must follow the constructor exactly. Many parameters share
      // TranslationTextView or RecyclerView, so a swap still compiles but binds the wrong view.
      return new PaymentConfirmationPelbeVexBinding((ConstraintLayout) rootView,
          messageBarrier, chooseContactButton, pelbeVexComponent, emailField, phoneField,
          emailInput, phoneInput, eligibleItem, pelbeVexList, pelbeVexLoading, belbeRelList,
          expandPelbeVex, pelbeVexEmpty, pelbeVexUpdated, contactTitle, phoneNumberChanged);
    }
    // id still holds the lookup that failed, because each assignment comes before its find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
