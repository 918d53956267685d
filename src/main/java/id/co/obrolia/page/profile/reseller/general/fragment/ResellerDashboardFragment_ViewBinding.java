/*
 * Binds ResellerDashboardFragment's dashboardList field to the list_reseller_dashboard
 * RecyclerView in the given source after the base binding runs. unbind clears that field before
 * calling the base unbind.
 */
package id.co.obrolia.page.profile.reseller.general.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class ResellerDashboardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResellerDashboardFragment target;

  @UiThread
  public ResellerDashboardFragment_ViewBinding(ResellerDashboardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.dashboardList = Utils.findRequiredViewAsType(source, R.id.list_reseller_dashboard, "field 'dashboardList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResellerDashboardFragment target = this.target;
    // A second unbind fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardList = null;

    super.unbind();
  }
}
