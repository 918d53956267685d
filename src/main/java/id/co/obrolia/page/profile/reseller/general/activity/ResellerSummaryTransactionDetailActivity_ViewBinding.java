/*
 * Connects a ResellerSummaryTransactionDetailActivity to the views in its layout. The constructor
 * finds four required views by resource id, stores them in the activity's fields, and puts a
 * debounced click listener on the sort-by text that calls showSortBy with the clicked view cast to
 * TextView. unbind reverses all of this and works once per binding.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class ResellerSummaryTransactionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResellerSummaryTransactionDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View sortByView;

  @UiThread
  public ResellerSummaryTransactionDetailActivity_ViewBinding(
      final ResellerSummaryTransactionDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.programPager = Utils.findRequiredViewAsType(source, R.id.pager_program, "field 'programPager'", RecyclerView.class);
    target.transactionTable = Utils.findRequiredViewAsType(source, R.id.table_transaction, "field 'transactionTable'", TableView.class);
    target.sortBySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_sort_by, "field 'sortBySpinner'", Spinner.class);
    // The sort-by view is looked up once as a plain View, so the same instance becomes both the
    // sortByText field and the click target held in sortByView.
    View view = Utils.findRequiredView(source, R.id.text_sort_by, "field 'sortByText' and method 'showSortBy'");
    target.sortByText = Utils.castView(view, R.id.text_sort_by, "field 'sortByText'", TextView.class);
    sortByView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(android.view.View v) {
        // castParam turns the clicked View into a TextView; its arguments name the click source
        // and showSortBy for the failure message.
        target.showSortBy(Utils.castParam(v, "doClick", 0, "showSortBy", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    ResellerSummaryTransactionDetailActivity target = this.target;
    // The first unbind sets target to null, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.programPager = null;
    target.transactionTable = null;
    target.sortBySpinner = null;
    target.sortByText = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    sortByView.setOnClickListener(null);
    sortByView = null;

    super.unbind();
  }
}
