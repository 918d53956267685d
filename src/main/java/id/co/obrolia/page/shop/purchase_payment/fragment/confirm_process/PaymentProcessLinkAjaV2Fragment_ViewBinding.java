/*
 * Binds the waiting-text view of a PaymentProcessLinkAjaV2Fragment from its layout and sets that
 * field back to null on unbind.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

public class PaymentProcessLinkAjaV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentProcessLinkAjaV2Fragment target;

  @UiThread
  public PaymentProcessLinkAjaV2Fragment_ViewBinding(PaymentProcessLinkAjaV2Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    // This lookup fails at bind time if the layout lacks this id or the view is not a TextView.
    target.textWaitingPayment = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textWaitingPayment'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentProcessLinkAjaV2Fragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws. super.unbind is called last
    // so the base binding's cleanup follows this class's own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWaitingPayment = null;

    super.unbind();
  }
}
