/*
 * Connects a PaymentCreatePinConfirmV2Fragment to its inflated layout. The constructor finds the
 * required PIN field and save button, stores them in the fragment, and routes save-button clicks
 * to doSave. unbind undoes each of these steps and may run only once.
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

public class PaymentCreatePinConfirmV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentCreatePinConfirmV2Fragment target;

  private View saveView;

  @UiThread
  public PaymentCreatePinConfirmV2Fragment_ViewBinding(final PaymentCreatePinConfirmV2Fragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.pinField = Utils.findRequiredViewAsType(source, R.id.field_pin, "field 'pinField'", OtpView.class);
    // A single lookup serves both the saveButton field and the click handler, so the description
    // names both.
    View view = Utils.findRequiredView(source, R.id.button_save, "field 'saveButton' and method 'doSave'");
    target.saveButton = Utils.castView(view, R.id.button_save, "field 'saveButton'", Button.class);
    saveView = view;
    // The listener captures the final target parameter and holds the fragment until unbind
    // detaches it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doSave();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCreatePinConfirmV2Fragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinField = null;
    target.saveButton = null;

    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
