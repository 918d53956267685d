/*
 * Binds the OTP fragment's phone number text, OtpView, verify Button, countdown text and resend
 * text to its fields. The verify button and the resend text each get a DebouncedClickListener that
 * calls doVerify with the clicked view, and doVerify then switches on the view id. unbind clears
 * all five fields and both listeners, and it throws if called twice.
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

public class ProfileSettingChangePinVerifyPhoneNumberFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileSettingChangePinVerifyPhoneNumberFragment target;

  private View buttonVerifyView;

  private View textResendOtpView;

  @UiThread
  public ProfileSettingChangePinVerifyPhoneNumberFragment_ViewBinding(
      final ProfileSettingChangePinVerifyPhoneNumberFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'phoneNumberText'", TextView.class);
    target.otpField = Utils.findRequiredViewAsType(source, R.id.field_otp, "field 'otpField'", OtpView.class);
    view = Utils.findRequiredView(source, R.id.button_verify, "field 'verifyButton' and method 'doVerify'");
    target.verifyButton = Utils.castView(view, R.id.button_verify, "field 'verifyButton'", Button.class);
    buttonVerifyView = view;
    view.setOnClickListener(
        new DebouncedClickListener() {
          @Override
          public void onDebouncedClick(View p0) {
            // The clicked view is passed on so doVerify can tell verify from resend by its id.
            target.doVerify(p0);
          }
        });
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.text_countdown, "field 'countdownText'", TextView.class);
    // Each required lookup throws if the layout lacks the id, so this layout must contain all five
    // views.
    view = Utils.findRequiredView(source, R.id.text_resend_otp, "field 'resendOtpText' and method 'doVerify'");
    target.resendOtpText = Utils.castView(view, R.id.text_resend_otp, "field 'resendOtpText'", TextView.class);
    textResendOtpView = view;
    view.setOnClickListener(
        new DebouncedClickListener() {
          @Override
          public void onDebouncedClick(View p0) {
            target.doVerify(p0);
          }
        });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields below can still be cleared after this.target is nulled.
    ProfileSettingChangePinVerifyPhoneNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberText = null;
    target.otpField = null;
    target.verifyButton = null;
    target.countdownText = null;
    target.resendOtpText = null;

    // Both click listeners are removed so neither view can still reach doVerify on the released
    // fragment.
    buttonVerifyView.setOnClickListener(null);
    buttonVerifyView = null;
    textResendOtpView.setOnClickListener(null);
    textResendOtpView = null;

    super.unbind();
  }
}
