/*
 * Connects the annotated fields of PurchaseVerifyOtpV2Fragment to views in the given layout and
 * routes clicks on the verify button and the resend text to doVerifyOtp. The debouncing listener
 * ignores quick repeat clicks. Each lookup is required, so a missing view id fails when binding
 * rather than later. unbind nulls the fields, detaches both listeners and throws if the binding
 * was already cleared.
 */
package id.co.obrolia.page.shop.purchase.verify_otp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.co.obrolia.helper.custom_view.TranslationButton;
import id.co.obrolia.helper.custom_view.TranslationTextView;
import id.salt.otpview.OtpView;

public class PurchaseVerifyOtpV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null in unbind, which marks the binding as cleared.
   */
  private PurchaseVerifyOtpV2Fragment target;

  /**
   * Held only so unbind can detach the click listener from each clickable view.
   */
  private View viewButtonVerify;

  private View viewTextResendOtp;

  @UiThread
  public PurchaseVerifyOtpV2Fragment_ViewBinding(final PurchaseVerifyOtpV2Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'phoneNumberText'", TextView.class);
    target.otpField = Utils.findRequiredViewAsType(source, R.id.field_otp, "field 'otpField'", OtpView.class);
    // The verify view is looked up once for both the field and the click handler, then cast to its
    // field type.
    view = Utils.findRequiredView(source, R.id.button_verify, "field 'verifyButton' and method 'doVerifyOtp'");
    target.verifyButton = Utils.castView(view, R.id.button_verify, "field 'verifyButton'", TranslationButton.class);
    viewButtonVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVerifyOtp(p0);
      }
    });
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.text_countdown, "field 'countdownText'", TranslationTextView.class);
    view = Utils.findRequiredView(source, R.id.text_resend_otp, "field 'resendOtpText' and method 'doVerifyOtp'");
    target.resendOtpText = Utils.castView(view, R.id.text_resend_otp, "field 'resendOtpText'", TextView.class);
    viewTextResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVerifyOtp(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseVerifyOtpV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberText = null;
    target.otpField = null;
    target.verifyButton = null;
    target.countdownText = null;
    target.resendOtpText = null;

    // Detaching the listeners releases their reference to the fragment.
    viewButtonVerify.setOnClickListener(null);
    viewButtonVerify = null;
    viewTextResendOtp.setOnClickListener(null);
    viewTextResendOtp = null;

    // The base unbind is called after this binding's own fields and listeners are cleared.
    super.unbind();
  }
}
