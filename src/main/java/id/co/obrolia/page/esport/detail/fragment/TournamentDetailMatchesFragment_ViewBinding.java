/*
 * Looks up the matches fragment's list, empty-data text and loading image in its root view by ID
 * and assigns them to the fragment's fields. unbind clears those fields and throws if it is called
 * a second time.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class TournamentDetailMatchesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TournamentDetailMatchesFragment target;

  @UiThread
  public TournamentDetailMatchesFragment_ViewBinding(TournamentDetailMatchesFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.matchesList = Utils.findRequiredViewAsType(source, R.id.list_matches, "field 'matchesList'", RecyclerView.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'loadingImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TournamentDetailMatchesFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently succeeding; the base
    // class is unbound last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchesList = null;
    target.emptyDataText = null;
    target.loadingImage = null;

    super.unbind();
  }
}
