/*
 * Binds the my-team fragment's views. The constructor finds each required view in the root by
 * resource ID, checks it against the field's type and assigns it, and unbind sets all twelve
 * fields back to null. None of these views gets a click listener, so unbind has only fields to
 * clear. Construction fails if the layout lacks any ID or a view has another class, for example if
 * cardView2 were not a CardView.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class TournamentDetailMyTeamFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TournamentDetailMyTeamFragment target;

  @UiThread
  public TournamentDetailMyTeamFragment_ViewBinding(TournamentDetailMyTeamFragment target,
      View source) {
    // Base class fields are bound before this class's own.
    super(target, source);

    this.target = target;

    target.logoImage = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'logoImage'", ImageView.class);
    target.nameTeamText = Utils.findRequiredViewAsType(source, R.id.textView_name_team, "field 'nameTeamText'", TextView.class);
    target.upcomingMatchView = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'upcomingMatchView'", CardView.class);
    target.dateUpcomingDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'dateUpcomingDate'", TextView.class);
    target.timeUpcomingTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'timeUpcomingTime'", TextView.class);
    target.cityUpcomingText = Utils.findRequiredViewAsType(source, R.id.textView_city, "field 'cityUpcomingText'", TextView.class);
    // Both team images must be CircleImageView in the layout to match the fragment's field types.
    target.gameUpcomingImage1 = Utils.findRequiredViewAsType(source, R.id.image_game, "field 'gameUpcomingImage1'", CircleImageView.class);
    target.nameUpcomingText = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'nameUpcomingText'", TextView.class);
    target.gameUpcomingImage2 = Utils.findRequiredViewAsType(source, R.id.image_game1, "field 'gameUpcomingImage2'", CircleImageView.class);
    target.nameUpcomingText2 = Utils.findRequiredViewAsType(source, R.id.textView_name1, "field 'nameUpcomingText2'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.member_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'loadingImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TournamentDetailMyTeamFragment target = this.target;
    // A second call throws because the first one cleared target. The fragment's fields are nulled
    // before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImage = null;
    target.nameTeamText = null;
    target.upcomingMatchView = null;
    target.dateUpcomingDate = null;
    target.timeUpcomingTime = null;
    target.cityUpcomingText = null;
    target.gameUpcomingImage1 = null;
    target.nameUpcomingText = null;
    target.gameUpcomingImage2 = null;
    target.nameUpcomingText2 = null;
    target.recyclerView = null;
    target.loadingImage = null;

    super.unbind();
  }
}
