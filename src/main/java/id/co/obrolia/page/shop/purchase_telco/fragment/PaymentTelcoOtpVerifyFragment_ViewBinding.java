/*
 * ButterKnife binding that fills the fragment's view fields from the inflated layout. It also
 * routes clicks on the verify button and on the resend link to doVerifyOtp, which tells the two
 * apart by view id. unbind undoes both steps.
 */
package id.co.obrolia.page.shop.purchase_telco.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.co.obrolia.helper.custom_view.TranslationButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.salt.otpview.OtpView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentTelcoOtpVerifyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentTelcoOtpVerifyFragment fragment;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View verifyButtonView;

  private View resendOtpTextView;

  @UiThread
  public PaymentTelcoOtpVerifyFragment_ViewBinding(final PaymentTelcoOtpVerifyFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;
    View view;
    fragment.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'phoneNumberText'", TextView.class);
    fragment.otpField = Utils.findRequiredViewAsType(source, R.id.field_otp, "field 'otpField'", OtpView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.button_verify, "field 'verifyButton' and method 'doVerifyOtp'");
    fragment.verifyButton = Utils.castView(view, R.id.button_verify, "field 'verifyButton'", TranslationButton.class);
    verifyButtonView = view;
    // The debouncing listener drops rapid repeat clicks, which helps keep a double tap from
    // submitting the OTP twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.doVerifyOtp(p0);
      }
    });
    fragment.countdownText = Utils.findRequiredViewAsType(source, R.id.text_countdown, "field 'countdownText'", TranslationTextView.class);
    view = Utils.findRequiredView(source, R.id.text_resend_otp, "field 'resendOtpText' and method 'doVerifyOtp'");
    fragment.resendOtpText = Utils.castView(view, R.id.text_resend_otp, "field 'resendOtpText'", TextView.class);
    resendOtpTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.doVerifyOtp(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentTelcoOtpVerifyFragment fragment = this.fragment;
    // A second unbind throws, because the first one cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.phoneNumberText = null;
    fragment.otpField = null;
    fragment.verifyButton = null;
    fragment.countdownText = null;
    fragment.resendOtpText = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    resendOtpTextView.setOnClickListener(null);
    resendOtpTextView = null;
    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
