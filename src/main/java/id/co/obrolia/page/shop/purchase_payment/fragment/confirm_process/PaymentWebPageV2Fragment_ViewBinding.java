/*
 * Binds paymentWeb to the R.id.web_payment view after the base class binding, and unbind clears
 * the field again; a second unbind throws IllegalStateException because target is already null.
 */
package id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process;

import android.view.View;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import butterknife.internal.Utils;

public class PaymentWebPageV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentWebPageV2Fragment target;

  @UiThread
  public PaymentWebPageV2Fragment_ViewBinding(PaymentWebPageV2Fragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout lacks this id or if the view there is not an AdvancedWebView.
    target.paymentWeb = Utils.findRequiredViewAsType(source, R.id.web_payment, "field 'paymentWeb'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    PaymentWebPageV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentWeb = null;

    super.unbind();
  }
}
