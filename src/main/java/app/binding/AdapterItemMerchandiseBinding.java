/*
 * Binds one merchandise card built from its layout: inflate creates the view under a given parent
 * and passes the root to bind, which collects the card, an image and two text views by id. Only
 * the three-argument inflate exists, so every caller states the parent and the attach choice
 * explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.co.obrolia.R;

public final class AdapterItemMerchandiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardMerch;

  @NonNull
  public final ImageView ivMerch;

  @NonNull
  public final TextView tvMerchName;

  @NonNull
  public final TextView tvMerchPrice;

  private AdapterItemMerchandiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardMerch, @NonNull ImageView ivMerch,
      @NonNull TextView tvMerchName, @NonNull TextView tvMerchPrice) {
    this.rootView = rootView;
    this.cardMerch = cardMerch;
    this.ivMerch = ivMerch;
    this.tvMerchName = tvMerchName;
    this.tvMerchPrice = tvMerchPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only lends layout params, and the caller decides when
    // the returned view is added to a container.
    View root = inflater.inflate(R.layout.adapter_item_v3_merchandise, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMerchandiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run card, image, name, then price; when several are absent, the one tried first is
      // the id reported.
      id = R.id.cardMerch;
      MaterialCardView cardMerch = ViewBindings.findChildViewById(rootView, id);
      if (cardMerch == null) {
        break missingId;
      }

      id = R.id.ivMerch;
      ImageView ivMerch = ViewBindings.findChildViewById(rootView, id);
      if (ivMerch == null) {
        break missingId;
      }

      id = R.id.tvMerchName;
      TextView tvMerchName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchName == null) {
        break missingId;
      }

      id = R.id.tvMerchPrice;
      TextView tvMerchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchPrice == null) {
        break missingId;
      }

      // cardMerch is a child found beneath the root, so the root and the card are distinct views;
      // the root itself must be a ConstraintLayout or the cast throws ClassCastException.
      return new AdapterItemMerchandiseBinding((ConstraintLayout) rootView, cardMerch, ivMerch,
          tvMerchName, tvMerchPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
