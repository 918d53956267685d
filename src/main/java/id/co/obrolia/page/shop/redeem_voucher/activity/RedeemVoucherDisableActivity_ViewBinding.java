/*
 * Wires the redeem-disabled page after the base bindings. The required text_url view gets a
 * debounced click listener that calls doOpenLink on the target. unbind may run only once: it
 * detaches the listener, drops the view reference, and then lets the base binding release its own
 * views.
 */
package id.co.obrolia.page.shop.redeem_voucher.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

public class RedeemVoucherDisableActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedeemVoucherDisableActivity target;

  private View textUrlView;

  @UiThread
  public RedeemVoucherDisableActivity_ViewBinding(final RedeemVoucherDisableActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks text_url, naming doOpenLink in the message.
    view = Utils.findRequiredView(source, R.id.text_url, "method 'doOpenLink'");
    textUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    textUrlView.setOnClickListener(null);
    textUrlView = null;

    super.unbind();
  }
}
