/*
 * Binds the card that shows a promo status on a product purchase: an icon, an applied message, a
 * learn-more link and the promo's name. The root view is itself a MaterialCardView and is exposed
 * twice, through getRoot and as promoAppliedLayout, so both refer to the same object. Only bind is
 * offered, so the caller must supply an already inflated card. bind checks each child in a fixed
 * order and either returns an instance or throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class PurchaseProductPromoStatusBinding implements ViewBinding {
  /**
   * Same object as promoAppliedLayout once bind succeeds, so changing one changes the other.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imagePurchaseProductPromoStatusIcon;

  @NonNull
  public final MaterialCardView promoAppliedLayout;

  @NonNull
  public final TranslationTextView textPurchaseProductPromoStatusApplied;

  @NonNull
  public final TranslationTextView textPurchaseProductPromoStatusAppliedLearnMore;

  @NonNull
  public final TextView textPurchaseProductPromoStatusAppliedName;

  private PurchaseProductPromoStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imagePurchaseProductPromoStatusIcon, @NonNull MaterialCardView promoAppliedLayout,
      @NonNull TranslationTextView textPurchaseProductPromoStatusApplied,
      @NonNull TranslationTextView textPurchaseProductPromoStatusAppliedLearnMore,
      @NonNull TextView textPurchaseProductPromoStatusAppliedName) {
    this.rootView = rootView;
    this.imagePurchaseProductPromoStatusIcon = imagePurchaseProductPromoStatusIcon;
    this.promoAppliedLayout = promoAppliedLayout;
    this.textPurchaseProductPromoStatusApplied = textPurchaseProductPromoStatusApplied;
    this.textPurchaseProductPromoStatusAppliedLearnMore = textPurchaseProductPromoStatusAppliedLearnMore;
    this.textPurchaseProductPromoStatusAppliedName = textPurchaseProductPromoStatusAppliedName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseProductPromoStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is updated only for lookups. The cast below does not touch it, so a break always reports
    // one of the four child IDs.
    missingId: {
      // The icon is checked before the root is cast. A root that is not a MaterialCardView but
      // lacks this icon therefore reports the missing ID rather than a ClassCastException.
      id = R.id.imagePurchaseProductPromoStatusIcon;
      ImageView imagePurchaseProductPromoStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePurchaseProductPromoStatusIcon == null) {
        break missingId;
      }

      // The root card itself is the promo layout
      MaterialCardView promoAppliedLayout = (MaterialCardView) rootView;

      id = R.id.textPurchaseProductPromoStatusApplied;
      TranslationTextView textPurchaseProductPromoStatusApplied = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaseProductPromoStatusApplied == null) {
        break missingId;
      }

      id = R.id.textPurchaseProductPromoStatusAppliedLearnMore;
      TranslationTextView textPurchaseProductPromoStatusAppliedLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaseProductPromoStatusAppliedLearnMore == null) {
        break missingId;
      }

      id = R.id.textPurchaseProductPromoStatusAppliedName;
      TextView textPurchaseProductPromoStatusAppliedName = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaseProductPromoStatusAppliedName == null) {
        break missingId;
      }

      // rootView is cast a second time here. It yields the same card already held in
      // promoAppliedLayout.
      return new PurchaseProductPromoStatusBinding((MaterialCardView) rootView,
          imagePurchaseProductPromoStatusIcon, promoAppliedLayout, textPurchaseProductPromoStatusApplied,
          textPurchaseProductPromoStatusAppliedLearnMore, textPurchaseProductPromoStatusAppliedName);
    }
    // Reached only through a break. For example, with the icon and the applied text present but
    // the learn-more link absent, id still holds textPurchaseProductPromoStatusAppliedLearnMore,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
