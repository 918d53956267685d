/*
 * Binds the purchase detail screen for telco products: an action bar, a header, a product item, a
 * purchase form, a payment method section, a next-level item container, a loading shimmer and a
 * pull-to-refresh container. Four of these are included sub-layouts, each wrapped in its own
 * binding class. Their fields therefore expose nested bindings rather than raw views, while the
 * other three are plain views. inflate produces the root and passes it to bind. bind resolves each
 * section in a fixed order and either builds the whole object or throws for the first section it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;

public final class FragmentPurchaseTelcoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included action bar. Reach its inner views through this object, not
   * through the root.
   */
  @NonNull
  public final AppBarBinding4 componentActionBar;

  @NonNull
  public final PurchaseTelcoFormBinding layoutProductDetailForm;

  @NonNull
  public final ProductDetailHeaderBinding layoutProductDetailHeader;

  @NonNull
  public final ProductDetailItemBinding layoutProductDetailItem;

  /**
   * A plain LinearLayout rather than a nested binding, so its children are not exposed here and
   * must be handled by whoever fills it.
   */
  @NonNull
  public final LinearLayout layoutProductDetailItemNextLevel;

  @NonNull
  public final PurchasePaymentToolsBinding layoutPurchasePaymentMethod;

  @NonNull
  public final ShimmerFrameLayout shimmerProductDetailItemLoading;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentPurchaseTelcoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding4 componentActionBar,
      @NonNull PurchaseTelcoFormBinding layoutProductDetailForm,
      @NonNull ProductDetailHeaderBinding layoutProductDetailHeader,
      @NonNull ProductDetailItemBinding layoutProductDetailItem,
      @NonNull LinearLayout layoutProductDetailItemNextLevel,
      @NonNull PurchasePaymentToolsBinding layoutPurchasePaymentMethod,
      @NonNull ShimmerFrameLayout shimmerProductDetailItemLoading,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.componentActionBar = componentActionBar;
    this.layoutProductDetailForm = layoutProductDetailForm;
    this.layoutProductDetailHeader = layoutProductDetailHeader;
    this.layoutProductDetailItem = layoutProductDetailItem;
    this.layoutProductDetailItemNextLevel = layoutProductDetailItemNextLevel;
    this.layoutPurchasePaymentMethod = layoutPurchasePaymentMethod;
    this.shimmerProductDetailItemLoading = shimmerProductDetailItemLoading;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseTelcoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseTelcoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the screen root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_purchase_telco_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseTelcoDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on break it names the first missing section in the
    // order below.
    missingId: {
      id = R.id.component_action_bar;
      View componentActionBar = ViewBindings.findChildViewById(rootView, id);
      if (componentActionBar == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later sections are looked up. If the included
      // layout lacks one of its own children, that binding's exception propagates from here, and
      // the remaining sections of this screen are never checked.
      AppBarBinding4 binding_componentActionBar = AppBarBinding4.bind(componentActionBar);

      id = R.id.layout_product_detail_form;
      View layoutProductDetailForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductDetailForm == null) {
        break missingId;
      }
      // Same pattern as the action bar. A failure inside the form's own bind stops this method
      // before the header is looked up.
      PurchaseTelcoFormBinding binding_layoutProductDetailForm = PurchaseTelcoFormBinding.bind(layoutProductDetailForm);

      id = R.id.layout_product_detail_header;
      View layoutProductDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductDetailHeader == null) {
        break missingId;
      }
      ProductDetailHeaderBinding binding_layoutProductDetailHeader = ProductDetailHeaderBinding.bind(layoutProductDetailHeader);

      id = R.id.layout_product_detail_item;
      View layoutProductDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductDetailItem == null) {
        break missingId;
      }
      ProductDetailItemBinding binding_layoutProductDetailItem = ProductDetailItemBinding.bind(layoutProductDetailItem);

      id = R.id.layout_product_detail_item_next_level;
      // Looked up with its concrete type because no nested binding wraps it. A view with this ID
      // but a different class causes a ClassCastException instead of the missing-view error.
      LinearLayout layoutProductDetailItemNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductDetailItemNextLevel == null) {
        break missingId;
      }

      id = R.id.layout_purchase_payment_method;
      View layoutPurchasePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchasePaymentMethod == null) {
        break missingId;
      }
      PurchasePaymentToolsBinding binding_layoutPurchasePaymentMethod = PurchasePaymentToolsBinding.bind(layoutPurchasePaymentMethod);

      id = R.id.shimmer_product_detail_item_loading;
      ShimmerFrameLayout shimmerProductDetailItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProductDetailItemLoading == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all eight sections resolved, so a
      // wrong root type is reported last.
      return new FragmentPurchaseTelcoDetailBinding((ConstraintLayout) rootView,
          binding_componentActionBar, binding_layoutProductDetailForm,
          binding_layoutProductDetailHeader, binding_layoutProductDetailItem,
          layoutProductDetailItemNextLevel, binding_layoutPurchasePaymentMethod,
          shimmerProductDetailItemLoading, swipeContainer);
    }
    // Reached only through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
