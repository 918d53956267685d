/*
 * Binds the filter activity's three label TextViews, and wires its voucher, period and status rows
 * and its apply button to the matching click methods. The constructor looks up each view as
 * required, assigns the labels to the target's fields, and keeps each clickable view so unbind can
 * detach its listener. unbind clears the target fields and the listeners, then releases the base
 * binding.
 */
package id.co.obrolia.page.profile.transaction.filter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class TransactionHistoryFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, so a second unbind call hits the null check and throws.
   */
  private TransactionHistoryFilterActivity target;

  private View voucherRow;

  private View periodRow;

  private View statusRow;

  private View applyButton;

  @UiThread
  public TransactionHistoryFilterActivity_ViewBinding(final TransactionHistoryFilterActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // Required lookups throw if the layout lacks the id or the view has a different type, so these
    // ids must stay in the layout.
    target.voucherNameText = Utils.findRequiredViewAsType(source, R.id.text_voucher_name, "field 'voucherNameText'", TextView.class);
    target.periodTimeText = Utils.findRequiredViewAsType(source, R.id.text_period_time, "field 'periodTimeText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'statusText'", TextView.class);
    voucherRow = Utils.findRequiredView(source, R.id.constraintLayout_voucher, "method 'doFilterVoucher'");
    // Clicks reach the target methods only through DebouncedClickListener's onDebouncedClick
    // callback, never through onClick directly.
    voucherRow.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doFilterVoucher();
      }
    });
    periodRow = Utils.findRequiredView(source, R.id.constraintLayout_period, "method 'doPeriodTime'");
    periodRow.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doPeriodTime();
      }
    });
    statusRow = Utils.findRequiredView(source, R.id.constraintLayout_status, "method 'doStatus'");
    statusRow.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doStatus();
      }
    });
    applyButton = Utils.findRequiredView(source, R.id.button_apply_filter, "method 'doApplyFilter'");
    applyButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doApplyFilter();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionHistoryFilterActivity target = this.target;
    // This guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherNameText = null;
    target.periodTimeText = null;
    target.statusText = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the target activity.
    voucherRow.setOnClickListener(null);
    voucherRow = null;
    periodRow.setOnClickListener(null);
    periodRow = null;
    statusRow.setOnClickListener(null);
    statusRow = null;
    applyButton.setOnClickListener(null);
    applyButton = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
