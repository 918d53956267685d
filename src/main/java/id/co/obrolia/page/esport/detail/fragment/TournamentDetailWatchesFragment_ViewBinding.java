/*
 * Binds the list, shimmer and empty text fields of TournamentDetailWatchesFragment to their views
 * and clears them on unbind. Each lookup uses findRequiredViewAsType, which fails on a missing
 * view or a wrong type. unbind throws if it is called again after the target reference has been
 * cleared.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class TournamentDetailWatchesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TournamentDetailWatchesFragment fragment;

  @UiThread
  public TournamentDetailWatchesFragment_ViewBinding(TournamentDetailWatchesFragment target,
      View source) {
    // The base fragment fields are bound by the superclass before the three fields here.
    super(target, source);

    this.fragment = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_tournament_detail_watch, "field 'recyclerView'", RecyclerView.class);
    target.shimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_tournament_detail_watch, "field 'shimmer'", ShimmerFrameLayout.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentDetailWatchesFragment fragment = this.fragment;
    if (fragment == null) {
      // Guards against unbinding twice, since the first unbind clears the stored target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.shimmer = null;
    fragment.emptyDataText = null;

    // Base bindings are released only after this class has nulled its own fields.
    super.unbind();
  }
}
