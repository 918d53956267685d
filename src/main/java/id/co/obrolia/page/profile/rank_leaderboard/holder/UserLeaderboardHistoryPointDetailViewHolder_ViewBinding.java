/*
 * Binds a UserLeaderboardHistoryPointDetailViewHolder row's game image and three tournament-point
 * text views by id. unbind releases them after clearing target, and the binder adds no listeners.
 */
package id.co.obrolia.page.profile.rank_leaderboard.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

@SuppressWarnings("all")
public final class UserLeaderboardHistoryPointDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value afterwards is what lets unbind
   * reject a second call.
   */
  private UserLeaderboardHistoryPointDetailViewHolder target;

  @UiThread
  public UserLeaderboardHistoryPointDetailViewHolder_ViewBinding(UserLeaderboardHistoryPointDetailViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not the requested class throws IllegalStateException naming
    // the field, so the row layout must contain all four ids.
    target.gameImage = Utils.findRequiredViewAsType(source, R.id.gameImage, "field 'gameImage'", ImageView.class);
    target.txtTournamentName = Utils.findRequiredViewAsType(source, R.id.txtTournamentName, "field 'txtTournamentName'", TextView.class);
    target.txtRegionName = Utils.findRequiredViewAsType(source, R.id.txtRegionName, "field 'txtRegionName'", TextView.class);
    target.txtPointsContent = Utils.findRequiredViewAsType(source, R.id.txtPointsContent, "field 'txtPointsContent'", TextView.class);
  }

  @Override
  public void unbind() {
    UserLeaderboardHistoryPointDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameImage = null;
    target.txtTournamentName = null;
    target.txtRegionName = null;
    target.txtPointsContent = null;
  }
}
