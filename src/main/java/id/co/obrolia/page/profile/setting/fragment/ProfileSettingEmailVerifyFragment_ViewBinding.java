/*
 * Connects the email-verify fragment to its layout: the constructor looks up each view in source,
 * stores it in the fragment's fields and routes clicks on the verify button and the resend text to
 * doVerify. unbind undoes all of this and may run only once. Every looked-up id must already exist
 * in source.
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

public class ProfileSettingEmailVerifyFragment_ViewBinding extends BaseFragment_ViewBinding {

  /**
   * Kept so unbind can clear the fragment's fields; setting it to null marks the bindings as
   * cleared.
   */
  private ProfileSettingEmailVerifyFragment target;

  /**
   * The clickable views are held separately so unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View verifyButtonView;

  private View resendOtpTextView;

  @UiThread public ProfileSettingEmailVerifyFragment_ViewBinding(
      final ProfileSettingEmailVerifyFragment target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's required lookup throws IllegalStateException when the id is absent or of the
    // wrong type; the quoted text names the field in that message.
    target.emailText = Utils.findRequiredViewAsType(
        source, R.id.text_email, "field 'emailText'", TextView.class);
    target.otpField = Utils.findRequiredViewAsType(
        source, R.id.field_otp, "field 'otpField'", OtpView.class);
    // One lookup serves both the verifyButton field and the click binding, so the message names
    // both.
    View view = Utils.findRequiredView(source, R.id.button_verify, "field " 
                                                                                  + "'verifyButton' and method 'doVerify'");
    target.verifyButton = Utils.castView(
        view, R.id.button_verify, "field 'verifyButton'", Button.class);
    verifyButtonView = view;
    // The clicked view is forwarded so doVerify can tell the verify button from the resend text by
    // id.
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
    // Same forwarding as above, for the resend text.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override public void onDebouncedClick(View clickedView) {
        target.doVerify(clickedView);
      }
    });
  }

  @Override public void unbind() {
    ProfileSettingEmailVerifyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailText = null;
    target.otpField = null;
    target.verifyButton = null;
    target.countdownText = null;
    target.resendOtpText = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    resendOtpTextView.setOnClickListener(null);
    resendOtpTextView = null;

    super.unbind();
  }
}
