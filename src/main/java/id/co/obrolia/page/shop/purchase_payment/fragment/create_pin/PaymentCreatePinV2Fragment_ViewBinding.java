/*
 * Connects a PaymentCreatePinV2Fragment to its layout. The constructor stores the required PIN
 * field and next button in the fragment and routes clicks on the next and close buttons to doNext
 * with the clicked view. doNext uses that view's id to choose an action. unbind clears fields and
 * listeners and may run only once.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.create_pin;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.salt.otpview.OtpView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class PaymentCreatePinV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentCreatePinV2Fragment target;

  private View nextView;

  private View closeView;

  @UiThread
  public PaymentCreatePinV2Fragment_ViewBinding(final PaymentCreatePinV2Fragment target, View source) {
    super(target, source);
    this.target = target;

    target.pinField = Utils.findRequiredViewAsType(source, R.id.field_pin, "field 'pinField'", OtpView.class);
    View view = Utils.findRequiredView(source, R.id.button_next, "field 'nextButton' and method 'doNext'");
    target.nextButton = Utils.castView(view, R.id.button_next, "field 'nextButton'", Button.class);
    nextView = view;
    // Passes the clicked view on, because doNext picks its action by the view's id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doNext(p0);
      }
    });
    // Reuses the local variable. The close button gets no fragment field but is kept for unbind.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'doNext'");
    closeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCreatePinV2Fragment target = this.target;
    // After the first call target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinField = null;
    target.nextButton = null;

    // Detaching the listeners releases the anonymous classes that hold the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
