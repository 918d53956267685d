/*
 * Connects PaymentPinFragment to its layout: the PIN field is assigned from its id and the
 * forgot-PIN button gets a debounced listener that calls doForgotPin. unbind nulls both, removes
 * the listener and throws if called a second time.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.salt.otpview.OtpView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PaymentPinFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentPinFragment target;

  private View forgotPinButton;

  @UiThread
  public PaymentPinFragment_ViewBinding(final PaymentPinFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout has no field_pin view of type OtpView.
    target.pinField = Utils.findRequiredViewAsType(source, R.id.field_pin, "field 'pinField'", OtpView.class);
    forgotPinButton = Utils.findRequiredView(source, R.id.button_forgot_pin, "method 'doForgotPin'");
    forgotPinButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.doForgotPin();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentPinFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinField = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    forgotPinButton.setOnClickListener(null);
    forgotPinButton = null;

    super.unbind();
  }
}
