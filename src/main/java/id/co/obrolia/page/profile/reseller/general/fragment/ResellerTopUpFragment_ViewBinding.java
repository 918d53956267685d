/*
 * Binds ResellerTopUpFragment's voucherList field to the list_voucher RecyclerView and puts a
 * debounced click listener on the constraintLayout_searching view that calls doSearchCustomer.
 * unbind clears the field and the listener, then calls the base unbind.
 */
package id.co.obrolia.page.profile.reseller.general.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerTopUpFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResellerTopUpFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field for this view.
   */
  private View searchView;

  @UiThread
  public ResellerTopUpFragment_ViewBinding(final ResellerTopUpFragment target, View source) {
    super(target, source);

    this.target = target;

    target.voucherList = Utils.findRequiredViewAsType(source, R.id.list_voucher, "field 'voucherList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.constraintLayout_searching, "method 'doSearchCustomer'");
    searchView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(android.view.View v) {
        target.doSearchCustomer();
      }
    });
  }

  @Override
  public void unbind() {
    ResellerTopUpFragment target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherList = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
