/*
 * Binds the OTP fragment's view fields from the inflated layout. Debounced clicks on the verify
 * button and on the resend text both go to doVerify. unbind reverses this by nulling the fields
 * and detaching both listeners; a second call throws.
 */
package id.co.obrolia.page.profile.forgot_password.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.salt.otpview.OtpView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordVerifyOtpFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment while bound. unbind sets it to null, and that null marks the bindings as
   * cleared.
   */
  private ForgotPasswordVerifyOtpFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewButtonVerify;

  private View viewTextResendOtp;

  @UiThread
  public ForgotPasswordVerifyOtpFragment_ViewBinding(final ForgotPasswordVerifyOtpFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has the wrong type, with a
    // message naming the field.
    target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'phoneNumberText'", TextView.class);
    target.otpField = Utils.findRequiredViewAsType(source, R.id.field_otp, "field 'otpField'", OtpView.class);
    view = Utils.findRequiredView(source, R.id.button_verify, "field 'verifyButton' and method 'doVerify'");
    target.verifyButton = Utils.castView(view, R.id.button_verify, "field 'verifyButton'", Button.class);
    viewButtonVerify = view;
    // Both listeners pass the clicked view to the same doVerify, which switches on that view's id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doVerify(v);
      }
    });
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.text_countdown, "field 'countdownText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_resend_otp, "field 'resendOtpText' and method 'doVerify'");
    target.resendOtpText = Utils.castView(view, R.id.text_resend_otp, "field 'resendOtpText'", TextView.class);
    viewTextResendOtp = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doVerify(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordVerifyOtpFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberText = null;
    target.otpField = null;
    target.verifyButton = null;
    target.countdownText = null;
    target.resendOtpText = null;

    // Removing the listeners stops the views from keeping the captured fragment reachable.
    viewButtonVerify.setOnClickListener(null);
    viewButtonVerify = null;
    viewTextResendOtp.setOnClickListener(null);
    viewTextResendOtp = null;

    super.unbind();
  }
}
