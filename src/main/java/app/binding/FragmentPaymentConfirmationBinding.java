/*
 * Binds the purchase payment confirmation screen: a scroll view, a confirmation button, a barrier
 * and five included sub-layouts, each wrapped in its own binding class. inflate builds the tree
 * and passes the root to bind. bind resolves each child in turn and binds every included root with
 * that class's bind before it moves to the next id, so the result is a tree of bindings. One of
 * those nested classes, PurchaseGiftingContactBinding, is built through its bind alone, with this
 * method as its caller here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;

public final class FragmentPaymentConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper whose position follows the views it references; it is held so callers can
   * reach it, like the other fields.
   */
  @NonNull
  public final Barrier barrierPaymentConfirmationContact;

  @NonNull
  public final TranslationMaterialButton btnPaymentConfirmation;

  /**
   * Typed PaymentConfirmationExtraBonusBinding and bound from the view with id
   * layout_payment_confirmation_contact.
   */
  @NonNull
  public final PaymentConfirmationExtraBonusBinding layoutPaymentConfirmationContact;

  @NonNull
  public final PaymentQrConfirmationBinding layoutPaymentConfirmationFintech;

  @NonNull
  public final PurchaseGiftingContactBinding layoutPaymentConfirmationGiftingContact;

  @NonNull
  public final PaymentConfirmationProductDetailBinding layoutPaymentConfirmationProductDetail;

  @NonNull
  public final TotalPriceBinding layoutPaymentConfirmationTotalPrice;

  @NonNull
  public final ScrollView scrollPaymentConfirmation;

  private FragmentPaymentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPaymentConfirmationContact,
      @NonNull TranslationMaterialButton btnPaymentConfirmation,
      @NonNull PaymentConfirmationExtraBonusBinding layoutPaymentConfirmationContact,
      @NonNull PaymentQrConfirmationBinding layoutPaymentConfirmationFintech,
      @NonNull PurchaseGiftingContactBinding layoutPaymentConfirmationGiftingContact,
      @NonNull PaymentConfirmationProductDetailBinding layoutPaymentConfirmationProductDetail,
      @NonNull TotalPriceBinding layoutPaymentConfirmationTotalPrice,
      @NonNull ScrollView scrollPaymentConfirmation) {
    this.rootView = rootView;
    this.barrierPaymentConfirmationContact = barrierPaymentConfirmationContact;
    this.btnPaymentConfirmation = btnPaymentConfirmation;
    this.layoutPaymentConfirmationContact = layoutPaymentConfirmationContact;
    this.layoutPaymentConfirmationFintech = layoutPaymentConfirmationFintech;
    this.layoutPaymentConfirmationGiftingContact = layoutPaymentConfirmationGiftingContact;
    this.layoutPaymentConfirmationProductDetail = layoutPaymentConfirmationProductDetail;
    this.layoutPaymentConfirmationTotalPrice = layoutPaymentConfirmationTotalPrice;
    this.scrollPaymentConfirmation = scrollPaymentConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater cannot resolve the root's layout_ attributes, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; with true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_purchase_payment_confirmation, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If layout_payment_confirmation_fintech and scrollPaymentConfirmation are both absent, the
    // break at the fintech lookup runs first, so the message names that id.
    missingId: {
      id = R.id.barrierPaymentConfirmationContact;
      Barrier barrierPaymentConfirmationContact = ViewBindings.findChildViewById(rootView, id);
      if (barrierPaymentConfirmationContact == null) {
        break missingId;
      }

      id = R.id.btn_payment_confirmation;
      TranslationMaterialButton btnPaymentConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentConfirmation == null) {
        break missingId;
      }

      id = R.id.layout_payment_confirmation_contact;
      // Included layouts are fetched as plain View; their concrete root type is checked only by
      // the nested bind call.
      View layoutPaymentConfirmationContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentConfirmationContact == null) {
        break missingId;
      }
      // The nested bind runs before the fintech lookup, so any exception it throws propagates from
      // here and later ids in this method are never checked.
      PaymentConfirmationExtraBonusBinding binding_layoutPaymentConfirmationContact = PaymentConfirmationExtraBonusBinding.bind(layoutPaymentConfirmationContact);

      id = R.id.layout_payment_confirmation_fintech;
      View layoutPaymentConfirmationFintech = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentConfirmationFintech == null) {
        break missingId;
      }
      PaymentQrConfirmationBinding binding_layoutPaymentConfirmationFintech = PaymentQrConfirmationBinding.bind(layoutPaymentConfirmationFintech);

      id = R.id.layout_payment_confirmation_gifting_contact;
      View layoutPaymentConfirmationGiftingContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentConfirmationGiftingContact == null) {
        break missingId;
      }
      // PurchaseGiftingContactBinding.bind casts this view to ConstraintLayout and stores it both
      // as its root and as its componentPurchaseGiftingContactConfirmation field.
      PurchaseGiftingContactBinding binding_layoutPaymentConfirmationGiftingContact = PurchaseGiftingContactBinding.bind(layoutPaymentConfirmationGiftingContact);

      id = R.id.layout_payment_confirmation_product_detail;
      View layoutPaymentConfirmationProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentConfirmationProductDetail == null) {
        break missingId;
      }
      PaymentConfirmationProductDetailBinding binding_layoutPaymentConfirmationProductDetail = PaymentConfirmationProductDetailBinding.bind(layoutPaymentConfirmationProductDetail);

      id = R.id.layout_payment_confirmation_total_price;
      View layoutPaymentConfirmationTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentConfirmationTotalPrice == null) {
        break missingId;
      }
      // The total price sub-layout is the last nested binding; after it only the scroll view
      // remains to be found.
      TotalPriceBinding binding_layoutPaymentConfirmationTotalPrice = TotalPriceBinding.bind(layoutPaymentConfirmationTotalPrice);

      id = R.id.scrollPaymentConfirmation;
      ScrollView scrollPaymentConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (scrollPaymentConfirmation == null) {
        break missingId;
      }

      // The root is cast only after every child and nested binding exists; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentPaymentConfirmationBinding((ConstraintLayout) rootView,
          barrierPaymentConfirmationContact, btnPaymentConfirmation,
          binding_layoutPaymentConfirmationContact, binding_layoutPaymentConfirmationFintech,
          binding_layoutPaymentConfirmationGiftingContact, binding_layoutPaymentConfirmationProductDetail,
          binding_layoutPaymentConfirmationTotalPrice, scrollPaymentConfirmation);
    }
    // The name comes from the last id tried, which is the first one missing in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
