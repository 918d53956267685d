/*
 * Binds a ResellerDashboardViewHolder's five fields to views under a source view, and clears them
 * again on unbind. Between the two calls the binding keeps the holder in boundTarget.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewPager;

import butterknife.internal.Utils;

public class ResellerDashboardViewHolder_ViewBinding implements Unbinder {
  private ResellerDashboardViewHolder boundTarget;

  @UiThread
  public ResellerDashboardViewHolder_ViewBinding(ResellerDashboardViewHolder target,
      View source) {
    this.boundTarget = target;
    // findOptionalViewAsType returns null when no view with the id exists under source. It throws
    // IllegalStateException if a view exists there but is not of the requested type.
    target.incentiveText = Utils.findOptionalViewAsType(source, R.id.text_incentive, "field 'incentiveText'", TextView.class);
    target.telkomselPointText = Utils.findOptionalViewAsType(source, R.id.text_telkomsel_point, "field 'telkomselPointText'", TextView.class);
    target.voucherPager = Utils.findOptionalViewAsType(source, R.id.pager_voucher, "field 'voucherPager'", BaseViewPager.class);
    target.favouritePager = Utils.findOptionalViewAsType(source, R.id.pager_favourite, "field 'favouritePager'", BaseViewPager.class);
    target.programPager = Utils.findOptionalViewAsType(source, R.id.pager_program, "field 'programPager'", BaseViewPager.class);
  }

  @Override
  public void unbind() {
    ResellerDashboardViewHolder target = boundTarget;

    // A second unbind finds boundTarget null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundTarget = null;

    target.incentiveText = null;
    target.telkomselPointText = null;
    target.voucherPager = null;
    target.favouritePager = null;
    target.programPager = null;
  }
}
