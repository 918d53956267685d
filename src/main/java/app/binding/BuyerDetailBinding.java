/*
 * Holds typed references to the children of a layout whose root is a LinearLayout: four
 * ConstraintLayout sections, eight TextViews named as title and value pairs, and three separators
 * held as nested bindings. The only way to get an instance is bind, which looks up each required
 * child of an already inflated root. It wraps each separator view and passes everything to the
 * private constructor. getRoot then returns that same root. Every field is final, so a binding
 * stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

public final class BuyerDetailBinding implements ViewBinding {
  /**
   * The root given to bind, narrowed to LinearLayout. It is kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBuyerEmailSection;

  @NonNull
  public final ConstraintLayout layoutBuyerPaymentMethodSection;

  @NonNull
  public final ConstraintLayout layoutBuyerProfileNameSection;

  @NonNull
  public final ConstraintLayout layoutBuyerPurchaseIDSection;

  /**
   * Each separator is stored as the binding returned by ComponentHorizontalLineBinding.bind for
   * its view, not as the raw View. This applies to separatorEmail and separatorMaymentMethod below
   * as well.
   */
  @NonNull
  public final ComponentHorizontalLineBinding separatorBuyerProfile;

  @NonNull
  public final ComponentHorizontalLineBinding separatorEmail;

  @NonNull
  public final ComponentHorizontalLineBinding separatorMaymentMethod;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final TextView tvPaymentMethodValue;

  @NonNull
  public final TextView tvProfileNameTitle;

  @NonNull
  public final TextView tvProfileNameValue;

  @NonNull
  public final TextView tvPurchaseIDTitle;

  @NonNull
  public final TextView tvPurchaseIDValue;

  private BuyerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutBuyerEmailSection,
      @NonNull ConstraintLayout layoutBuyerPaymentMethodSection,
      @NonNull ConstraintLayout layoutBuyerProfileNameSection,
      @NonNull ConstraintLayout layoutBuyerPurchaseIDSection,
      @NonNull ComponentHorizontalLineBinding separatorBuyerProfile,
      @NonNull ComponentHorizontalLineBinding separatorEmail,
      @NonNull ComponentHorizontalLineBinding separatorMaymentMethod,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvEmailValue,
      @NonNull TextView tvPaymentMethodTitle, @NonNull TextView tvPaymentMethodValue,
      @NonNull TextView tvProfileNameTitle, @NonNull TextView tvProfileNameValue,
      @NonNull TextView tvPurchaseIDTitle, @NonNull TextView tvPurchaseIDValue) {
    this.rootView = rootView;
    this.layoutBuyerEmailSection = layoutBuyerEmailSection;
    this.layoutBuyerPaymentMethodSection = layoutBuyerPaymentMethodSection;
    this.layoutBuyerProfileNameSection = layoutBuyerProfileNameSection;
    this.layoutBuyerPurchaseIDSection = layoutBuyerPurchaseIDSection;
    this.separatorBuyerProfile = separatorBuyerProfile;
    this.separatorEmail = separatorEmail;
    this.separatorMaymentMethod = separatorMaymentMethod;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailValue = tvEmailValue;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvPaymentMethodValue = tvPaymentMethodValue;
    this.tvProfileNameTitle = tvProfileNameTitle;
    this.tvProfileNameValue = tvProfileNameValue;
    this.tvPurchaseIDTitle = tvPurchaseIDTitle;
    this.tvPurchaseIDValue = tvPurchaseIDValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from an inflated root by looking up each required id in a fixed order. The
   * first lookup that returns null ends the search and becomes a NullPointerException naming that
   * id. For example, if tvEmailTitle and tvPurchaseIDValue are both absent, the message names only
   * tvEmailTitle, because it is checked first. A view that exists under an id but has another type
   * fails the implicit cast with a ClassCastException instead.
   */
  @NonNull
  public static BuyerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that a failed lookup leaves it holding exactly the
      // missing id when the break leaves the block.
      id = R.id.layoutBuyerEmailSection;
      ConstraintLayout layoutBuyerEmailSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyerEmailSection == null) {
        break missingId;
      }

      id = R.id.layoutBuyerPaymentMethodSection;
      ConstraintLayout layoutBuyerPaymentMethodSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyerPaymentMethodSection == null) {
        break missingId;
      }

      id = R.id.layoutBuyerProfileNameSection;
      ConstraintLayout layoutBuyerProfileNameSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyerProfileNameSection == null) {
        break missingId;
      }

      id = R.id.layoutBuyerPurchaseIDSection;
      ConstraintLayout layoutBuyerPurchaseIDSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyerPurchaseIDSection == null) {
        break missingId;
      }

      id = R.id.separatorBuyerProfile;
      View separatorBuyerProfile = ViewBindings.findChildViewById(rootView, id);
      if (separatorBuyerProfile == null) {
        break missingId;
      }
      // The separator is wrapped only after it is known to be non-null.
      // ComponentHorizontalLineBinding.bind receives the separator view itself as its root.
      ComponentHorizontalLineBinding binding_separatorBuyerProfile = ComponentHorizontalLineBinding.bind(separatorBuyerProfile);

      id = R.id.separatorEmail;
      View separatorEmail = ViewBindings.findChildViewById(rootView, id);
      if (separatorEmail == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding binding_separatorEmail = ComponentHorizontalLineBinding.bind(separatorEmail);

      id = R.id.separatorMaymentMethod;
      View separatorMaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (separatorMaymentMethod == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding binding_separatorMaymentMethod = ComponentHorizontalLineBinding.bind(separatorMaymentMethod);

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvEmailValue;
      TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodTitle;
      TextView tvPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodValue;
      TextView tvPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodValue == null) {
        break missingId;
      }

      id = R.id.tvProfileNameTitle;
      TextView tvProfileNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNameTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileNameValue;
      TextView tvProfileNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNameValue == null) {
        break missingId;
      }

      id = R.id.tvPurchaseIDTitle;
      TextView tvPurchaseIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseIDTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchaseIDValue;
      TextView tvPurchaseIDValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseIDValue == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout. Any other root type throws a
      // ClassCastException here, even though every child was found.
      return new BuyerDetailBinding((LinearLayout) rootView, layoutBuyerEmailSection,
          layoutBuyerPaymentMethodSection, layoutBuyerProfileNameSection,
          layoutBuyerPurchaseIDSection, binding_separatorBuyerProfile, binding_separatorEmail,
          binding_separatorMaymentMethod, tvEmailTitle, tvEmailValue, tvPaymentMethodTitle,
          tvPaymentMethodValue, tvProfileNameTitle, tvProfileNameValue, tvPurchaseIDTitle,
          tvPurchaseIDValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry), so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
