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

import ui.click.ViewBindingUtils;

/**
 * Fills RankLeaderboardViewHolder's ranking, badge, filter and login views. Field names match
 * their ids except where noted below.
 */
@SuppressWarnings("all")
public final class RankLeaderboardViewHolder_ViewBinding implements Unbinder {
  private RankLeaderboardViewHolder target;

  @UiThread
  public RankLeaderboardViewHolder_ViewBinding(RankLeaderboardViewHolder target, View source) {
    this.target = target;

    target.profileImage = ViewBindingUtils.findViewAsType(source, R.IdResources.profileImage, "field 'profileImage'", CircleImageView.class);
    // badgeIcon is read from the badgeIconRank id.
    target.badgeIcon = ViewBindingUtils.findViewAsType(source, R.IdResources.badgeIconRank, "field 'badgeIcon'", ImageView.class);
    target.textName = ViewBindingUtils.findViewAsType(source, R.IdResources.textName, "field 'textName'", TextView.class);
    target.textPoints = ViewBindingUtils.findViewAsType(source, R.IdResources.textPoints, "field 'textPoints'", TextView.class);
    target.textNumberOrder = ViewBindingUtils.findViewAsType(source, R.IdResources.textNumberOrder, "field 'textNumberOrder'", TextView.class);
    target.badgeTitleName = ViewBindingUtils.findViewAsType(source, R.IdResources.badgeTitleName, "field 'badgeTitleName'", TextView.class);
    target.imageBadge = ViewBindingUtils.findViewAsType(source, R.IdResources.imageBadge, "field 'imageBadge'", ImageView.class);
    target.lockImage = ViewBindingUtils.findViewAsType(source, R.IdResources.lockImage, "field 'lockImage'", ImageView.class);
    target.textLevelPointsContent = ViewBindingUtils.findViewAsType(source, R.IdResources.textLevelPointsContent, "field 'textLevelPointsContent'", TextView.class);
    // progressBar is read from the progressExp id.
    target.progressBar = ViewBindingUtils.findViewAsType(source, R.IdResources.progressExp, "field 'progressBar'", ProgressBar.class);
    target.allRegionLayout = ViewBindingUtils.findViewAsType(source, R.IdResources.allRegionLayout, "field 'allRegionLayout'", ConstraintLayout.class);
    target.textAllRegion = ViewBindingUtils.findViewAsType(source, R.IdResources.textAllRegion, "field 'textAllRegion'", TextView.class);
    target.gameIcon = ViewBindingUtils.findViewAsType(source, R.IdResources.gameIcon, "field 'gameIcon'", ImageView.class);
    target.textAllGames = ViewBindingUtils.findViewAsType(source, R.IdResources.textAllGames, "field 'textAllGames'", TextView.class);
    target.allGamesLayout = ViewBindingUtils.findViewAsType(source, R.IdResources.allGamesLayout, "field 'allGamesLayout'", ConstraintLayout.class);
    target.loginButton = ViewBindingUtils.findViewAsType(source, R.IdResources.loginButton, "field 'loginButton'", Button.class);
    target.groupNeedLogin = ViewBindingUtils.findViewAsType(source, R.IdResources.groupNeedLogin, "field 'groupNeedLogin'", Group.class);
    target.groupViewContent = ViewBindingUtils.findViewAsType(source, R.IdResources.groupViewContent, "field 'groupViewContent'", Group.class);
    target.textLoginMessage = ViewBindingUtils.findViewAsType(source, R.IdResources.textLoginMessage, "field 'textLoginMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    RankLeaderboardViewHolder target = this.target;
    // target is nulled first, so a second unbind throws. Every field bound above must also be
    // cleared below, or the holder keeps that view after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
