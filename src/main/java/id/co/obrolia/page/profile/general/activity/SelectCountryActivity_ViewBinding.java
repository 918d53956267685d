/*
 * Binds the country list and search field as required views and routes debounced cancel-button
 * clicks to doCancel. unbind nulls both fields, removes the listener and throws if called a second
 * time.
 */
package id.co.obrolia.page.profile.general.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class SelectCountryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCountryActivity target;

  /**
   * The cancel button has no field on the activity and is kept only so unbind can detach its
   * listener.
   */
  private View viewButtonCancel;

  @UiThread
  public SelectCountryActivity_ViewBinding(final SelectCountryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.countryList = Utils.findRequiredViewAsType(source, R.id.list_country, "field 'countryList'", RecyclerView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.field_search, "field 'searchField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'doCancel'");
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCountryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryList = null;
    target.searchField = null;

    // Detaching the listener releases the activity captured by it.
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;

    super.unbind();
  }
}
