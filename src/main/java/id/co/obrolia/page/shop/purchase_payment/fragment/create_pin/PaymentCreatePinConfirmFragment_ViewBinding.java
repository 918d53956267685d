/*
 * Connects a PaymentCreatePinConfirmFragment to its inflated layout. The constructor looks up the
 * required PIN field and save button by id, stores them in the fragment's fields, and makes a
 * save-button click call doSave. unbind reverses each step and may run only once per binding.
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

public class PaymentCreatePinConfirmFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentCreatePinConfirmFragment target;

  private View saveView;

  @UiThread
  public PaymentCreatePinConfirmFragment_ViewBinding(final PaymentCreatePinConfirmFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Throws an exception naming 'pinField' if the layout lacks field_pin or that view is not an
    // OtpView.
    target.pinField = Utils.findRequiredViewAsType(source, R.id.field_pin, "field 'pinField'", OtpView.class);
    View view = Utils.findRequiredView(source, R.id.button_save, "field 'saveButton' and method 'doSave'");
    target.saveButton = Utils.castView(view, R.id.button_save, "field 'saveButton'", Button.class);
    saveView = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doSave();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCreatePinConfirmFragment target = this.target;
    // The first call sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinField = null;
    target.saveButton = null;

    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
