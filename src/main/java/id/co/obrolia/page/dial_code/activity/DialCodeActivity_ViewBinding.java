/*
 * Connects DialCodeActivity's annotated fields and cancel handler to views in the given layout,
 * and undoes that on unbind. The constructor looks up the list and search field by ID and routes
 * debounced cancel clicks to doCancel; unbind clears those references and the listener, then lets
 * the base binding clear its own.
 */
package id.co.obrolia.page.dial_code.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class DialCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DialCodeActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View cancelButton;

  @UiThread
  public DialCodeActivity_ViewBinding(final DialCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.dialCodeList = Utils.findRequiredViewAsType(source, R.id.list_dial_code, "field 'dialCodeList'", RecyclerView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.field_search, "field 'searchField'", EditText.class);
    cancelButton = Utils.findRequiredView(source, R.id.button_cancel, "method 'doCancel'");
    cancelButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.doCancel();
      }
    });
  }

  @Override
  public void unbind() {
    DialCodeActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialCodeList = null;
    target.searchField = null;

    this.cancelButton.setOnClickListener(null);
    this.cancelButton = null;

    super.unbind();
  }
}
