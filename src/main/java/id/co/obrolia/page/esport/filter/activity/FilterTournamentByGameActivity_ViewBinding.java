/*
 * Binds FilterTournamentByGameActivity's list, search field and empty-message label into its
 * fields, and routes the cancel button through a debounced listener to doCancel. unbind clears
 * those fields and the listener, and throws if it is called a second time.
 */
package id.co.obrolia.page.esport.filter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class FilterTournamentByGameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FilterTournamentByGameActivity target;

  private View cancelButton;

  @UiThread
  public FilterTournamentByGameActivity_ViewBinding(final FilterTournamentByGameActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups leave a field null when its id is absent from the layout.
    target.gameList = Utils.findOptionalViewAsType(source, R.id.list_game, "field 'gameList'", RecyclerView.class);
    target.searchField = Utils.findOptionalViewAsType(source, R.id.field_search, "field 'searchField'", EditText.class);
    target.emptyDataText = Utils.findOptionalViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
    // The cancel button is required, so a layout without it throws here.
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'doCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doCancel();
      }
    });
  }

  @Override
  public void unbind() {
    FilterTournamentByGameActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameList = null;
    target.searchField = null;
    target.emptyDataText = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;

    super.unbind();
  }
}
