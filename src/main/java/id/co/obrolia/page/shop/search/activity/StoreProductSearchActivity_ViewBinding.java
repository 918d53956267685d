/*
 * Binds StoreProductSearchActivity's voucher list, search field and empty-data text to views in
 * its layout, and routes cancel taps to doCancel. The base binding runs first, then the activity's
 * own fields are looked up as required views. unbind releases this class's fields and listener,
 * then hands off to the base unbind.
 */
package id.co.obrolia.page.shop.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class StoreProductSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreProductSearchActivity target;

  private View cancelButtonView;

  @UiThread
  public StoreProductSearchActivity_ViewBinding(final StoreProductSearchActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.voucherList = Utils.findRequiredViewAsType(source, R.id.list_voucher, "field 'voucherList'", RecyclerView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.field_search, "field 'searchField'", EditText.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
    // The cancel button is not a field on the activity. It is kept here only so that unbind can
    // detach its listener.
    cancelButtonView = Utils.findRequiredView(source, R.id.button_cancel, "method 'doCancel'");
    // Clicks go through DebouncedClickListener, which delivers them to onDebouncedClick, so
    // doCancel is called from that callback.
    cancelButtonView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.doCancel();
      }
    });
  }

  @Override
  public void unbind() {
    StoreProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherList = null;
    target.searchField = null;
    target.emptyDataText = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it holds
    // through target.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    super.unbind();
  }
}
