/*
 * Binds the views of a product detail layout to typed fields: four Groups, four RecyclerViews,
 * five text views, an AdvancedWebView, and a nested LimitedOfferBinding for an included
 * sub-layout. The static bind method looks up each ID under the given root in a fixed order. It
 * stops at the first ID missing and throws a NullPointerException naming it; otherwise it casts
 * the root to ConstraintLayout and builds the instance. The included sub-layout is not kept as a
 * View. Its found view goes straight to LimitedOfferBinding.bind, so that binding checks its own
 * children during this same call.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

import im.delight.android.webview.AdvancedWebView;

public final class ProductDetailItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, after the
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the four Groups is a ConstraintLayout helper that draws nothing itself and sets
   * visibility for the views it references as a unit.
   */
  @NonNull
  public final Group groupProductDetailItemFlashSale;

  @NonNull
  public final Group groupProductDetailItemForYou;

  @NonNull
  public final Group groupProductDetailItemPromo;

  @NonNull
  public final Group groupProductDetailItemRegular;

  /**
   * A binding object rather than a View, built from the included layout found under
   * layout_product_detail_item_flash_sale_title; that layout's views are reached through it.
   */
  @NonNull
  public final LimitedOfferBinding layoutProductDetailItemFlashSaleTitle;

  /**
   * The four lists are only located here; this class sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView listProductDetailItemFlashSale;

  @NonNull
  public final RecyclerView listProductDetailItemForYou;

  @NonNull
  public final RecyclerView listProductDetailItemPromo;

  @NonNull
  public final RecyclerView listProductDetailItemRegular;

  @NonNull
  public final TranslationTextView textProductDetailItemDescriptionViewMore;

  @NonNull
  public final TranslationTextView textProductDetailItemForYouTitle;

  /**
   * These two titles are plain TextViews, while the other three text fields use
   * TranslationTextView; each declared type has to fit the view class the layout gives that ID.
   */
  @NonNull
  public final TextView textProductDetailItemPromoTitle;

  @NonNull
  public final TextView textProductDetailItemRegularTitle;

  @NonNull
  public final TranslationTextView textProductDetailItemSelectTitle;

  /**
   * Bound like any other child; nothing here loads content into it.
   */
  @NonNull
  public final AdvancedWebView webProductDetailItemDescription;

  /**
   * Private and unchecked; it stores the fifteen references exactly as bind passes them, so the
   * non-null annotations rest on bind's lookups.
   */
  private ProductDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupProductDetailItemFlashSale,
      @NonNull Group groupProductDetailItemForYou, @NonNull Group groupProductDetailItemPromo,
      @NonNull Group groupProductDetailItemRegular,
      @NonNull LimitedOfferBinding layoutProductDetailItemFlashSaleTitle,
      @NonNull RecyclerView listProductDetailItemFlashSale,
      @NonNull RecyclerView listProductDetailItemForYou,
      @NonNull RecyclerView listProductDetailItemPromo,
      @NonNull RecyclerView listProductDetailItemRegular,
      @NonNull TranslationTextView textProductDetailItemDescriptionViewMore,
      @NonNull TranslationTextView textProductDetailItemForYouTitle,
      @NonNull TextView textProductDetailItemPromoTitle,
      @NonNull TextView textProductDetailItemRegularTitle,
      @NonNull TranslationTextView textProductDetailItemSelectTitle,
      @NonNull AdvancedWebView webProductDetailItemDescription) {
    this.rootView = rootView;
    this.groupProductDetailItemFlashSale = groupProductDetailItemFlashSale;
    this.groupProductDetailItemForYou = groupProductDetailItemForYou;
    this.groupProductDetailItemPromo = groupProductDetailItemPromo;
    this.groupProductDetailItemRegular = groupProductDetailItemRegular;
    this.layoutProductDetailItemFlashSaleTitle = layoutProductDetailItemFlashSaleTitle;
    this.listProductDetailItemFlashSale = listProductDetailItemFlashSale;
    this.listProductDetailItemForYou = listProductDetailItemForYou;
    this.listProductDetailItemPromo = listProductDetailItemPromo;
    this.listProductDetailItemRegular = listProductDetailItemRegular;
    this.textProductDetailItemDescriptionViewMore = textProductDetailItemDescriptionViewMore;
    this.textProductDetailItemForYouTitle = textProductDetailItemForYouTitle;
    this.textProductDetailItemPromoTitle = textProductDetailItemPromoTitle;
    this.textProductDetailItemRegularTitle = textProductDetailItemRegularTitle;
    this.textProductDetailItemSelectTitle = textProductDetailItemSelectTitle;
    this.webProductDetailItemDescription = webProductDetailItemDescription;
  }

  /**
   * Returns the root given to bind, typed as the ConstraintLayout it was cast to there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can read the ID of the lookup that
    // failed.
    int id;
    missingId: {
      // findChildViewById is generic, so each result is cast to the declared variable type; a view
      // whose class does not fit throws ClassCastException here rather than taking the missing-ID
      // path.
      id = R.id.group_product_detail_item_flash_sale;
      Group groupProductDetailItemFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (groupProductDetailItemFlashSale == null) {
        break missingId;
      }

      id = R.id.group_product_detail_item_for_you;
      Group groupProductDetailItemForYou = ViewBindings.findChildViewById(rootView, id);
      if (groupProductDetailItemForYou == null) {
        break missingId;
      }

      id = R.id.group_product_detail_item_promo;
      Group groupProductDetailItemPromo = ViewBindings.findChildViewById(rootView, id);
      if (groupProductDetailItemPromo == null) {
        break missingId;
      }

      id = R.id.group_product_detail_item_regular;
      Group groupProductDetailItemRegular = ViewBindings.findChildViewById(rootView, id);
      if (groupProductDetailItemRegular == null) {
        break missingId;
      }

      id = R.id.layout_product_detail_item_flash_sale_title;
      // Found as a plain View because only its children matter here; it is handed to
      // LimitedOfferBinding.bind rather than stored.
      View layoutProductDetailItemFlashSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductDetailItemFlashSaleTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the included layout surfaces here
      // even if later IDs are also missing; whatever this call throws is not caught and leaves
      // bind unchanged.
      LimitedOfferBinding binding_layoutProductDetailItemFlashSaleTitle = LimitedOfferBinding.bind(layoutProductDetailItemFlashSaleTitle);

      id = R.id.list_product_detail_item_flash_sale;
      RecyclerView listProductDetailItemFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (listProductDetailItemFlashSale == null) {
        break missingId;
      }

      id = R.id.list_product_detail_item_for_you;
      RecyclerView listProductDetailItemForYou = ViewBindings.findChildViewById(rootView, id);
      if (listProductDetailItemForYou == null) {
        break missingId;
      }

      id = R.id.list_product_detail_item_promo;
      RecyclerView listProductDetailItemPromo = ViewBindings.findChildViewById(rootView, id);
      if (listProductDetailItemPromo == null) {
        break missingId;
      }

      id = R.id.list_product_detail_item_regular;
      RecyclerView listProductDetailItemRegular = ViewBindings.findChildViewById(rootView, id);
      if (listProductDetailItemRegular == null) {
        break missingId;
      }

      id = R.id.text_product_detail_item_description_view_more;
      TranslationTextView textProductDetailItemDescriptionViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textProductDetailItemDescriptionViewMore == null) {
        break missingId;
      }

      id = R.id.text_product_detail_item_for_you_title;
      TranslationTextView textProductDetailItemForYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProductDetailItemForYouTitle == null) {
        break missingId;
      }

      id = R.id.text_product_detail_item_promo_title;
      TextView textProductDetailItemPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProductDetailItemPromoTitle == null) {
        break missingId;
      }

      id = R.id.text_product_detail_item_regular_title;
      TextView textProductDetailItemRegularTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProductDetailItemRegularTitle == null) {
        break missingId;
      }

      id = R.id.text_product_detail_item_select_title;
      TranslationTextView textProductDetailItemSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProductDetailItemSelectTitle == null) {
        break missingId;
      }

      // The last lookup; only if it is found does control fall through to the constructor call,
      // otherwise id still holds R.id.web_product_detail_item_description for the message.
      id = R.id.web_product_detail_item_description;
      AdvancedWebView webProductDetailItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (webProductDetailItemDescription == null) {
        break missingId;
      }

      // The cast needs the bound root itself to be a ConstraintLayout; it runs only after all
      // fifteen lookups succeed, so a missing ID is always reported before a wrong root type.
      return new ProductDetailItemBinding((ConstraintLayout) rootView,
          groupProductDetailItemFlashSale, groupProductDetailItemForYou, groupProductDetailItemPromo,
          groupProductDetailItemRegular, binding_layoutProductDetailItemFlashSaleTitle,
          listProductDetailItemFlashSale, listProductDetailItemForYou, listProductDetailItemPromo,
          listProductDetailItemRegular, textProductDetailItemDescriptionViewMore,
          textProductDetailItemForYouTitle, textProductDetailItemPromoTitle,
          textProductDetailItemRegularTitle, textProductDetailItemSelectTitle,
          webProductDetailItemDescription);
    }
    // Example: if list_product_detail_item_promo is missing, the four groups, the nested binding
    // and the first two lists are found, the break comes at the promo list, and the message
    // carries that ID's qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
