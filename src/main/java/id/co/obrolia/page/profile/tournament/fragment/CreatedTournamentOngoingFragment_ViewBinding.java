/*
 * Connects the fragment's three view fields to the views with matching ids in its layout and
 * releases them on unbind. findRequiredViewAsType fails immediately when a view is missing or of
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

public class CreatedTournamentOngoingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CreatedTournamentOngoingFragment target;

  @UiThread
  public CreatedTournamentOngoingFragment_ViewBinding(CreatedTournamentOngoingFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_created_tournament_main, "field 'recyclerView'", RecyclerView.class);
    target.createdTournamentShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_created_tournament, "field 'createdTournamentShimmer'", ShimmerFrameLayout.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
  }

  @Override
  public void unbind() {
    CreatedTournamentOngoingFragment target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes the check above catch a repeated call.
    this.target = null;

    // The fields are nulled so the fragment holds no views once they are gone; the parent binding
    // is released after them.
    target.recyclerView = null;
    target.createdTournamentShimmer = null;
    target.emptyDataText = null;

    super.unbind();
  }
}
