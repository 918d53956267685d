/*
 * Binds ResellerCustomerSearchActivity's list, search field and empty-text view from its layout,
 * and wires the cancel button to doCancel. unbind clears all of them and fails if it is called
 * twice.
 */
package id.co.obrolia.page.profile.reseller.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResellerCustomerSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResellerCustomerSearchActivity target;

  /**
   * The cancel button has no field and is kept only so that unbind can detach its listener.
   */
  private View cancelButtonView;

  @UiThread
  public ResellerCustomerSearchActivity_ViewBinding(final ResellerCustomerSearchActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.customerList = Utils.findRequiredViewAsType(source, R.id.list_customer, "field 'customerList'", RecyclerView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.field_search, "field 'searchField'", EditText.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.button_cancel, "method 'doCancel'");
    cancelButtonView = view;
    // Repeated taps that arrive together call doCancel once, so the result is set and finish is
    // called a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ResellerCustomerSearchActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerList = null;
    target.searchField = null;
    target.emptyDataText = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    super.unbind();
  }
}
