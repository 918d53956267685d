/*
 * Connects a PaymentForgotPinNewFragment to its layout. It stores the required PIN field and next
 * button in the fragment and makes a next click call doNext, which takes no view. unbind clears
 * both fields and the listener, and may run only once.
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

public class PaymentForgotPinNewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentForgotPinNewFragment target;

  private View nextView;

  @UiThread
  public PaymentForgotPinNewFragment_ViewBinding(final PaymentForgotPinNewFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Throws an exception naming 'pinField' if field_pin is missing or is not an OtpView.
    target.pinField = Utils.findRequiredViewAsType(source, R.id.field_pin, "field 'pinField'", OtpView.class);
    View view = Utils.findRequiredView(source, R.id.button_next, "field 'nextButton' and method 'doNext'");
    target.nextButton = Utils.castView(view, R.id.button_next, "field 'nextButton'", Button.class);
    nextView = view;
    // Only one button is routed, so the handler needs no view argument.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doNext();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentForgotPinNewFragment target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinField = null;
    target.nextButton = null;

    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
