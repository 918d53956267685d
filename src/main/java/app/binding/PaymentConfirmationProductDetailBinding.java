package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;

/**
 * Holds the product detail of the payment confirmation: the telco and the non-telco layouts.
 */
public final class PaymentConfirmationProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentConfirmationSectionBinding bonusSection;

  @NonNull
  public final PaymentConfirmationSectionBinding discountSection;

  @NonNull
  public final Group nonTelcoGroup;

  @NonNull
  public final ConstraintLayout nonTelcoIdSection;

  @NonNull
  public final TextView nonTelcoItemName;

  @NonNull
  public final ConstraintLayout nonTelcoLayout;

  @NonNull
  public final ImageView nonTelcoLogo;

  @NonNull
  public final TextView nonTelcoNote;

  @NonNull
  public final TextView nonTelcoPrice;

  @NonNull
  public final TextView nonTelcoTitle;

  @NonNull
  public final TextView telcoItemName;

  @NonNull
  public final ConstraintLayout telcoLayout;

  @NonNull
  public final ImageView telcoLogo;

  @NonNull
  public final TextView telcoPhone;

  @NonNull
  public final TextView telcoPrice;

  @NonNull
  public final TextView telcoTitle;

  @NonNull
  public final View loadingView;

  private PaymentConfirmationProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull PaymentConfirmationSectionBinding bonusSection, @NonNull PaymentConfirmationSectionBinding discountSection, @NonNull Group nonTelcoGroup, @NonNull ConstraintLayout nonTelcoIdSection, @NonNull TextView nonTelcoItemName, @NonNull ConstraintLayout nonTelcoLayout, @NonNull ImageView nonTelcoLogo, @NonNull TextView nonTelcoNote, @NonNull TextView nonTelcoPrice, @NonNull TextView nonTelcoTitle, @NonNull TextView telcoItemName, @NonNull ConstraintLayout telcoLayout, @NonNull ImageView telcoLogo, @NonNull TextView telcoPhone, @NonNull TextView telcoPrice, @NonNull TextView telcoTitle, @NonNull View loadingView) {
    this.rootView = rootView;
    this.bonusSection = bonusSection;
    this.discountSection = discountSection;
    this.nonTelcoGroup = nonTelcoGroup;
    this.nonTelcoIdSection = nonTelcoIdSection;
    this.nonTelcoItemName = nonTelcoItemName;
    this.nonTelcoLayout = nonTelcoLayout;
    this.nonTelcoLogo = nonTelcoLogo;
    this.nonTelcoNote = nonTelcoNote;
    this.nonTelcoPrice = nonTelcoPrice;
    this.nonTelcoTitle = nonTelcoTitle;
    this.telcoItemName = telcoItemName;
    this.telcoLayout = telcoLayout;
    this.telcoLogo = telcoLogo;
    this.telcoPhone = telcoPhone;
    this.telcoPrice = telcoPrice;
    this.telcoTitle = telcoTitle;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentConfirmationProductDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonus_section;
      View bonusSection = ViewBindings.findChildViewById(rootView, id);
      if (bonusSection == null) {
        break missingId;
      }
      PaymentConfirmationSectionBinding binding_bonusSection = PaymentConfirmationSectionBinding.bind(bonusSection);

      id = R.id.discount_section;
      View discountSection = ViewBindings.findChildViewById(rootView, id);
      if (discountSection == null) {
        break missingId;
      }
      PaymentConfirmationSectionBinding binding_discountSection = PaymentConfirmationSectionBinding.bind(discountSection);

      id = R.id.non_telco_group;
      Group nonTelcoGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonTelcoGroup == null) {
        break missingId;
      }

      id = R.id.non_telco_id_section;
      ConstraintLayout nonTelcoIdSection = ViewBindings.findChildViewById(rootView, id);
      if (nonTelcoIdSection == null) {
        break missingId;
      }

      id = R.id.non_telco_item_name;
      TextView nonTelcoItemName = ViewBindings.findChildViewById(rootView, id);
      if (nonTelcoItemName == null) {
        break missingId;
      }

      id = R.id.non_telco_layout;
      ConstraintLayout nonTelcoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonTelcoLayout == null) {
        break missingId;
      }

      id = R.id.non_telco_logo;
      ImageView nonTelcoLogo = ViewBindings.findChildViewById(rootView, id);
      if (nonTelcoLogo == null) {
        break missingId;
      }

      id = R.id.non_telco_note;
      TextView nonTelcoNote = ViewBindings.findChildViewById(rootView, id);
      if (nonTelcoNote == null) {
        break missingId;
      }

      id = R.id.non_telco_price;
      TextView nonTelcoPrice = ViewBindings.findChildViewById(rootView, id);
      if (nonTelcoPrice == null) {
        break missingId;
      }

      id = R.id.non_telco_title;
      TextView nonTelcoTitle = ViewBindings.findChildViewById(rootView, id);
      if (nonTelcoTitle == null) {
        break missingId;
      }

      id = R.id.telco_item_name;
      TextView telcoItemName = ViewBindings.findChildViewById(rootView, id);
      if (telcoItemName == null) {
        break missingId;
      }

      id = R.id.telco_layout;
      ConstraintLayout telcoLayout = ViewBindings.findChildViewById(rootView, id);
      if (telcoLayout == null) {
        break missingId;
      }

      id = R.id.telco_logo;
      ImageView telcoLogo = ViewBindings.findChildViewById(rootView, id);
      if (telcoLogo == null) {
        break missingId;
      }

      id = R.id.telco_phone;
      TextView telcoPhone = ViewBindings.findChildViewById(rootView, id);
      if (telcoPhone == null) {
        break missingId;
      }

      id = R.id.telco_price;
      TextView telcoPrice = ViewBindings.findChildViewById(rootView, id);
      if (telcoPrice == null) {
        break missingId;
      }

      id = R.id.telco_title;
      TextView telcoTitle = ViewBindings.findChildViewById(rootView, id);
      if (telcoTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new PaymentConfirmationProductDetailBinding((ConstraintLayout) rootView, binding_bonusSection, binding_discountSection, nonTelcoGroup, nonTelcoIdSection, nonTelcoItemName, nonTelcoLayout, nonTelcoLogo, nonTelcoNote, nonTelcoPrice, nonTelcoTitle, telcoItemName, telcoLayout, telcoLogo, telcoPhone, telcoPrice, telcoTitle, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
