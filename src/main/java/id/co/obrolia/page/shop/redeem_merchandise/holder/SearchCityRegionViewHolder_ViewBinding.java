/*
 * Connects a city or region row holder to its one text view, which must exist in source as a
 * TextView. unbind clears that view and may run only once.
 */
package id.co.obrolia.page.shop.redeem_merchandise.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.obrolia.R;

public final class SearchCityRegionViewHolder_ViewBinding implements Unbinder {
  private SearchCityRegionViewHolder target;

  @UiThread
  public SearchCityRegionViewHolder_ViewBinding(SearchCityRegionViewHolder target, View source) {
    this.target = target;

    target.regionText = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'regionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityRegionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the row's view be freed while the holder itself is still alive.
    target.regionText = null;
  }
}
