/*
 * Connects a PaymentForgotPinNewConfirmFragment to its layout. It stores the required PIN field
 * and save button in the fragment and makes a save click call doSave. unbind clears both fields
 * and the listener, and may run only once per binding.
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

public class PaymentForgotPinNewConfirmFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentForgotPinNewConfirmFragment target;

  private View saveView;

  @UiThread
  public PaymentForgotPinNewConfirmFragment_ViewBinding(
      final PaymentForgotPinNewConfirmFragment target, View source) {
    super(target, source);
    this.target = target;

    target.pinField = Utils.findRequiredViewAsType(source, R.id.field_pin, "field 'pinField'", OtpView.class);
    // One lookup serves both the saveButton field and the click handler.
    View view = Utils.findRequiredView(source, R.id.button_save, "field 'saveButton' and method 'doSave'");
    target.saveButton = Utils.castView(view, R.id.button_save, "field 'saveButton'", Button.class);
    saveView = view;
    // The listener captures the final target parameter and keeps the fragment reachable until
    // unbind runs.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doSave();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentForgotPinNewConfirmFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinField = null;
    target.saveButton = null;

    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
