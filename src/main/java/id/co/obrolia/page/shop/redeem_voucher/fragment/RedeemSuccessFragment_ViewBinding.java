/*
 * Binds the success fragment's four text views by id and routes the done button to doDone through
 * a DebouncedClickListener. unbind clears the target, nulls each field and detaches the listener,
 * and throws if run twice.
 */
package id.co.obrolia.page.shop.redeem_voucher.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class RedeemSuccessFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RedeemSuccessFragment target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View doneButton;

  @UiThread
  public RedeemSuccessFragment_ViewBinding(final RedeemSuccessFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if any of the four ids is missing from the layout or is not a TextView.
    target.voucherPurchaseId = Utils.findRequiredViewAsType(source, R.id.text_voucher_purchase_id, "field 'voucherPurchaseId'", TextView.class);
    target.voucherNameText = Utils.findRequiredViewAsType(source, R.id.text_voucher_name, "field 'voucherNameText'", TextView.class);
    target.voucherGameId = Utils.findRequiredViewAsType(source, R.id.text_voucher_game_id, "field 'voucherGameId'", TextView.class);
    target.voucherUserId = Utils.findRequiredViewAsType(source, R.id.text_voucher_user_id, "field 'voucherUserId'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_done, "method 'doDone'");
    doneButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doDone();
      }
    });
  }

  @Override
  public void unbind() {
    RedeemSuccessFragment target = this.target;
    // Nulling target before the fields makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherPurchaseId = null;
    target.voucherNameText = null;
    target.voucherGameId = null;
    target.voucherUserId = null;

    doneButton.setOnClickListener(null);
    doneButton = null;

    super.unbind();
  }
}
