/*
 * Connects the search screen's layout to its fields: the constructor looks up the list, search
 * field and empty label into the activity and routes cancel-button clicks through a
 * DebouncedClickListener to doCancel. Unbind nulls each reference and detaches the click listener
 * before the base unbind runs.
 */
package id.co.obrolia.page.esport.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class SearchTournamentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchTournamentActivity activity;

  private View cancelButton;

  @UiThread
  public SearchTournamentActivity_ViewBinding(final SearchTournamentActivity activity, View view) {
    super(activity, view);
    this.activity = activity;

    activity.tournamentList = Utils.findRequiredViewAsType(view, R.id.list_tournament, "field 'tournamentList'", RecyclerView.class);
    activity.searchField = Utils.findRequiredViewAsType(view, R.id.field_search, "field 'searchField'", EditText.class);
    activity.emptyDataText = Utils.findRequiredViewAsType(view, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
    // Kept in a field only so unbind can remove its click listener.
    cancelButton = Utils.findRequiredView(view, R.id.button_cancel, "method 'doCancel'");
    cancelButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        activity.doCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SearchTournamentActivity activity = this.activity;
    // A second unbind finds the activity reference already null and throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    this.activity = null;
    activity.tournamentList = null;
    activity.searchField = null;
    activity.emptyDataText = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;

    super.unbind();
  }
}
