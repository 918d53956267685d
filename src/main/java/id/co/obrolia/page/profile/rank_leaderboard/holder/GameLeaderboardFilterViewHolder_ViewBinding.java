/*
 * Binds the product image and product name views of a GameLeaderboardFilterViewHolder row from its
 * item view. unbind clears both holder fields so the holder no longer references those views.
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
public final class GameLeaderboardFilterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which lets unbind tell whether it
   * already ran.
   */
  private GameLeaderboardFilterViewHolder target;

  @UiThread
  public GameLeaderboardFilterViewHolder_ViewBinding(GameLeaderboardFilterViewHolder target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
  }

  @Override
  public void unbind() {
    GameLeaderboardFilterViewHolder target = this.target;
    // A null target means unbind already ran, so throwing stops a second call from silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productName = null;
  }
}
