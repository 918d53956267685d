/*
 * Binds the sponsor image of a TournamentDetailSponsorViewHolder to its row view and nulls it on
 * unbind.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class TournamentDetailSponsorViewHolder_ViewBinding implements Unbinder {
  private TournamentDetailSponsorViewHolder target;

  @UiThread
  public TournamentDetailSponsorViewHolder_ViewBinding(TournamentDetailSponsorViewHolder target,
      View source) {
    this.target = target;

    // This is a required lookup: binding throws IllegalStateException if image_sponsor is absent
    // or is not an ImageView.
    target.sponsorImage = Utils.findRequiredViewAsType(source, R.id.image_sponsor,
        "field 'sponsorImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TournamentDetailSponsorViewHolder target = this.target;
    // A repeated unbind throws rather than running twice.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.sponsorImage = null;
  }
}
