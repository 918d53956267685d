/*
 * Connects a TournamentListFragment to the views of its inflated layout. The constructor looks up
 * a list, a shimmer loading placeholder and an empty-data text by id and stores them in the
 * fragment's fields; unbind clears those fields again.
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

public class TournamentListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TournamentListFragment target;

  @UiThread
  public TournamentListFragment_ViewBinding(TournamentListFragment target, View source) {
    super(target, source);

    this.target = target;

    // These are required lookups: a layout that lacks any of these ids, or holds a view of another
    // type under one, makes the constructor throw IllegalStateException.
    target.tournamentList = Utils.findRequiredViewAsType(source, R.id.list_tournament,
        "field 'tournamentList'", RecyclerView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_tournament,
        "field 'shimmerView'", ShimmerFrameLayout.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data,
        "field 'emptyDataText'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentListFragment target = this.target;
    // A second unbind throws here, before super.unbind is ever reached.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.tournamentList = null;
    target.shimmerView = null;
    target.emptyDataText = null;

    super.unbind();
  }
}
