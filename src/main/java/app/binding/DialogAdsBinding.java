/*
 * Holds typed references to the views of the dialog_ads layout, whose root is a NativeAdView from
 * the Google Mobile Ads SDK. inflate builds the tree and passes the root to bind. bind looks up
 * each required child in turn, binds the two included sub-layouts through their own bind methods,
 * and constructs the object only when every view is found. The root is exposed twice, since
 * getRoot and the nativeAdview field return the same object. A missing view ends bind with a
 * NullPointerException that names the first ID that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class DialogAdsBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so getRoot gives callers the ad container without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TranslationTextView adAdvertiser;

  @NonNull
  public final TranslationTextView adBody;

  @NonNull
  public final TranslationMaterialButton adCallToAction;

  @NonNull
  public final ImageButton adClose;

  @NonNull
  public final TranslationTextView adHeadline;

  @NonNull
  public final TranslationTextView adPrice;

  @NonNull
  public final RatingBar adRating;

  @NonNull
  public final TranslationTextView adStore;

  @NonNull
  public final TranslationTextView adText;

  @NonNull
  public final WebView adWebview;

  @NonNull
  public final LinearLayout adWebviewMain;

  @NonNull
  public final ImageView addAppIcon;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final MediaView mediaView;

  /**
   * Not a child view: bind fills it with the root itself, so it and getRoot refer to one object.
   */
  @NonNull
  public final NativeAdView nativeAdview;

  /**
   * Included sub-layout bound through YoutubePopupBinding.bind; its own views are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final YoutubePopupBinding popupVideoView;

  @NonNull
  public final ShimmerFrameLayout shimmerAdsMain;

  @NonNull
  public final PlaceholderViewBinding shimmerAdsView;

  private DialogAdsBinding(@NonNull NativeAdView rootView,
      @NonNull TranslationTextView adAdvertiser, @NonNull TranslationTextView adBody,
      @NonNull TranslationMaterialButton adCallToAction, @NonNull ImageButton adClose,
      @NonNull TranslationTextView adHeadline, @NonNull TranslationTextView adPrice,
      @NonNull RatingBar adRating, @NonNull TranslationTextView adStore,
      @NonNull TranslationTextView adText, @NonNull WebView adWebview,
      @NonNull LinearLayout adWebviewMain, @NonNull ImageView addAppIcon,
      @NonNull LinearLayout dialogView, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdview, @NonNull YoutubePopupBinding popupVideoView,
      @NonNull ShimmerFrameLayout shimmerAdsMain, @NonNull PlaceholderViewBinding shimmerAdsView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adClose = adClose;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adRating = adRating;
    this.adStore = adStore;
    this.adText = adText;
    this.adWebview = adWebview;
    this.adWebviewMain = adWebviewMain;
    this.addAppIcon = addAppIcon;
    this.dialogView = dialogView;
    this.mediaView = mediaView;
    this.nativeAdview = nativeAdview;
    this.popupVideoView = popupVideoView;
    this.shimmerAdsMain = shimmerAdsMain;
    this.shimmerAdsView = shimmerAdsView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload here. The root is inflated unattached, with parent supplying
   * LayoutParams, and added by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message names the missing view.
    int id;
    // A failed check breaks out to the throw below with id still set to the view that was not
    // found; success returns from inside the block.
    missingId: {
      id = R.id.ad_advertiser;
      TranslationTextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TranslationTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TranslationMaterialButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_close;
      ImageButton adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TranslationTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TranslationTextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_rating;
      RatingBar adRating = ViewBindings.findChildViewById(rootView, id);
      if (adRating == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TranslationTextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.ad_text;
      TranslationTextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.ad_webview;
      WebView adWebview = ViewBindings.findChildViewById(rootView, id);
      if (adWebview == null) {
        break missingId;
      }

      id = R.id.ad_webview_main;
      LinearLayout adWebviewMain = ViewBindings.findChildViewById(rootView, id);
      if (adWebviewMain == null) {
        break missingId;
      }

      id = R.id.add_app_icon;
      ImageView addAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (addAppIcon == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      LinearLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because findChildViewById searches only
      // descendants. id is not updated, so a root that is not a NativeAdView throws
      // ClassCastException instead of the missing-view message, before the remaining lookups run.
      NativeAdView nativeAdview = (NativeAdView) rootView;

      id = R.id.popupVideoView;
      View popupVideoView = ViewBindings.findChildViewById(rootView, id);
      if (popupVideoView == null) {
        break missingId;
      }
      // This runs before the shimmer lookups. If the included popup layout lacks one of its own
      // views, YoutubePopupBinding.bind throws with that child's ID, and the later IDs here are
      // never checked.
      YoutubePopupBinding bindingPopupVideoView = YoutubePopupBinding.bind(popupVideoView);

      id = R.id.shimmer_ads_main;
      ShimmerFrameLayout shimmerAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdsMain == null) {
        break missingId;
      }

      id = R.id.shimmer_ads_view;
      // Looked up as a plain View because it is an include; the typed binding is made from it on
      // the next line.
      View shimmerAdsView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdsView == null) {
        break missingId;
      }
      PlaceholderViewBinding bindingShimmerAdsView = PlaceholderViewBinding.bind(shimmerAdsView);

      // The same cast root is passed both as rootView and as nativeAdview.
      return new DialogAdsBinding((NativeAdView) rootView, adAdvertiser, adBody, adCallToAction,
          adClose, adHeadline, adPrice, adRating, adStore, adText, adWebview, adWebviewMain,
          addAppIcon, dialogView, mediaView, nativeAdview, bindingPopupVideoView, shimmerAdsMain,
          bindingShimmerAdsView);
    }
    // Resolves the numeric ID to its resource name; a missing media view, for example, yields a
    // message ending in :id/media_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
