/*
 * Binds the four view fields of a RegionLeaderboardFilterViewHolder, three TextViews and a
 * ConstraintLayout Group, from ids in its item view. unbind clears target first, then nulls the
 * same four fields.
 */
package id.co.obrolia.page.profile.rank_leaderboard.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

@SuppressWarnings("all")
public final class RegionLeaderboardFilterViewHolder_ViewBinding implements Unbinder {
  private RegionLeaderboardFilterViewHolder target;

  @UiThread
  public RegionLeaderboardFilterViewHolder_ViewBinding(RegionLeaderboardFilterViewHolder target, View source) {
    this.target = target;

    target.textCity = Utils.findRequiredViewAsType(source, R.id.textCity, "field 'textCity'", TextView.class);
    target.textFighterCount = Utils.findRequiredViewAsType(source, R.id.textFighterCount, "field 'textFighterCount'", TextView.class);
    target.textTopSearch = Utils.findRequiredViewAsType(source, R.id.textTopSearch, "field 'textTopSearch'", TextView.class);
    // regionDetailGroup is a Group, so the views it references can be shown or hidden as one unit;
    // the binder stores only the Group itself.
    target.regionDetailGroup = Utils.findRequiredViewAsType(source, R.id.regionDetailGroup, "field 'regionDetailGroup'", Group.class);
  }

  @Override
  public void unbind() {
    RegionLeaderboardFilterViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCity = null;
    target.textFighterCount = null;
    target.textTopSearch = null;
    target.regionDetailGroup = null;
  }
}
