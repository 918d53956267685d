/*
 * Binds the item list RecyclerView by id for RedeemItemVoucherFragment and nulls it again on
 * unbind.
 */
package id.co.obrolia.page.shop.redeem_voucher.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class RedeemItemVoucherFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RedeemItemVoucherFragment target;

  @UiThread
  public RedeemItemVoucherFragment_ViewBinding(RedeemItemVoucherFragment target, View source) {
    super(target, source);

    this.target = target;

    target.redeemItemRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_redeem_item, "field 'redeemItemRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RedeemItemVoucherFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redeemItemRecycler = null;

    super.unbind();
  }
}
