/*
 * Binds the region search screen's list, search field and empty-state text into the activity, and
 * routes cancel-button clicks to doCancel through a debounced listener. unbind throws if it runs
 * twice; otherwise it clears those fields and the listener, then calls the base unbind.
 */
package id.co.obrolia.page.esport.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

public class SearchRegionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchRegionActivity target;

  /**
   * Kept only so unbind can detach the cancel listener, which holds the activity.
   */
  private View viewCancelButton;

  @UiThread
  public SearchRegionActivity_ViewBinding(SearchRegionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.regionList = Utils.findRequiredViewAsType(source, R.id.list_region, "field 'regionList'", RecyclerView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.field_search, "field 'searchField'", EditText.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'doCancel'");
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SearchRegionActivity target = this.target;
    // Nulling target first makes any later unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionList = null;
    target.searchField = null;
    target.emptyDataText = null;

    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;

    super.unbind();
  }
}
