/*
 * Binds the views of an OTP verification layout, either by inflating it or by wrapping an existing
 * root. bind checks eight required children by id in a fixed order. One of them is an included
 * action bar, whose view is handed to AppBarBinding4.bind and kept as a nested binding. The
 * instance is built only when every lookup succeeds, so all fields are non-null. The first missing
 * child raises a NullPointerException with its resource name.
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

public final class OtpVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TranslationTextView resendButton;

  @NonNull
  public final TranslationMaterialButton verifyButton;

  /**
   * Nested binding for the included action bar. It is built from the component_action_bar view
   * rather than looked up as a single widget.
   */
  @NonNull
  public final AppBarBinding4 actionBar;

  @NonNull
  public final OtpView otpField;

  @NonNull
  public final TranslationTextView countdownLabel;

  @NonNull
  public final TranslationTextView inputOtpLabel;

  @NonNull
  public final TranslationTextView inputOtpTitleLabel;

  @NonNull
  public final TranslationTextView phoneNumberLabel;

  private OtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView resendButton,
      @NonNull TranslationMaterialButton verifyButton, @NonNull AppBarBinding4 actionBar,
      @NonNull OtpView otpField, @NonNull TranslationTextView countdownLabel,
      @NonNull TranslationTextView inputOtpLabel, @NonNull TranslationTextView inputOtpTitleLabel,
      @NonNull TranslationTextView phoneNumberLabel) {
    this.root = rootView;
    this.resendButton = resendButton;
    this.verifyButton = verifyButton;
    this.actionBar = actionBar;
    this.otpField = otpField;
    this.countdownLabel = countdownLabel;
    this.inputOtpLabel = inputOtpLabel;
    this.inputOtpTitleLabel = inputOtpTitleLabel;
    this.phoneNumberLabel = phoneNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent, while attaching is done by addView below. That needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_purchase_bonus_extra_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_resend;
      TranslationTextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.button_verify;
      TranslationMaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.component_action_bar;
      // Fetched as a plain View because only its presence is checked here; the next call resolves
      // its inner views.
      View componentActionBar = ViewBindings.findChildViewById(rootView, id);
      if (componentActionBar == null) {
        break missingId;
      }
      // No null check follows this call, so the shared error path below covers only the case where
      // the included view itself is absent.
      AppBarBinding4 actionBar = AppBarBinding4.bind(componentActionBar);

      id = R.id.field;
      OtpView otpField = ViewBindings.findChildViewById(rootView, id);
      if (otpField == null) {
        break missingId;
      }

      id = R.id.label_countdown;
      TranslationTextView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.label_input_otp;
      TranslationTextView inputOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpLabel == null) {
        break missingId;
      }

      id = R.id.label_input_otp_title;
      TranslationTextView inputOtpTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpTitleLabel == null) {
        break missingId;
      }

      id = R.id.label_phone_number;
      TranslationTextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      // Reached only when all lookups have passed. rootView must be a ConstraintLayout for the
      // cast to succeed.
      return new OtpVerificationBinding((ConstraintLayout) rootView, resendButton, verifyButton,
          actionBar, otpField, countdownLabel, inputOtpLabel, inputOtpTitleLabel, phoneNumberLabel);
    }
    // Reports the id set last before the break, so lookup order decides which name appears when
    // several views are absent. For example, button_verify is named ahead of field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
