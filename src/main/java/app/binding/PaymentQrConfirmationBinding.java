/*
 * Binds a QR payment confirmation layout with a QR image, countdown, scan and title texts, an
 * open-app button, and two ConstraintLayout Groups that set the visibility of the views they
 * reference. bind checks each child ID in order and throws with the first missing ID's name. The
 * footer is built by passing the view4 child to ComponentHorizontalLineBinding.bind. The root view
 * serves both as the binding root and as the barcodeLayout field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;

public final class PaymentQrConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationMaterialButton buttonOpenApp;

  @NonNull
  public final ConstraintLayout barcodeLayout;

  @NonNull
  public final Group openAppSectionGroup;

  @NonNull
  public final Group qrSectionGroup;

  @NonNull
  public final ImageView paymentConfirmBarcode;

  @NonNull
  public final TranslationTextView qrCountdownText;

  @NonNull
  public final TranslationTextView scanFintechText;

  @NonNull
  public final TranslationTextView titleConfirmationText;

  @NonNull
  public final ComponentHorizontalLineBinding footerBinding;

  /**
   * Parameter names differ from the public fields they fill: btnOpenApp sets buttonOpenApp,
   * constraintLayout sets barcodeLayout, and so on. Arguments are matched by position, so keep
   * this order in step with the call in bind.
   */
  private PaymentQrConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationMaterialButton btnOpenApp, @NonNull ConstraintLayout constraintLayout,
      @NonNull Group groupOpenAppSection, @NonNull Group groupQRSection,
      @NonNull ImageView imagePaymentConfirmBarcode, @NonNull TranslationTextView tvQRCountdown,
      @NonNull TranslationTextView tvScanFintech,
      @NonNull TranslationTextView tvTitleConfirmationFintech,
      @NonNull ComponentHorizontalLineBinding footerBinding) {
    this.rootView = rootView;
    this.buttonOpenApp = btnOpenApp;
    this.barcodeLayout = constraintLayout;
    this.openAppSectionGroup = groupOpenAppSection;
    this.qrSectionGroup = groupQRSection;
    this.paymentConfirmBarcode = imagePaymentConfirmBarcode;
    this.qrCountdownText = tvQRCountdown;
    this.scanFintechText = tvScanFintech;
    this.titleConfirmationText = tvTitleConfirmationFintech;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentQrConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_open_app;
      TranslationMaterialButton btnOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenApp == null) {
        break missingId;
      }

      // No lookup happens here; barcodeLayout is the root itself cast to ConstraintLayout, so
      // barcodeLayout and getRoot return the same object.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Group lookups go through the same null check as ordinary views, so a missing Group also
      // aborts binding.
      id = R.id.groupOpenAppSection;
      Group groupOpenAppSection = ViewBindings.findChildViewById(rootView, id);
      if (groupOpenAppSection == null) {
        break missingId;
      }

      id = R.id.groupQRSection;
      Group groupQRSection = ViewBindings.findChildViewById(rootView, id);
      if (groupQRSection == null) {
        break missingId;
      }

      id = R.id.imagePaymentConfirmBarcode;
      ImageView imagePaymentConfirmBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imagePaymentConfirmBarcode == null) {
        break missingId;
      }

      id = R.id.tv_QR_Countdown;
      TranslationTextView tvQRCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvQRCountdown == null) {
        break missingId;
      }

      id = R.id.tv_scan_fintech;
      TranslationTextView tvScanFintech = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFintech == null) {
        break missingId;
      }

      id = R.id.tv_title_confirmation_fintech;
      TranslationTextView tvTitleConfirmationFintech = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmationFintech == null) {
        break missingId;
      }

      // view4 is fetched as a plain View only to be handed to the nested binding. If it is absent,
      // the error names view4's ID before ComponentHorizontalLineBinding.bind is ever called.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }
      ComponentHorizontalLineBinding footerBinding = ComponentHorizontalLineBinding.bind(view4);

      // The root is cast a second time here, giving the same reference already held in
      // constraintLayout.
      return new PaymentQrConfirmationBinding((ConstraintLayout) rootView, btnOpenApp,
          constraintLayout, groupOpenAppSection, groupQRSection, imagePaymentConfirmBarcode,
          tvQRCountdown, tvScanFintech, tvTitleConfirmationFintech, footerBinding);
    }
    // id is the last ID assigned before the break, so the message names whichever lookup failed
    // first, including view4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
