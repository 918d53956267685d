/*
 * Fills the nine view fields of a ProfileBadgesViewHolder from ids in its item view, and unbind
 * nulls the same nine fields after marking the binding cleared. A view added to one list must be
 * added to the other, or the holder keeps a reference to the row's view after unbind.
 */
package id.co.obrolia.page.profile.rank_leaderboard.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

@SuppressWarnings("all")
public final class ProfileBadgesViewHolder_ViewBinding implements Unbinder {
  private ProfileBadgesViewHolder target;

  @UiThread
  public ProfileBadgesViewHolder_ViewBinding(ProfileBadgesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field description if the id is
    // missing from the layout or the view has a different class, so a layout lacking any of these
    // ids fails at bind time.
    target.badgeImage = Utils.findRequiredViewAsType(source, R.id.badge_image, "field 'badgeImage'", ImageView.class);
    target.textBadgeName = Utils.findRequiredViewAsType(source, R.id.text_badge_name, "field 'textBadgeName'", TextView.class);
    target.textBadgeDescription = Utils.findRequiredViewAsType(source, R.id.text_badge_description, "field 'textBadgeDescription'", TextView.class);
    target.textBadgeType = Utils.findRequiredViewAsType(source, R.id.text_badge_type, "field 'textBadgeType'", TextView.class);
    target.textLearnMore = Utils.findRequiredViewAsType(source, R.id.text_learn_more, "field 'textLearnMore'", TextView.class);
    target.textExpPoints = Utils.findRequiredViewAsType(source, R.id.text_exp_points, "field 'textExpPoints'", TextView.class);
    target.progressExp = Utils.findRequiredViewAsType(source, R.id.progress_exp, "field 'progressExp'", ProgressBar.class);
    // The field name and the id differ here: textLeaderboard comes from button_leaderboard and is
    // typed only as a TextView.
    target.textLeaderboard = Utils.findRequiredViewAsType(source, R.id.button_leaderboard, "field 'textLeaderboard'", TextView.class);
    target.textTournamentHistoryPoint = Utils.findRequiredViewAsType(source, R.id.text_tournament_history_point, "field 'textTournamentHistoryPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileBadgesViewHolder target = this.target;
    // Nulling target before the fields makes this check reject any later unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badgeImage = null;
    target.textBadgeName = null;
    target.textBadgeDescription = null;
    target.textBadgeType = null;
    target.textLearnMore = null;
    target.textExpPoints = null;
    target.progressExp = null;
    target.textLeaderboard = null;
    target.textTournamentHistoryPoint = null;
  }
}
