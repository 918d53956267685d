/*
 * Fills the holder's partnerImage from the row view by id, failing if that view is missing or is
 * not an ImageView. Unbinding leaves the field and the holder reference untouched.
 */
package id.co.obrolia.page.esport.redeem_ticket.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.obrolia.R;

public class TicketingPartnerViewHolder_ViewBinding implements Unbinder {
  private TicketingPartnerViewHolder target;

  @UiThread
  public TicketingPartnerViewHolder_ViewBinding(TicketingPartnerViewHolder target, View source) {
    this.target = target;

    target.partnerImage = Utils.findRequiredViewAsType(source, R.id.partner_image, "field 'partnerImage'", ImageView.class);
  }

  @Override
  public void unbind() {

  }
}
