package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

/**
 * Binding for a limited-offer layout with three required views. imageIcon, textCountdown and
 * textTitle hold the views with IDs img_icon_limited_offer, txt_countdown_limited_offer and
 * txt_limited_offer_title.
 */
public final class LimitedOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TranslationTextView textTitle;

  private LimitedOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIconLimitedOffer, @NonNull TextView txtCountdownLimitedOffer,
      @NonNull TranslationTextView txtLimitedOfferTitle) {
    this.rootView = rootView;
    this.imageIcon = imgIconLimitedOffer;
    this.textCountdown = txtCountdownLimitedOffer;
    this.textTitle = txtLimitedOfferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing ID. The icon is checked first, then the
   * countdown, then the title. rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static LimitedOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_icon_limited_offer;
      ImageView imgIconLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgIconLimitedOffer == null) {
        break missingId;
      }

      id = R.id.txt_countdown_limited_offer;
      TextView txtCountdownLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdownLimitedOffer == null) {
        break missingId;
      }

      id = R.id.txt_limited_offer_title;
      TranslationTextView txtLimitedOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitedOfferTitle == null) {
        break missingId;
      }

      return new LimitedOfferBinding((ConstraintLayout) rootView, imgIconLimitedOffer,
          txtCountdownLimitedOffer, txtLimitedOfferTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
