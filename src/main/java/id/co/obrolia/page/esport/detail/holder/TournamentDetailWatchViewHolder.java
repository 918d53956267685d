package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.youtube.player.YouTubeThumbnailView;

import id.co.obrolia.base.BaseViewHolder;

public class TournamentDetailWatchViewHolder extends BaseViewHolder {
  @BindView
  public ImageView tournamentDetailWatchImage;
  @BindView
  public YouTubeThumbnailView youtubeImage;
  @BindView
  public ImageView playImage;
  @BindView
  public TextView tournamentWatchTitle;
  @BindView
  public TextView watchText;
  @BindView
  public TextView authorText;
  @BindView
  public ConstraintLayout liveVideoView;

  /**
   * Starts true and is neither set nor cleared by the binding, so its value outlives unbind.
   */
  public boolean autoPlay = true;

  public TournamentDetailWatchViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
