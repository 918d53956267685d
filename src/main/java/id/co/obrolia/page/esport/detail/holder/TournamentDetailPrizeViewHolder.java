/*
 * Holds the single TextView of a prize row, which its binding requires to exist; the holder adds
 * nothing beyond the base view holder.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;

import id.co.obrolia.base.BaseViewHolder;

public class TournamentDetailPrizeViewHolder extends BaseViewHolder {
  @BindView(R.id.text_prize)
  public TextView prizeText;

  public TournamentDetailPrizeViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
