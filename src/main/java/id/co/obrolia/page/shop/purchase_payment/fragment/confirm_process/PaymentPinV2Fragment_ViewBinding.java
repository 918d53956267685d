/*
 * Connects a PaymentPinV2Fragment to its inflated layout using ButterKnife helpers. The
 * constructor stores the PIN field on the fragment and sends clicks on the forgot-PIN button to
 * doForgotPin. unbind reverses both, and it may run only once per binding.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;
import id.salt.otpview.OtpView;

public class PaymentPinV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentPinV2Fragment target;

  /**
   * The button is kept here so that unbind can detach its click listener after the fragment's own
   * fields are cleared.
   */
  private View forgotPinButton;

  @UiThread
  public PaymentPinV2Fragment_ViewBinding(final PaymentPinV2Fragment target, View source) {
    super(target, source);

    this.target = target;

    target.pinField = Utils.findRequiredViewAsType(source, R.id.field_pin, "field 'pinField'", OtpView.class);
    View view = Utils.findRequiredView(source, R.id.button_forgot_pin, "method 'doForgotPin'");
    forgotPinButton = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap runs doForgotPin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doForgotPin();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentPinV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinField = null;

    forgotPinButton.setOnClickListener(null);
    forgotPinButton = null;
    super.unbind();
  }
}
