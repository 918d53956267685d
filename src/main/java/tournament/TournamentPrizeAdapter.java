/*
 * Shows a flat list of prize strings, one per row, each inflated from the prize layout and written
 * unchanged into its text view.
 */
package tournament;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.esport.detail.holder.TournamentDetailPrizeViewHolder;

public class TournamentPrizeAdapter extends BaseAdapter<String, TournamentDetailPrizeViewHolder> {

    @NonNull
    @Override
    public TournamentDetailPrizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TournamentDetailPrizeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tournament_detail_prize, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TournamentDetailPrizeViewHolder holder, int position) {
        // Items are plain strings and are shown without any formatting.
        String prize = getContent(position);
        holder.prizeText.setText(prize);
    }
}
