/*
 * Binds the tournament list's tab strip and pager by id. Both lookups are required, so a missing
 * id or a wrong view type makes binding fail. unbind clears both fields on the target.
 */
package id.co.obrolia.page.esport.detail.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class TournamentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TournamentListActivity target;

  @UiThread
  public TournamentListActivity_ViewBinding(TournamentListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.statusTab = Utils.findRequiredViewAsType(source, R.id.tab_status, "field 'statusTab'", TabLayout.class);
    target.statusPager = Utils.findRequiredViewAsType(source, R.id.pager_status, "field 'statusPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TournamentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes a second unbind call throw.
    this.target = null;

    target.statusTab = null;
    target.statusPager = null;

    super.unbind();
  }
}
