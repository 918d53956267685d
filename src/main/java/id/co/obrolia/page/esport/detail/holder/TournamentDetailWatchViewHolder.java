/*
 * Holds the views of a watch or video row: a preview image, a YouTube thumbnail view, a play icon,
 * the title, watching and author texts, and a live-video container. It also carries an autoPlay
 * flag.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.youtube.player.YouTubeThumbnailView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class TournamentDetailWatchViewHolder extends BaseViewHolder {
  @BindView(R.id.image_tournament_detail_watch)
  public ImageView tournamentDetailWatchImage;
  @BindView(R.id.image_youtube)
  public YouTubeThumbnailView youtubeImage;
  @BindView(R.id.image_play)
  public ImageView playImage;
  @BindView(R.id.text_tournament_detail_title)
  public TextView tournamentWatchTitle;
  @BindView(R.id.text_tournament_detail_watching)
  public TextView watchText;
  @BindView(R.id.text_tournament_detail_author)
  public TextView authorText;
  @BindView(R.id.constraint_live_video)
  public ConstraintLayout liveVideoView;

  /**
   * Per-holder flag that starts true for each new holder; nothing in this class changes it.
   */
  public boolean autoPlay = true;

  public TournamentDetailWatchViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
