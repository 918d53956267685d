/*
 * Binds one product entry of a form with spinners, a payment chip group, labels, save and delete
 * controls, and two separators. inflate creates the entry from its layout and passes the root to
 * bind. bind fetches thirteen children by id in a fixed order and stops at the first absent one
 * with a NullPointerException naming that id. The binding holds nothing beyond these references;
 * every field is final and is set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class ComponentTournamentCreateProductFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TranslationTextView, not a button class, so a click listener goes through the View
   * API.
   */
  @NonNull
  public final TranslationTextView buttonDeleteButton;

  @NonNull
  public final ImageButton buttonDeleteIcon;

  @NonNull
  public final TranslationMaterialButton buttonSave;

  @NonNull
  public final ChipGroup chipGroupPayment;

  @NonNull
  public final TranslationTextView labelChooseVoucher;

  @NonNull
  public final TranslationTextView labelPaymentTitle;

  @NonNull
  public final TranslationTextView labelSelectItem;

  /**
   * spinnerPayment, spinnerProduct and spinnerProductItem are three independent spinners, each
   * required by bind.
   */
  @NonNull
  public final AppCompatSpinner spinnerPayment;

  @NonNull
  public final AppCompatSpinner spinnerProduct;

  @NonNull
  public final AppCompatSpinner spinnerProductItem;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final View viewSeparatorAction;

  @NonNull
  public final View viewSeparatorPayment;

  private ComponentTournamentCreateProductFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView buttonDeleteButton, @NonNull ImageButton buttonDeleteIcon,
      @NonNull TranslationMaterialButton buttonSave, @NonNull ChipGroup chipGroupPayment,
      @NonNull TranslationTextView labelChooseVoucher,
      @NonNull TranslationTextView labelPaymentTitle, @NonNull TranslationTextView labelSelectItem,
      @NonNull AppCompatSpinner spinnerPayment, @NonNull AppCompatSpinner spinnerProduct,
      @NonNull AppCompatSpinner spinnerProductItem, @NonNull TextView textOrder,
      @NonNull View viewSeparatorAction, @NonNull View viewSeparatorPayment) {
    this.rootView = rootView;
    this.buttonDeleteButton = buttonDeleteButton;
    this.buttonDeleteIcon = buttonDeleteIcon;
    this.buttonSave = buttonSave;
    this.chipGroupPayment = chipGroupPayment;
    this.labelChooseVoucher = labelChooseVoucher;
    this.labelPaymentTitle = labelPaymentTitle;
    this.labelSelectItem = labelSelectItem;
    this.spinnerPayment = spinnerPayment;
    this.spinnerProduct = spinnerProduct;
    this.spinnerProductItem = spinnerProductItem;
    this.textOrder = textOrder;
    this.viewSeparatorAction = viewSeparatorAction;
    this.viewSeparatorPayment = viewSeparatorPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTournamentCreateProductFieldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the entry's own root even when a parent is
    // passed; the parent then only supplies layout params.
    View root = inflater.inflate(R.layout.component_tournament_create_product_field_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTournamentCreateProductFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order matters for the message: if both spinner_product and text_order are absent, the
    // break at spinner_product runs first, id still holds R.id.spinner_product, and only that name
    // is reported.
    missingId: {
      id = R.id.button_delete_button;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException instead of breaking out
      // of the block.
      TranslationTextView buttonDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteButton == null) {
        break missingId;
      }

      id = R.id.button_delete_icon;
      ImageButton buttonDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteIcon == null) {
        break missingId;
      }

      id = R.id.button_save;
      TranslationMaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.chip_group_payment;
      ChipGroup chipGroupPayment = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPayment == null) {
        break missingId;
      }

      id = R.id.label_choose_voucher;
      TranslationTextView labelChooseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (labelChooseVoucher == null) {
        break missingId;
      }

      id = R.id.label_payment_title;
      TranslationTextView labelPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentTitle == null) {
        break missingId;
      }

      id = R.id.label_select_item;
      TranslationTextView labelSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectItem == null) {
        break missingId;
      }

      id = R.id.spinner_payment;
      AppCompatSpinner spinnerPayment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPayment == null) {
        break missingId;
      }

      id = R.id.spinner_product;
      AppCompatSpinner spinnerProduct = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProduct == null) {
        break missingId;
      }

      id = R.id.spinner_product_item;
      AppCompatSpinner spinnerProductItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProductItem == null) {
        break missingId;
      }

      id = R.id.text_order;
      TextView textOrder = ViewBindings.findChildViewById(rootView, id);
      if (textOrder == null) {
        break missingId;
      }

      id = R.id.view_separator_action;
      View viewSeparatorAction = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorAction == null) {
        break missingId;
      }

      id = R.id.view_separator_payment;
      View viewSeparatorPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorPayment == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ComponentTournamentCreateProductFieldBinding((ConstraintLayout) rootView,
          buttonDeleteButton, buttonDeleteIcon, buttonSave, chipGroupPayment, labelChooseVoucher,
          labelPaymentTitle, labelSelectItem, spinnerPayment, spinnerProduct, spinnerProductItem,
          textOrder, viewSeparatorAction, viewSeparatorPayment);
    }
    // The resource name is resolved from the last id tried, which by the order above is the first
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
