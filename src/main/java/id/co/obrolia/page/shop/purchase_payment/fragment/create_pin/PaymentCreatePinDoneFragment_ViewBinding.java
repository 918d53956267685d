/*
 * Wires the done button of a PaymentCreatePinDoneFragment so that a click calls doDone. No view is
 * stored in the fragment; the button is kept here only so unbind can remove its listener.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PaymentCreatePinDoneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentCreatePinDoneFragment target;

  private View doneView;

  @UiThread
  public PaymentCreatePinDoneFragment_ViewBinding(final PaymentCreatePinDoneFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // The description names only the method, because no fragment field receives this button.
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
    // No local copy of target is needed because there are no fragment fields to clear. A second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    doneView.setOnClickListener(null);
    doneView = null;

    super.unbind();
  }
}
