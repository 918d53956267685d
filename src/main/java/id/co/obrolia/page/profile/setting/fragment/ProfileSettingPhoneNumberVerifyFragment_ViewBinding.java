/*
 * Connects the phone-number-verify fragment to its layout. The constructor finds each required
 * view in source, assigns it to the fragment's fields, and makes both the verify button and the
 * resend text call doVerify with the clicked view. unbind nulls those fields, removes both click
 * listeners and must be called only once.
 */
package id.co.obrolia.page.profile.setting.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.salt.otpview.OtpView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ProfileSettingPhoneNumberVerifyFragment_ViewBinding extends BaseFragment_ViewBinding {

  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already gone.
   */
  private ProfileSettingPhoneNumberVerifyFragment target;

  /**
   * These references outlive the nulling of the fragment's fields, so unbind can still detach the
   * click listeners.
   */
  private View verifyButtonView;

  private View resendOtpTextView;

  @UiThread public ProfileSettingPhoneNumberVerifyFragment_ViewBinding(
      final ProfileSettingPhoneNumberVerifyFragment target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's required lookup fails with IllegalStateException naming this field if the id
    // is missing or of another type.
    target.phoneNumberText = Utils.findRequiredViewAsType(
        source, R.id.text_phone_number, "field 'phoneNumberText'", TextView.class);
    target.otpField = Utils.findRequiredViewAsType(
        source, R.id.field_otp, "field 'otpField'", OtpView.class);
    // A single lookup both fills verifyButton and receives the click listener.
    View view = Utils.findRequiredView(source, R.id.button_verify, "field " 
                                                                                  + "'verifyButton' and method 'doVerify'");
    target.verifyButton = Utils.castView(
        view, R.id.button_verify, "field 'verifyButton'", Button.class);
    verifyButtonView = view;
    // The clicked view is passed through because doVerify branches on its id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override public void onDebouncedClick(View clickedView) {
        target.doVerify(clickedView);
      }
    });
    target.countdownText = Utils.findRequiredViewAsType(
        source, R.id.text_countdown, "field 'countdownText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_resend_otp, "field " 
                                                                                + "'resendOtpText' and method 'doVerify'");
    target.resendOtpText = Utils.castView(
        view, R.id.text_resend_otp, "field 'resendOtpText'", TextView.class);
    resendOtpTextView = view;
    // The resend text routes to the same method, which picks its branch by id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override public void onDebouncedClick(View clickedView) {
        target.doVerify(clickedView);
      }
    });
  }

  @Override public void unbind() {
    ProfileSettingPhoneNumberVerifyFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberText = null;
    target.otpField = null;
    target.verifyButton = null;
    target.countdownText = null;
    target.resendOtpText = null;

    // Listeners are removed after the fields are cleared, using the held view references.
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    resendOtpTextView.setOnClickListener(null);
    resendOtpTextView = null;

    super.unbind();
  }
}
