/*
 * Binds an already inflated payment-tools layout, exposing its barrier, payment method list,
 * shimmer loader, title text and three included sub-layouts. There is no inflate method here, so
 * the caller must supply a view whose root is a ConstraintLayout containing every listed ID. bind
 * walks the IDs in a fixed order and wraps each included sub-layout in its own binding class as
 * soon as it is found. It builds the object only when all seven lookups succeed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class PurchasePaymentToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrierPaymentTools;

  /**
   * Holds the binding built from the layout_purchase_dg_point_applied child, not the child view
   * itself; the other two layout fields follow the same pattern.
   */
  @NonNull
  public final PurchaseDgPointBinding layoutDgPointApplied;

  @NonNull
  public final PurchaseProductPromoStatusBinding layoutProductPromoApplied;

  @NonNull
  public final PromoCodeBinding layoutPromoCodeApplied;

  @NonNull
  public final RecyclerView listPaymentMethod;

  @NonNull
  public final ShimmerFrameLayout loaderPayment;

  @NonNull
  public final TranslationTextView textPaymentMethodSelectTitle;

  /**
   * Constructor parameter names carry a Purchase prefix that the field names drop. The mapping is
   * positional, so the argument order in bind must match.
   */
  private PurchasePaymentToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPaymentTools, @NonNull PurchaseDgPointBinding layoutPurchaseDgPointApplied,
      @NonNull PurchaseProductPromoStatusBinding layoutPurchaseProductPromoApplied,
      @NonNull PromoCodeBinding layoutPurchasePromoCodeApplied,
      @NonNull RecyclerView listPurchasePaymentMethod, @NonNull ShimmerFrameLayout loaderPayment,
      @NonNull TranslationTextView textPurchasePaymentMethodSelectTitle) {
    this.root = rootView;
    this.barrierPaymentTools = barrierPaymentTools;
    this.layoutDgPointApplied = layoutPurchaseDgPointApplied;
    this.layoutProductPromoApplied = layoutPurchaseProductPromoApplied;
    this.layoutPromoCodeApplied = layoutPurchasePromoCodeApplied;
    this.listPaymentMethod = listPurchasePaymentMethod;
    this.loaderPayment = loaderPayment;
    this.textPaymentMethodSelectTitle = textPurchasePaymentMethodSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurchasePaymentToolsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.barrier_payment_tools;
      Barrier barrierPaymentTools = ViewBindings.findChildViewById(rootView, id);
      if (barrierPaymentTools == null) {
        break missingId;
      }

      id = R.id.layout_purchase_dg_point_applied;
      // Fetched as a plain View and handed to PurchaseDgPointBinding.bind, so only its presence is
      // checked here; any checks on its contents belong to that class.
      View layoutPurchaseDgPointApplied = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseDgPointApplied == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested bind executes even if a later ID such as
      // list_purchase_payment_method is missing.
      PurchaseDgPointBinding binding_layoutPurchaseDgPointApplied = PurchaseDgPointBinding.bind(layoutPurchaseDgPointApplied);

      id = R.id.layout_purchase_product_promo_applied;
      View layoutPurchaseProductPromoApplied = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseProductPromoApplied == null) {
        break missingId;
      }
      PurchaseProductPromoStatusBinding binding_layoutPurchaseProductPromoApplied = PurchaseProductPromoStatusBinding.bind(layoutPurchaseProductPromoApplied);

      id = R.id.layout_purchase_promo_code_applied;
      View layoutPurchasePromoCodeApplied = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchasePromoCodeApplied == null) {
        break missingId;
      }
      PromoCodeBinding binding_layoutPurchasePromoCodeApplied = PromoCodeBinding.bind(layoutPurchasePromoCodeApplied);

      id = R.id.list_purchase_payment_method;
      RecyclerView listPurchasePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (listPurchasePaymentMethod == null) {
        break missingId;
      }

      id = R.id.loader_payment;
      ShimmerFrameLayout loaderPayment = ViewBindings.findChildViewById(rootView, id);
      if (loaderPayment == null) {
        break missingId;
      }

      id = R.id.text_purchase_payment_method_select_title;
      TranslationTextView textPurchasePaymentMethodSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPurchasePaymentMethodSelectTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is a
      // different type, even though all seven children were found.
      return new PurchasePaymentToolsBinding((ConstraintLayout) rootView, barrierPaymentTools,
          binding_layoutPurchaseDgPointApplied, binding_layoutPurchaseProductPromoApplied,
          binding_layoutPurchasePromoCodeApplied, listPurchasePaymentMethod, loaderPayment,
          textPurchasePaymentMethodSelectTitle);
    }
    // id holds the ID whose lookup failed. For example, if only loader_payment is absent, the
    // first five checks pass and the message names loader_payment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
