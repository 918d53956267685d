/*
 * Connects a TournamentDetailWatchViewHolder to the seven views of its row and detaches them on
 * unbind. Every lookup is required, so a layout that lacks any of the ids, or holds the wrong view
 * class under one, makes binding throw before the holder is usable. Neither binding nor unbinding
 * touches the autoPlay flag.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubeThumbnailView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class TournamentDetailWatchViewHolder_ViewBinding implements Unbinder {
  private TournamentDetailWatchViewHolder target;

  @UiThread
  public TournamentDetailWatchViewHolder_ViewBinding(TournamentDetailWatchViewHolder target,
      View source) {
    this.target = target;

    target.tournamentDetailWatchImage = Utils.findRequiredViewAsType(source,
        R.id.image_tournament_detail_watch, "field 'tournamentDetailWatchImage'",
        ImageView.class);
    // The thumbnail must be a YouTubeThumbnailView from the YouTube player library; a plain
    // ImageView under image_youtube fails the type check.
    target.youtubeImage = Utils.findRequiredViewAsType(source, R.id.image_youtube, "field "
            + "'youtubeImage'",
        YouTubeThumbnailView.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'playImage'",
        ImageView.class);
    target.tournamentWatchTitle = Utils.findRequiredViewAsType(source,
        R.id.text_tournament_detail_title, "field 'tournamentWatchTitle'", TextView.class);
    target.watchText = Utils.findRequiredViewAsType(source, R.id.text_tournament_detail_watching,
        "field 'watchText'", TextView.class);
    target.authorText = Utils.findRequiredViewAsType(source, R.id.text_tournament_detail_author,
        "field 'authorText'", TextView.class);
    target.liveVideoView = Utils.findRequiredViewAsType(source, R.id.constraint_live_video,
        "field 'liveVideoView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TournamentDetailWatchViewHolder target = this.target;
    // A cleared binding rejects any further unbind calls.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    // After this the holder keeps no view references, so any later access to these fields sees
    // null.
    target.tournamentDetailWatchImage = null;
    target.youtubeImage = null;
    target.playImage = null;
    target.tournamentWatchTitle = null;
    target.watchText = null;
    target.authorText = null;
    target.liveVideoView = null;
  }
}
