/*
 * Binds the prize text view of a TournamentDetailPrizeViewHolder and clears it on unbind.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class TournamentDetailPrizeViewHolder_ViewBinding implements Unbinder {
  private TournamentDetailPrizeViewHolder target;

  @UiThread
  public TournamentDetailPrizeViewHolder_ViewBinding(TournamentDetailPrizeViewHolder target,
      View source) {
    this.target = target;

    // This is a required lookup: a row without text_prize, or with a non-TextView under that id,
    // throws IllegalStateException during binding.
    target.prizeText = Utils.findRequiredViewAsType(source, R.id.text_prize, "field 'prizeText'",
        TextView.class);
  }

  @Override
  public void unbind() {
    TournamentDetailPrizeViewHolder target = this.target;
    // Only the first unbind succeeds.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.prizeText = null;
  }
}
