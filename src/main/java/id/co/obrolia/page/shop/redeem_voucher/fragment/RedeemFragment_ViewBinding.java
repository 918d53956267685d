/*
 * Binds the voucher code field by id and routes taps on the redeem button to doRedeem through a
 * DebouncedClickListener. unbind nulls the field, removes the listener and throws if called a
 * second time.
 */
package id.co.obrolia.page.shop.redeem_voucher.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class RedeemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RedeemFragment target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View redeemButton;

  @UiThread
  public RedeemFragment_ViewBinding(final RedeemFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws when field_voucher_code is absent or not an EditText.
    target.voucherCodeField = Utils.findRequiredViewAsType(source, R.id.field_voucher_code, "field 'voucherCodeField'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_redeem, "method 'doRedeem'");
    redeemButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doRedeem();
      }
    });
  }

  @Override
  public void unbind() {
    RedeemFragment target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherCodeField = null;

    redeemButton.setOnClickListener(null);
    redeemButton = null;

    super.unbind();
  }
}
