/*
 * RecyclerView adapter that lists tournament tickets, showing each ticket's product and item
 * names, images and formatted price. The row itself and its buy button each carry the bound
 * TournamentTicketModel as a tag, and both taps pass it to TournamentTicketListener.onJoinTicket,
 * so they behave the same.
 */
package ut;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.esport.detail.model.TournamentTicketModel;
import id.co.obrolia.page.esport.tournament_join.holder.JoinTournamentTicketViewHolder;

import listener.TournamentTicketListener;

public class JoinTournamentTicketAdapter extends BaseAdapter<TournamentTicketModel, JoinTournamentTicketViewHolder> {
    /**
     * Used only for loading the product and item images.
     */
    private Context context;
    private TournamentTicketListener listener;

    public JoinTournamentTicketAdapter(Context context, TournamentTicketListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The tag holds the model object rather than a position, so the callback receives the ticket
     * bound when the row was last drawn.
     */
    private void onItemClick(View view) {
        if (listener != null) {
            listener.onJoinTicket((TournamentTicketModel) view.getTag(R.string.item_1));
        }
    }

    private void onBuyClick(View view) {
        if (listener != null) {
            listener.onJoinTicket((TournamentTicketModel) view.getTag(R.string.item_1));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull JoinTournamentTicketViewHolder holder, int position) {
        TournamentTicketModel data = getContent(position);
        holder.productNameText.setText(data.getProduct().getName());
        holder.itemNameText.setText(data.getProductItem().getName());

        try {
            // Any exception while parsing or formatting falls back to the raw price string.
            // Example: "150000" parses to a long and is formatted, while "12.5" or an empty string
            // makes parseLong throw and is shown as given.
            holder.itemPriceText.setText(CurrencyFormatter.formatPriceLong(Long.parseLong(data.getProductItem().getPrice())));
        } catch (Exception e) {
            holder.itemPriceText.setText(data.getProductItem().getPrice());
        }
        ImageLoader.loadUrl(context, data.getProduct().getImage(), holder.productImage);
        ImageLoader.loadUrl(context, data.getProductItem().getImage(), holder.itemImage);

        holder.itemView.setTag(R.string.item_1, data);
        holder.itemView.setOnClickListener(this::onItemClick);

        // Tagged with the same model as the row so both click paths deliver the same ticket.
        holder.buyButton.setTag(R.string.item_1, data);
        holder.buyButton.setOnClickListener(this::onBuyClick);
    }

    @NonNull
    @Override
    public JoinTournamentTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new JoinTournamentTicketViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_esport_join_tournament_ticket, parent, false));
    }
}
