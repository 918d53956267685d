/*
 * Binds the reset-PIN OTP fragment's views by id and routes clicks on the verify button and the
 * resend link, through debounced listeners, to the fragment's doVerify. unbind nulls every field
 * and listener it set.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.salt.otpview.OtpView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PaymentForgotPinVerifyPhoneNumberFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentForgotPinVerifyPhoneNumberFragment target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View verifyButtonView;

  private View resendOtpView;

  @UiThread
  public PaymentForgotPinVerifyPhoneNumberFragment_ViewBinding(
      final PaymentForgotPinVerifyPhoneNumberFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'phoneNumberText'", TextView.class);
    target.otpField = Utils.findRequiredViewAsType(source, R.id.field_otp, "field 'otpField'", OtpView.class);
    // One lookup serves both as the verifyButton field and as the click target; a missing view
    // makes binding fail at once.
    view = Utils.findRequiredView(source, R.id.button_verify, "field 'verifyButton' and method 'doVerify'");
    target.verifyButton = Utils.castView(view, R.id.button_verify, "field 'verifyButton'", Button.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(android.view.View p0) {
        target.doVerify(p0);
      }
    });
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.text_countdown, "field 'countdownText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_resend_otp, "field 'resendOtpText' and method 'doVerify'");
    target.resendOtpText = Utils.castView(view, R.id.text_resend_otp, "field 'resendOtpText'", TextView.class);
    resendOtpView = view;
    // Both listeners pass the clicked view on, so doVerify can branch on its id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(android.view.View p0) {
        target.doVerify(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentForgotPinVerifyPhoneNumberFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberText = null;
    target.otpField = null;
    target.verifyButton = null;
    target.countdownText = null;
    target.resendOtpText = null;

    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;

    super.unbind();
  }
}
