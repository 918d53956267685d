/*
 * Holds typed references to the views of the activity_v3_topup layout, so callers reach them
 * without repeated findViewById calls. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind walks that tree once, looks up every required child by ID, wraps
 * each included sub-layout in that layout's own binding, and hands everything to the private
 * constructor. The constructor is private and is called only after every lookup has returned a
 * view, so a constructed instance holds no null field. Otherwise bind throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.VerticalSwipeRefreshLayout;

public final class ActivityV3TopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so a layout whose root
   * is another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * This and the other *Binding fields wrap included sub-layouts rather than plain views; their
   * children are reached through these objects, and each was checked by its own bind when this
   * binding was made.
   */
  @NonNull
  public final DgWalletBinding bannerDgDiamond;

  @NonNull
  public final AppBarToolbarBinding componentActionBar;

  @NonNull
  public final ConstraintLayout containerTopup;

  @NonNull
  public final BrowseVoucherBinding layoutBrowseVoucher;

  @NonNull
  public final MerchandiseBinding layoutMerchandise;

  @NonNull
  public final RedeemCodeBinding layoutRedeemVoucher;

  @NonNull
  public final TopupBannerBinding layoutTopupBanner;

  @NonNull
  public final FlashSaleSliderBinding layoutTopupFlashSale;

  @NonNull
  public final FooterInfoBinding layoutTopupInfo;

  @NonNull
  public final NestedScrollView svTopup;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeContainer;

  private ActivityV3TopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull DgWalletBinding bannerDgDiamond, @NonNull AppBarToolbarBinding componentActionBar,
      @NonNull ConstraintLayout containerTopup, @NonNull BrowseVoucherBinding layoutBrowseVoucher,
      @NonNull MerchandiseBinding layoutMerchandise, @NonNull RedeemCodeBinding layoutRedeemVoucher,
      @NonNull TopupBannerBinding layoutTopupBanner,
      @NonNull FlashSaleSliderBinding layoutTopupFlashSale,
      @NonNull FooterInfoBinding layoutTopupInfo, @NonNull NestedScrollView svTopup,
      @NonNull VerticalSwipeRefreshLayout swipeContainer) {
    this.root = rootView;
    this.bannerDgDiamond = bannerDgDiamond;
    this.componentActionBar = componentActionBar;
    this.containerTopup = containerTopup;
    this.layoutBrowseVoucher = layoutBrowseVoucher;
    this.layoutMerchandise = layoutMerchandise;
    this.layoutRedeemVoucher = layoutRedeemVoucher;
    this.layoutTopupBanner = layoutTopupBanner;
    this.layoutTopupFlashSale = layoutTopupFlashSale;
    this.layoutTopupInfo = layoutTopupInfo;
    this.svTopup = svTopup;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityV3TopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build LayoutParams from, so the root's layout_
    // attributes in the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityV3TopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand; parent is
    // still passed so the inflater can build matching LayoutParams. parent is dereferenced only
    // when attachToParent is true, so a null parent works only with false.
    View root = inflater.inflate(R.layout.activity_v3_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityV3TopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message names the missing view.
    int id;
    // Control leaves this labelled block either by the break or by falling past a failed null
    // check in the nested ifs; both paths reach the throw below, with id holding the last ID
    // looked up, which is the one not found.
    missingId: {
      id = R.id.banner_dg_diamond;
      // findChildViewById searches only the root's descendants, so none of these fields can be the
      // root itself.
      View bannerDgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (bannerDgDiamond != null) {
        // The nested bind runs before the next lookup and throws by itself if the included layout
        // lacks one of its own views, so such a failure names a child of the include, not an ID
        // from this layout.
        DgWalletBinding bindingBannerDgDiamond = DgWalletBinding.bind(bannerDgDiamond);
        id = R.id.component_action_bar;
        View componentActionBar = ViewBindings.findChildViewById(rootView, id);
        if (componentActionBar != null) {
          AppBarToolbarBinding bindingComponentActionBar = AppBarToolbarBinding.bind(componentActionBar);
          id = R.id.containerTopup;
          // findChildViewById is generic, so this typed assignment casts; a view of another class
          // under this ID throws ClassCastException instead of taking the missing-view path.
          ConstraintLayout containerTopup = ViewBindings.findChildViewById(rootView, id);
          if (containerTopup == null) {
            break missingId;
          }
          id = R.id.layoutBrowseVoucher;
          View layoutBrowseVoucher = ViewBindings.findChildViewById(rootView, id);
          if (layoutBrowseVoucher != null) {
            BrowseVoucherBinding bindingLayoutBrowseVoucher = BrowseVoucherBinding.bind(layoutBrowseVoucher);
            id = R.id.layoutMerchandise;
            View layoutMerchandise = ViewBindings.findChildViewById(rootView, id);
            if (layoutMerchandise != null) {
              MerchandiseBinding bindingLayoutMerchandise = MerchandiseBinding.bind(layoutMerchandise);
              id = R.id.layoutRedeemVoucher;
              View layoutRedeemVoucher = ViewBindings.findChildViewById(rootView, id);
              if (layoutRedeemVoucher != null) {
                RedeemCodeBinding bindingLayoutRedeemVoucher = RedeemCodeBinding.bind(layoutRedeemVoucher);
                id = R.id.layoutTopupBanner;
                View layoutTopupBanner = ViewBindings.findChildViewById(rootView, id);
                if (layoutTopupBanner != null) {
                  TopupBannerBinding bindingLayoutTopupBanner = TopupBannerBinding.bind(layoutTopupBanner);
                  id = R.id.layoutTopupFlashSale;
                  View layoutTopupFlashSale = ViewBindings.findChildViewById(rootView, id);
                  if (layoutTopupFlashSale != null) {
                    FlashSaleSliderBinding bindingLayoutTopupFlashSale = FlashSaleSliderBinding.bind(layoutTopupFlashSale);
                    id = R.id.layoutTopupInfo;
                    View layoutTopupInfo = ViewBindings.findChildViewById(rootView, id);
                    if (layoutTopupInfo != null) {
                      FooterInfoBinding bindingLayoutTopupInfo = FooterInfoBinding.bind(layoutTopupInfo);
                      id = R.id.svTopup;
                      NestedScrollView svTopup = ViewBindings.findChildViewById(rootView, id);
                      if (svTopup != null) {
                        id = R.id.swipe_container;
                        VerticalSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
                        if (swipeContainer != null) {
                          // Reached only when all eleven lookups succeeded.
                          return new ActivityV3TopupBinding((ConstraintLayout) rootView,
                              bindingBannerDgDiamond, bindingComponentActionBar, containerTopup,
                              bindingLayoutBrowseVoucher, bindingLayoutMerchandise, bindingLayoutRedeemVoucher,
                              bindingLayoutTopupBanner, bindingLayoutTopupFlashSale, bindingLayoutTopupInfo,
                              svTopup, swipeContainer);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its full resource name; a missing svTopup, for
    // example, gives a message ending in :id/svTopup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
