/*
 * Binds the back-to-store button of a PaymentProcessTelkomsePinFragment from its layout and sets
 * that field back to null on unbind.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

public class PaymentProcessTelkomsePinFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentProcessTelkomsePinFragment target;

  @UiThread
  public PaymentProcessTelkomsePinFragment_ViewBinding(PaymentProcessTelkomsePinFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // This lookup fails at bind time if the layout has no view with this id or the view is not a
    // Button.
    target.btnBackToStore = Utils.findRequiredViewAsType(source, R.id.btn_back_to_store, "field 'btnBackToStore'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentProcessTelkomsePinFragment target = this.target;
    // A null target marks a binding that was already unbound, so a second call throws.
    // super.unbind runs last, after the button field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackToStore = null;

    super.unbind();
  }
}
