/*
 * Connects a PaymentCreatePinConfirmPaymentV2Fragment to its layout by looking up the required PIN
 * field by id and storing it in the fragment. unbind clears that field and may be called only once
 * per binding.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.salt.otpview.OtpView;

import butterknife.internal.Utils;

public class PaymentCreatePinConfirmPaymentV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentCreatePinConfirmPaymentV2Fragment target;

  @UiThread
  public PaymentCreatePinConfirmPaymentV2Fragment_ViewBinding(
      PaymentCreatePinConfirmPaymentV2Fragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws an exception naming 'pinField' if field_pin is missing or is not an OtpView.
    target.pinField = Utils.findRequiredViewAsType(source, R.id.field_pin, "field 'pinField'", OtpView.class);
  }

  @Override
  public void unbind() {
    PaymentCreatePinConfirmPaymentV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinField = null;

    super.unbind();
  }
}
