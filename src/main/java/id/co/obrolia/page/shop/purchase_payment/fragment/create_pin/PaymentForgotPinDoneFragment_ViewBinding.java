/*
 * Wires the done button of a PaymentForgotPinDoneFragment so that a click calls doDone. The button
 * reference is kept only so unbind can remove the listener. A second unbind throws.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PaymentForgotPinDoneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentForgotPinDoneFragment target;

  private View doneView;

  @UiThread
  public PaymentForgotPinDoneFragment_ViewBinding(final PaymentForgotPinDoneFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // The button is not stored in the fragment, so the description names only the method.
    View view = Utils.findRequiredView(source, R.id.button_done, "method 'doDone'");
    doneView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doDone();
      }
    });
  }

  @Override
  public void unbind() {
    // target is used directly, since no fragment fields need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    doneView.setOnClickListener(null);
    doneView = null;

    super.unbind();
  }
}
