/*
 * Holds the partner logo image for one ticketing-partner list row; its view binding fills the
 * annotated field.
 */
package id.co.obrolia.page.esport.redeem_ticket.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import id.co.obrolia.R;

import id.co.obrolia.base.BaseViewHolder;

public class TicketingPartnerViewHolder extends BaseViewHolder {
    @BindView(R.id.partner_image)
    public ImageView partnerImage;

    public TicketingPartnerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
