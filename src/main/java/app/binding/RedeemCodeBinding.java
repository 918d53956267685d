/*
 * Binds a redeem-code layout made of a translated redeem button, two container layouts, a code
 * input field and a ticket image, all children of a ConstraintLayout root. bind checks the five
 * ids in a fixed order and builds the binding only when every one resolves. Otherwise the first
 * absent id is turned into its resource name and thrown in a NullPointerException. Both containers
 * are separate children found by id, not the root itself.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;

public final class RedeemCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationMaterialButton btnRedeem;

  @NonNull
  public final ConstraintLayout containerRedeemButton;

  @NonNull
  public final ConstraintLayout containerRedeemTitle;

  @NonNull
  public final EditText edtRedeemCode;

  @NonNull
  public final ImageView ivTicket;

  private RedeemCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationMaterialButton btnRedeem,
      @NonNull ConstraintLayout containerRedeemButton,
      @NonNull ConstraintLayout containerRedeemTitle, @NonNull EditText edtRedeemCode,
      @NonNull ImageView ivTicket) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.containerRedeemButton = containerRedeemButton;
    this.containerRedeemTitle = containerRedeemTitle;
    this.edtRedeemCode = edtRedeemCode;
    this.ivTicket = ivTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is btnRedeem, containerRedeemButton, containerRedeemTitle, edtRedeemCode,
    // ivTicket. If, for example, the button and the input are both missing, only btnRedeem is
    // reported.
    missingId: {
      id = R.id.btnRedeem;
      TranslationMaterialButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.containerRedeemButton;
      ConstraintLayout containerRedeemButton = ViewBindings.findChildViewById(rootView, id);
      if (containerRedeemButton == null) {
        break missingId;
      }

      id = R.id.containerRedeemTitle;
      ConstraintLayout containerRedeemTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerRedeemTitle == null) {
        break missingId;
      }

      id = R.id.edtRedeemCode;
      EditText edtRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (edtRedeemCode == null) {
        break missingId;
      }

      id = R.id.ivTicket;
      ImageView ivTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTicket == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a
      // ConstraintLayout is detected last, as a ClassCastException.
      return new RedeemCodeBinding((ConstraintLayout) rootView, btnRedeem, containerRedeemButton,
          containerRedeemTitle, edtRedeemCode, ivTicket);
    }
    // id holds the id whose lookup returned null, and getResourceName expands it to
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
