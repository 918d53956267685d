package id.co.obrolia.page.profile.rank_leaderboard.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import ui.click.ViewBindingUtils;

@SuppressWarnings("all")
public final class BadgeInfoDetailViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public BadgeInfoDetailViewHolder_ViewBinding(BadgeInfoDetailViewHolder target, View source) {
    ImageView badgeImage = ViewBindingUtils.findViewAsType(source, R.IdResources.badgeImage, "field 'badgeImage'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    // The constructor always throws, so nothing is ever bound here.
  }
}
