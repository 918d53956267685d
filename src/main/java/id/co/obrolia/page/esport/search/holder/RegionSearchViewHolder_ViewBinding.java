/*
 * Assigns the region text field of a RegionSearchViewHolder by looking up text_region in the given
 * source view, and drops its own reference to the holder on unbind.
 */
package id.co.obrolia.page.esport.search.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class RegionSearchViewHolder_ViewBinding implements Unbinder {
  private RegionSearchViewHolder target;

  @UiThread
  public RegionSearchViewHolder_ViewBinding(RegionSearchViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here, not later, when the layout lacks text_region or that view
    // is not a TextView.
    target.regionText = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'regionText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only this binding's reference is cleared; the holder's regionText keeps pointing at its
    // view.
    target = null;
  }
}
