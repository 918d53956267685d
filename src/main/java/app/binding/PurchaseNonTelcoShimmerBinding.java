/*
 * Wraps an already inflated ConstraintLayout placeholder layout and exposes its two Groups, two
 * Guidelines and eight plain placeholder Views as final fields. The static bind method looks up
 * each child by resource ID in a fixed order. It stops at the first one that is absent and reports
 * it by name. Otherwise it passes the twelve child references plus the root to the private
 * constructor. Callers then read the fields directly, and no lookup happens after bind returns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class PurchaseNonTelcoShimmerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, so callers get the root typed as ConstraintLayout
   * rather than as the plain View that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper whose visibility applies to every view it references in the
   * layout. This field and personalizeShimmerGroup can therefore show or hide a whole block of
   * placeholders at once.
   */
  @NonNull
  public final Group detailShimmerGroup;

  @NonNull
  public final Group personalizeShimmerGroup;

  /**
   * Guidelines are invisible positioning anchors, exposed here so code can read or move them.
   */
  @NonNull
  public final Guideline detailFormGuideline;

  @NonNull
  public final Guideline detailItemGuideline;

  @NonNull
  public final View detailBannerShimmer;

  @NonNull
  public final View detailDescriptionFormShimmer;

  @NonNull
  public final View detailFormShimmer;

  @NonNull
  public final View detailTitleFormShimmer;

  @NonNull
  public final View item1Shimmer;

  @NonNull
  public final View item2Shimmer;

  @NonNull
  public final View itemCategoryShimmer;

  @NonNull
  public final View selectItemDescriptionShimmer;

  /**
   * Only bind calls this, passing arguments in the order it finds them. Each parameter named after
   * its layout ID is stored in a shorter field; for example, groupPurchaseNonTelcoDetailShimmer
   * goes to detailShimmerGroup.
   */
  private PurchaseNonTelcoShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPurchaseNonTelcoDetailShimmer,
      @NonNull Group groupPurchaseNonTelcoPersonalizeShimmer,
      @NonNull Guideline guidelinePurchaseNonTelcoDetailForm,
      @NonNull Guideline guidelinePurchaseNonTelcoDetailItem,
      @NonNull View shimmerPurchaseNonTelcoDetailBanner,
      @NonNull View shimmerPurchaseNonTelcoDetailDescriptionForm,
      @NonNull View shimmerPurchaseNonTelcoDetailForm,
      @NonNull View shimmerPurchaseNonTelcoDetailTitleForm,
      @NonNull View shimmerPurchaseNonTelcoItem1, @NonNull View shimmerPurchaseNonTelcoItem2,
      @NonNull View shimmerPurchaseNonTelcoItemCategory,
      @NonNull View shimmerPurchaseNonTelcoSelectItemDescription) {
    this.rootView = rootView;
    this.detailShimmerGroup = groupPurchaseNonTelcoDetailShimmer;
    this.personalizeShimmerGroup = groupPurchaseNonTelcoPersonalizeShimmer;
    this.detailFormGuideline = guidelinePurchaseNonTelcoDetailForm;
    this.detailItemGuideline = guidelinePurchaseNonTelcoDetailItem;
    this.detailBannerShimmer = shimmerPurchaseNonTelcoDetailBanner;
    this.detailDescriptionFormShimmer = shimmerPurchaseNonTelcoDetailDescriptionForm;
    this.detailFormShimmer = shimmerPurchaseNonTelcoDetailForm;
    this.detailTitleFormShimmer = shimmerPurchaseNonTelcoDetailTitleForm;
    this.item1Shimmer = shimmerPurchaseNonTelcoItem1;
    this.item2Shimmer = shimmerPurchaseNonTelcoItem2;
    this.itemCategoryShimmer = shimmerPurchaseNonTelcoItemCategory;
    this.selectItemDescriptionShimmer = shimmerPurchaseNonTelcoSelectItemDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
   * returns null when nothing matches. That null result is how each required view is checked.
   */
  @NonNull
  public static PurchaseNonTelcoShimmerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Any null result breaks out of this labeled block, skips the return below and falls through
    // to the throw with id still set to the view not found. For example, if both groups and both
    // guidelines exist but the banner does not, id is R.id.shimmerPurchaseNonTelcoDetailBanner
    // when the block exits.
    missingId: {
      id = R.id.groupPurchaseNonTelcoDetailShimmer;
      Group groupPurchaseNonTelcoDetailShimmer = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchaseNonTelcoDetailShimmer == null) {
        break missingId;
      }

      id = R.id.group_purchase_non_telco_personalize_shimmer;
      Group groupPurchaseNonTelcoPersonalizeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchaseNonTelcoPersonalizeShimmer == null) {
        break missingId;
      }

      id = R.id.guidelinePurchaseNonTelcoDetailForm;
      Guideline guidelinePurchaseNonTelcoDetailForm = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePurchaseNonTelcoDetailForm == null) {
        break missingId;
      }

      id = R.id.guidelinePurchaseNonTelcoDetailItem;
      Guideline guidelinePurchaseNonTelcoDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePurchaseNonTelcoDetailItem == null) {
        break missingId;
      }

      id = R.id.shimmerPurchaseNonTelcoDetailBanner;
      View shimmerPurchaseNonTelcoDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPurchaseNonTelcoDetailBanner == null) {
        break missingId;
      }

      id = R.id.shimmerPurchaseNonTelcoDetailDescriptionForm;
      View shimmerPurchaseNonTelcoDetailDescriptionForm = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPurchaseNonTelcoDetailDescriptionForm == null) {
        break missingId;
      }

      id = R.id.shimmerPurchaseNonTelcoDetailForm;
      View shimmerPurchaseNonTelcoDetailForm = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPurchaseNonTelcoDetailForm == null) {
        break missingId;
      }

      id = R.id.shimmerPurchaseNonTelcoDetailTitleForm;
      View shimmerPurchaseNonTelcoDetailTitleForm = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPurchaseNonTelcoDetailTitleForm == null) {
        break missingId;
      }

      id = R.id.shimmerPurchaseNonTelcoItem1;
      View shimmerPurchaseNonTelcoItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPurchaseNonTelcoItem1 == null) {
        break missingId;
      }

      id = R.id.shimmerPurchaseNonTelcoItem2;
      View shimmerPurchaseNonTelcoItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPurchaseNonTelcoItem2 == null) {
        break missingId;
      }

      id = R.id.shimmerPurchaseNonTelcoItemCategory;
      View shimmerPurchaseNonTelcoItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPurchaseNonTelcoItemCategory == null) {
        break missingId;
      }

      id = R.id.shimmerPurchaseNonTelcoSelectItemDescription;
      View shimmerPurchaseNonTelcoSelectItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPurchaseNonTelcoSelectItemDescription == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a ConstraintLayout, even though every child was found.
      return new PurchaseNonTelcoShimmerBinding((ConstraintLayout) rootView,
          groupPurchaseNonTelcoDetailShimmer, groupPurchaseNonTelcoPersonalizeShimmer,
          guidelinePurchaseNonTelcoDetailForm, guidelinePurchaseNonTelcoDetailItem,
          shimmerPurchaseNonTelcoDetailBanner, shimmerPurchaseNonTelcoDetailDescriptionForm,
          shimmerPurchaseNonTelcoDetailForm, shimmerPurchaseNonTelcoDetailTitleForm,
          shimmerPurchaseNonTelcoItem1, shimmerPurchaseNonTelcoItem2,
          shimmerPurchaseNonTelcoItemCategory, shimmerPurchaseNonTelcoSelectItemDescription);
    }
    // getResourceName returns the package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/shimmerPurchaseNonTelcoItem2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise of bind, and no partial binding
    // is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
