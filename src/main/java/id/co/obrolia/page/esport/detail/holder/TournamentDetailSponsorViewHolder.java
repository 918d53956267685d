/*
 * Holds the single ImageView of a sponsor row, which its binding requires; the holder keeps no
 * other state.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;

import id.co.obrolia.base.BaseViewHolder;

public class TournamentDetailSponsorViewHolder extends BaseViewHolder {
  @BindView(R.id.image_sponsor)
  public ImageView sponsorImage;

  public TournamentDetailSponsorViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
