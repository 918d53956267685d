/*
 * Connects a PaymentCreatePinFragment to its layout. The constructor stores the required PIN field
 * and next button in the fragment, and sends clicks on both the next and close buttons to doNext
 * with the clicked view, which lets doNext tell them apart by id. unbind clears the fields and
 * both listeners, and may run only once.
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

public class PaymentCreatePinFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentCreatePinFragment target;

  private View nextView;

  private View closeView;

  @UiThread
  public PaymentCreatePinFragment_ViewBinding(final PaymentCreatePinFragment target, View source) {
    super(target, source);
    this.target = target;

    target.pinField = Utils.findRequiredViewAsType(source, R.id.field_pin, "field 'pinField'", OtpView.class);
    View view = Utils.findRequiredView(source, R.id.button_next, "field 'nextButton' and method 'doNext'");
    target.nextButton = Utils.castView(view, R.id.button_next, "field 'nextButton'", Button.class);
    nextView = view;
    // Passes the clicked view through, because doNext branches on its id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doNext(p0);
      }
    });
    // The close button is only a click source and gets no fragment field. Its reference is kept so
    // unbind can remove the listener.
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
    PaymentCreatePinFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinField = null;
    target.nextButton = null;

    // Removing both listeners drops the anonymous classes that capture the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
