/*
 * Connects the fragment's three view fields to the views with matching ids in its layout, and
 * releases them on unbind. findRequiredViewAsType fails at once when a view is absent or of
 * another type, naming the quoted field in the error.
 */
package id.co.obrolia.page.profile.tournament.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class CreatedTournamentDraftFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CreatedTournamentDraftFragment target;

  @UiThread
  public CreatedTournamentDraftFragment_ViewBinding(CreatedTournamentDraftFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_created_tournament_main, "field 'recyclerView'", RecyclerView.class);
    target.createdTournamentShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_created_tournament, "field 'createdTournamentShimmer'", ShimmerFrameLayout.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
  }

  @Override
  public void unbind() {
    CreatedTournamentDraftFragment target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are gone; the parent
    // binding is released last.
    target.recyclerView = null;
    target.createdTournamentShimmer = null;
    target.emptyDataText = null;

    super.unbind();
  }
}
