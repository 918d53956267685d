/*
 * Binds the title text of a PaymentProcessOvoV2Fragment from its layout and sets that field back
 * to null on unbind.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

public class PaymentProcessOvoV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentProcessOvoV2Fragment target;

  @UiThread
  public PaymentProcessOvoV2Fragment_ViewBinding(PaymentProcessOvoV2Fragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout has no view with this id or it is
    // not a TextView.
    target.titlePaymentProgressText = Utils.findRequiredViewAsType(source, R.id.textview_payment_progress_title, "field 'titlePaymentProgressText'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentProcessOvoV2Fragment target = this.target;
    // A null target means this binding was already unbound, so a second call throws. super.unbind
    // runs after the fragment's field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlePaymentProgressText = null;

    super.unbind();
  }
}
