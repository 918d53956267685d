/*
 * Binds the confirmation fragment's six views by id and wires the confirm button to doConfirm
 * through a DebouncedClickListener. unbind reverses this: it drops the target, nulls every bound
 * field and detaches the click listener. A second unbind throws IllegalStateException.
 */
package id.co.obrolia.page.shop.redeem_voucher.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class RedeemConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RedeemConfirmationFragment target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View confirmButton;

  @UiThread
  public RedeemConfirmationFragment_ViewBinding(final RedeemConfirmationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain all six ids.
    target.voucherLogoImage = Utils.findRequiredViewAsType(source, R.id.image_voucher_logo, "field 'voucherLogoImage'", ImageView.class);
    target.voucherNameText = Utils.findRequiredViewAsType(source, R.id.text_voucher_name, "field 'voucherNameText'", TextView.class);
    target.voucherItemText = Utils.findRequiredViewAsType(source, R.id.text_voucher_item, "field 'voucherItemText'", TextView.class);
    target.voucherGameId = Utils.findRequiredViewAsType(source, R.id.text_voucher_game_id, "field 'voucherGameId'", TextView.class);
    target.voucherUserId = Utils.findRequiredViewAsType(source, R.id.text_voucher_user_id, "field 'voucherUserId'", TextView.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'emailField'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'doConfirm'");
    confirmButton = view;
    // doConfirm is reached only through onDebouncedClick, not through a plain click callback.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    RedeemConfirmationFragment target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException instead of
    // silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherLogoImage = null;
    target.voucherNameText = null;
    target.voucherItemText = null;
    target.voucherGameId = null;
    target.voucherUserId = null;
    target.emailField = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    confirmButton.setOnClickListener(null);
    confirmButton = null;

    super.unbind();
  }
}
