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
public final class PaymentConfirmationExtraBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier messageBarrier;

  @NonNull
  public final ImageView chooseContactButton;

  @NonNull
  public final ConstraintLayout extraBonusComponent;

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
  public final RecyclerView extraBonusList;

  @NonNull
  public final ShimmerFrameLayout extraBonusLoading;

  @NonNull
  public final RecyclerView phoneNumberHistoryList;

  @NonNull
  public final TranslationTextView expandExtraBonus;

  @NonNull
  public final TranslationTextView extraBonusEmpty;

  @NonNull
  public final TranslationTextView extraBonusUpdated;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final TranslationTextView phoneNumberChanged;

  private PaymentConfirmationExtraBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier messageBarrier, @NonNull ImageView chooseContactButton,
      @NonNull ConstraintLayout extraBonusComponent, @NonNull TranslationEditText emailField,
      @NonNull TranslationEditText phoneField, @NonNull TextInputLayout emailInput,
      @NonNull TextInputLayout phoneInput, @NonNull TranslationTextView eligibleItem,
      @NonNull RecyclerView extraBonusList, @NonNull ShimmerFrameLayout extraBonusLoading,
      @NonNull RecyclerView phoneNumberHistoryList, @NonNull TranslationTextView expandExtraBonus,
      @NonNull TranslationTextView extraBonusEmpty, @NonNull TranslationTextView extraBonusUpdated,
      @NonNull TextView contactTitle, @NonNull TranslationTextView phoneNumberChanged) {
    this.rootView = rootView;
    this.messageBarrier = messageBarrier;
    this.chooseContactButton = chooseContactButton;
    this.extraBonusComponent = extraBonusComponent;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.eligibleItem = eligibleItem;
    this.extraBonusList = extraBonusList;
    this.extraBonusLoading = extraBonusLoading;
    this.phoneNumberHistoryList = phoneNumberHistoryList;
    this.expandExtraBonus = expandExtraBonus;
    this.extraBonusEmpty = extraBonusEmpty;
    this.extraBonusUpdated = extraBonusUpdated;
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
  public static PaymentConfirmationExtraBonusBinding bind(@NonNull View rootView) {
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

      // extraBonusComponent is a nested ConstraintLayout found below the root. Lookups search the
      // whole subtree, so ids listed after it may sit inside it.
      id = R.id.component_extra_bonus;
      ConstraintLayout extraBonusComponent = ViewBindings.findChildViewById(rootView, id);
      if (extraBonusComponent == null) {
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
      RecyclerView extraBonusList = ViewBindings.findChildViewById(rootView, id);
      if (extraBonusList == null) {
        break missingId;
      }

      // The bottom-sheet binding uses this id too. Ids only need to be unique within one view
      // tree, and this lookup searches only below rootView.
      id = R.id.loading_extra_bonus;
      ShimmerFrameLayout extraBonusLoading = ViewBindings.findChildViewById(rootView, id);
      if (extraBonusLoading == null) {
        break missingId;
      }

      id = R.id.rv_payment_confirmation_phone_history;
      RecyclerView phoneNumberHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHistoryList == null) {
        break missingId;
      }

      id = R.id.tv_expand_extra_bonus;
      TranslationTextView expandExtraBonus = ViewBindings.findChildViewById(rootView, id);
      if (expandExtraBonus == null) {
        break missingId;
      }

      id = R.id.tv_extra_bonus_empty;
      TranslationTextView extraBonusEmpty = ViewBindings.findChildViewById(rootView, id);
      if (extraBonusEmpty == null) {
        break missingId;
      }

      id = R.id.tv_extra_bonus_updated;
      TranslationTextView extraBonusUpdated = ViewBindings.findChildViewById(rootView, id);
      if (extraBonusUpdated == null) {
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
      return new PaymentConfirmationExtraBonusBinding((ConstraintLayout) rootView,
          messageBarrier, chooseContactButton, extraBonusComponent, emailField, phoneField,
          emailInput, phoneInput, eligibleItem, extraBonusList, extraBonusLoading, phoneNumberHistoryList,
          expandExtraBonus, extraBonusEmpty, extraBonusUpdated, contactTitle, phoneNumberChanged);
    }
    // id still holds the lookup that failed, because each assignment comes before its find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
