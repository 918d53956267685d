package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.esport.redeem_ticket.holder.TicketingPartnerViewHolder;
import id.co.obrolia.page.esport.redeem_ticket.model.TicketingPartnerExampleModel;

/**
 * The ticketing partners' logos on the ticket redeem form; each model's name is its logo's URL.
 */
public class TicketingPartnerAdapter extends BaseAdapter<TicketingPartnerExampleModel, TicketingPartnerViewHolder> {

    private final Context context;

    public TicketingPartnerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TicketingPartnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TicketingPartnerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_ticketing_partner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TicketingPartnerViewHolder holder, int position) {
        ImageLoader.loadUrl(context, getContent(position).getVoucherName(), holder.partnerImage);
    }
}
