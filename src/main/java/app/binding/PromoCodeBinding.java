/*
 * Binds an already-inflated promo code row and has no inflate method, so callers pass in a view
 * from a layout they inflated or included elsewhere. bind checks five required children in a fixed
 * order. It returns a binding whose root and promoCodeLayout fields hold the same ConstraintLayout
 * object, the root view itself. A missing child stops the chain and raises an exception naming
 * that child's resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class PromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final ConstraintLayout promoCodeLayout;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView iconCode;

  @NonNull
  public final ImageView iconRightArrow;

  @NonNull
  public final TranslationTextView promoCodeText;

  private PromoCodeBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrierIcon,
      @NonNull ConstraintLayout dgPromoCodeLayout, @NonNull ImageView imgIconCheck,
      @NonNull ImageView imgIconCode, @NonNull ImageView imgIconRightArrow,
      @NonNull TranslationTextView txtDgPromoCode) {
    this.root = root;
    this.barrierIcon = barrierIcon;
    this.promoCodeLayout = dgPromoCodeLayout;
    this.iconCheck = imgIconCheck;
    this.iconCode = imgIconCode;
    this.iconRightArrow = imgIconRightArrow;
    this.promoCodeText = txtDgPromoCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the end of this block. Since id is reassigned before each
    // lookup, after a break it identifies exactly the child that came back null.
    missingId: {
      id = R.id.barrier_icon;
      Barrier barrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (barrierIcon == null) {
        break missingId;
      }

      // The root doubles as the promo code layout and is not searched for. The cast throws
      // ClassCastException if the passed view is not a ConstraintLayout.
      ConstraintLayout promoCodeLayout = (ConstraintLayout) rootView;

      id = R.id.img_icon_check;
      ImageView imgIconCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgIconCheck == null) {
        break missingId;
      }

      id = R.id.img_icon_code;
      ImageView imgIconCode = ViewBindings.findChildViewById(rootView, id);
      if (imgIconCode == null) {
        break missingId;
      }

      id = R.id.img_icon_right_arrow;
      ImageView imgIconRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgIconRightArrow == null) {
        break missingId;
      }

      id = R.id.txt_dg_promo_code;
      TranslationTextView txtDgPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDgPromoCode == null) {
        break missingId;
      }

      return new PromoCodeBinding((ConstraintLayout) rootView, barrierIcon, promoCodeLayout,
          imgIconCheck, imgIconCode, imgIconRightArrow, txtDgPromoCode);
    }
    // getResourceName returns the fully qualified package:type/entry name, which keeps the message
    // readable in crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
