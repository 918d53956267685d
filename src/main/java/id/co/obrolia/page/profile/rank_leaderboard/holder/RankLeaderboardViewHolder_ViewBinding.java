/*
 * Binds the nineteen view fields of a RankLeaderboardViewHolder row by id and clears them all in
 * unbind. Besides text and image views, the row holds a CircleImageView, a progress bar, two
 * ConstraintLayouts, a login button and two ConstraintLayout Groups. The binder only assigns these
 * views and sets no listeners on any of them.
 */
package id.co.obrolia.page.profile.rank_leaderboard.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

@SuppressWarnings("all")
public final class RankLeaderboardViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses a null value to detect a
   * repeated call.
   */
  private RankLeaderboardViewHolder target;

  @UiThread
  public RankLeaderboardViewHolder_ViewBinding(RankLeaderboardViewHolder target, View source) {
    this.target = target;

    // profileImage must be a CircleImageView from the hdodenhof library; a plain ImageView under
    // that id makes the typed lookup throw IllegalStateException.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    // badgeIcon is read from the badgeIconRank id, not a badgeIcon id; imageBadge below is a
    // separate ImageView.
    target.badgeIcon = Utils.findRequiredViewAsType(source, R.id.badgeIconRank, "field 'badgeIcon'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textPoints = Utils.findRequiredViewAsType(source, R.id.textPoints, "field 'textPoints'", TextView.class);
    target.textNumberOrder = Utils.findRequiredViewAsType(source, R.id.textNumberOrder, "field 'textNumberOrder'", TextView.class);
    target.badgeTitleName = Utils.findRequiredViewAsType(source, R.id.badgeTitleName, "field 'badgeTitleName'", TextView.class);
    target.imageBadge = Utils.findRequiredViewAsType(source, R.id.imageBadge, "field 'imageBadge'", ImageView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.lockImage, "field 'lockImage'", ImageView.class);
    target.textLevelPointsContent = Utils.findRequiredViewAsType(source, R.id.textLevelPointsContent, "field 'textLevelPointsContent'", TextView.class);
    // progressBar is bound from the progressExp id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressExp, "field 'progressBar'", ProgressBar.class);
    target.allRegionLayout = Utils.findRequiredViewAsType(source, R.id.allRegionLayout, "field 'allRegionLayout'", ConstraintLayout.class);
    target.textAllRegion = Utils.findRequiredViewAsType(source, R.id.textAllRegion, "field 'textAllRegion'", TextView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.gameIcon, "field 'gameIcon'", ImageView.class);
    target.textAllGames = Utils.findRequiredViewAsType(source, R.id.textAllGames, "field 'textAllGames'", TextView.class);
    target.allGamesLayout = Utils.findRequiredViewAsType(source, R.id.allGamesLayout, "field 'allGamesLayout'", ConstraintLayout.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginButton'", Button.class);
    // groupNeedLogin and groupViewContent are ConstraintLayout Groups, which apply visibility to
    // the views they reference, so only the Group objects are stored, not their member views.
    target.groupNeedLogin = Utils.findRequiredViewAsType(source, R.id.groupNeedLogin, "field 'groupNeedLogin'", Group.class);
    target.groupViewContent = Utils.findRequiredViewAsType(source, R.id.groupViewContent, "field 'groupViewContent'", Group.class);
    target.textLoginMessage = Utils.findRequiredViewAsType(source, R.id.textLoginMessage, "field 'textLoginMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    RankLeaderboardViewHolder target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nineteen assignments below mirror the constructor's lookups one for one; keep the two
    // lists in step when the layout changes.
    target.profileImage = null;
    target.badgeIcon = null;
    target.textName = null;
    target.textPoints = null;
    target.textNumberOrder = null;
    target.badgeTitleName = null;
    target.imageBadge = null;
    target.lockImage = null;
    target.textLevelPointsContent = null;
    target.progressBar = null;
    target.allRegionLayout = null;
    target.textAllRegion = null;
    target.gameIcon = null;
    target.textAllGames = null;
    target.allGamesLayout = null;
    target.loginButton = null;
    target.groupNeedLogin = null;
    target.groupViewContent = null;
    target.textLoginMessage = null;
  }
}
