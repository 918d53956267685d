/*
 * Binds FilterProductActivity's recycler field and routes taps on the add-filter button to
 * doAddFilter through a DebouncedClickListener. unbind nulls the field, detaches the listener and
 * then releases the base bindings. A second unbind throws IllegalStateException.
 */
package id.co.obrolia.page.profile.transaction.filter.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class FilterProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FilterProductActivity target;

  private View viewAddFilter;

  @UiThread
  public FilterProductActivity_ViewBinding(final FilterProductActivity target, View source) {
    super(target, source);

    this.target = target;

    target.filterVoucherRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_filter_voucher, "field 'filterVoucherRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_add_filter, "method 'doAddFilter'");
    viewAddFilter = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.doAddFilter();
      }
    });
  }

  @Override
  public void unbind() {
    FilterProductActivity target = this.target;
    // target is cleared first, so a repeated unbind fails at once instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterVoucherRecycler = null;

    viewAddFilter.setOnClickListener(null);
    viewAddFilter = null;

    super.unbind();
  }
}
