/*
 * Binder for BadgeInfoDetailViewHolder that resolves the ImageView with id badgeImage inside the
 * item view.
 */
package id.co.obrolia.page.profile.rank_leaderboard.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

@SuppressWarnings("all")
public final class BadgeInfoDetailViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public BadgeInfoDetailViewHolder_ViewBinding(BadgeInfoDetailViewHolder target, View source) {
    // findRequiredViewAsType throws IllegalStateException, naming field 'badgeImage', when the id
    // is absent or the view is not an ImageView.
    ImageView badgeImage = Utils.findRequiredViewAsType(source, R.id.badgeImage, "field 'badgeImage'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    // The constructor always throws, so nothing is ever bound here.
  }
}
