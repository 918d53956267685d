/*
 * Binds the title text and back-to-store button of a PaymentProcessOvoFragment from its layout,
 * failing at bind time if either view is missing or has another type. unbind sets both fields back
 * to null.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

public class PaymentProcessOvoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentProcessOvoFragment target;

  @UiThread
  public PaymentProcessOvoFragment_ViewBinding(PaymentProcessOvoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.titlePaymentProgressText = Utils.findRequiredViewAsType(source, R.id.textview_payment_progress_title, "field 'titlePaymentProgressText'", TextView.class);
    target.btnBackToStore = Utils.findRequiredViewAsType(source, R.id.btn_back_to_store, "field 'btnBackToStore'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentProcessOvoFragment target = this.target;
    // The first unbind nulls target, so any second call throws here instead of clearing again. The
    // superclass unbind runs after this class's own fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlePaymentProgressText = null;
    target.btnBackToStore = null;

    super.unbind();
  }
}
