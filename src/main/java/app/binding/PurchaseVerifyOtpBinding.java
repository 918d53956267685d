/*
 * Binds the purchase verification layout, gathering a verify button, an embedded action bar, an
 * OtpView and five TranslationTextView fields into one object. inflate inflates the layout and
 * passes the root to bind. bind looks up the eight children in a fixed order and builds a nested
 * AppBarBinding4 from the action bar container as soon as it is found. Lookup stops at the first
 * absent child and throws, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.obrolia.R;
import id.co.obrolia.helper.custom_view.TranslationMaterialButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.salt.otpview.OtpView;

public final class PurchaseVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TranslationMaterialButton verifyButton;

  /**
   * This field holds a nested binding, not a view, and its own fields reach the action bar's
   * children. It is created by AppBarBinding4.bind on the component_action_bar child.
   */
  @NonNull
  public final AppBarBinding4 actionBar;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TranslationTextView countdown;

  @NonNull
  public final TranslationTextView inputOtp;

  @NonNull
  public final TranslationTextView inputOtpTitle;

  @NonNull
  public final TranslationTextView phoneNumber;

  @NonNull
  public final TranslationTextView resendOtp;

  private PurchaseVerifyOtpBinding(@NonNull ConstraintLayout root,
      @NonNull TranslationMaterialButton btnVerify, @NonNull AppBarBinding4 componentActionBar,
      @NonNull OtpView otpView, @NonNull TranslationTextView tvCountdown,
      @NonNull TranslationTextView tvInputOtp, @NonNull TranslationTextView tvInputOtpTitle,
      @NonNull TranslationTextView tvPhoneNumber, @NonNull TranslationTextView tvResendOtp) {
    this.root = root;
    this.verifyButton = btnVerify;
    this.actionBar = componentActionBar;
    this.otpView = otpView;
    this.countdown = tvCountdown;
    this.inputOtp = tvInputOtp;
    this.inputOtpTitle = tvInputOtpTitle;
    this.phoneNumber = tvPhoneNumber;
    this.resendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurchaseVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload does the same as inflating with a null parent and no attachment, for callers
    // that have no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_purchase_verify_otp_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: button, action bar, OtpView, then the countdown, input, title,
    // phone number and resend texts. If several children are missing, only the first in this order
    // is reported, so fixing one may reveal the next on a later run.
    missingId: {
      id = R.id.btn_verify;
      TranslationMaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.component_action_bar;
      View componentActionBar = ViewBindings.findChildViewById(rootView, id);
      if (componentActionBar == null) {
        break missingId;
      }
      AppBarBinding4 binding_componentActionBar = AppBarBinding4.bind(componentActionBar);

      id = R.id.otp_view;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TranslationTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_input_otp;
      TranslationTextView tvInputOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvInputOtp == null) {
        break missingId;
      }

      id = R.id.tv_input_otp_title;
      TranslationTextView tvInputOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputOtpTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TranslationTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TranslationTextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top-level element must be a
      // ConstraintLayout or this line throws ClassCastException.
      return new PurchaseVerifyOtpBinding((ConstraintLayout) rootView, btnVerify,
          binding_componentActionBar, otpView, tvCountdown, tvInputOtp, tvInputOtpTitle,
          tvPhoneNumber, tvResendOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
