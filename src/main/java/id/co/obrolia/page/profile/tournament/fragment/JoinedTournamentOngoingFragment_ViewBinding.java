/*
 * Connects the three view fields of JoinedTournamentOngoingFragment to views in the inflated
 * layout and later releases them. The constructor looks each view up by id and type, and unbind
 * nulls the fields and rejects a second call.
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

public class JoinedTournamentOngoingFragment_ViewBinding extends BaseFragment_ViewBinding {

  private JoinedTournamentOngoingFragment target;

  @UiThread
  public JoinedTournamentOngoingFragment_ViewBinding(JoinedTournamentOngoingFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and puts the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_joined_tournament_main, "field 'recyclerView'", RecyclerView.class);
    target.joinedTournamentShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_joined_tournament, "field 'joinedTournamentShimmer'", ShimmerFrameLayout.class);
    target.emptyDataText = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'emptyDataText'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinedTournamentOngoingFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.joinedTournamentShimmer = null;
    target.emptyDataText = null;

    super.unbind();
  }
}
