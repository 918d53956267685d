/*
 * Binds ticket models to list rows that show product and item names, a formatted price and two
 * images, and passes taps to a TicketListener. At bind time each ticket is stored as a view tag
 * under R.string.item_1 and read back in the click handlers, so a tap reports the ticket currently
 * bound to that recycled row. A tap on the row and a tap on the buy button both call
 * onTicketSelected.
 */
package tournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.esport.callback.TicketListener;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.esport.detail.holder.TournamentOfflineTicketViewHolder;
import id.co.obrolia.page.esport.detail.model.TournamentTicketModel;

public class TournamentOfflineTicketAdapter extends BaseAdapter<TournamentTicketModel, TournamentOfflineTicketViewHolder> {

    private Context             context;
    /**
     * May be null, in which case taps do nothing.
     */
    private TicketListener      listener;

    public TournamentOfflineTicketAdapter(final Context context, final TicketListener listener) {
        this.context    = context;
        this.listener   = listener;
    }

    private void onItemClick(final View view) {
        if (listener != null) {
            listener.onTicketSelected((TournamentTicketModel) view.getTag(R.string.item_1));
        }
    }

    private void onBuyClick(final View view) {
        if (listener != null) {
            listener.onTicketSelected((TournamentTicketModel) view.getTag(R.string.item_1));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final TournamentOfflineTicketViewHolder holder, final int position) {
        TournamentTicketModel   ticket  = getContent(position);

        holder.productNameText  .setText(ticket.getProduct().getName());
        holder.itemNameText     .setText(ticket.getProductItem().getName());

        try {
            // The price string is parsed as a whole number before formatting; if parsing throws,
            // for example on a value with letters or a decimal point, the raw string is shown
            // instead.
            holder.itemPriceText.setText(CurrencyFormatter.formatPriceLong(Long.parseLong(ticket.getProductItem().getPrice())));
        } catch (Exception e) {
            holder.itemPriceText.setText(ticket.getProductItem().getPrice());
        }

        ImageLoader.loadUrl(context, ticket.getProduct().getImage(), holder.productImage);
        ImageLoader.loadUrl(context, ticket.getProductItem().getImage(), holder.itemImage);

        // The tag is overwritten on every bind so a recycled row never reports the ticket it
        // showed before.
        holder.itemView.setTag(R.string.item_1, ticket);
        holder.itemView.setOnClickListener(view -> onItemClick(view));

        holder.buyButton.setTag(R.string.item_1, ticket);
        holder.buyButton.setOnClickListener(view -> onBuyClick(view));
    }

    @NonNull
    @Override
    public TournamentOfflineTicketViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the parent only supplies layout parameters; the list
        // attaches the row itself.
        return new TournamentOfflineTicketViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_esport_tournament_offline_ticket,
                        parent,
                        false
                )
        );
    }
}
