/*
 * Shows a list of tournament game filter rows and reports taps. Each bind writes the game name,
 * toggles the check image from the model's selected flag and stores the model on the row view as a
 * tag. The shared click handler reads that tag back and passes the model to the listener, if one
 * is set.
 */
package esport.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.esport.filter.holder.FilterTournamentGameViewHolder;
import id.co.obrolia.page.esport.filter.model.FilterTournamentGameModel;

import app.filter.listener.FilterTournamentGameListener;

public class TournamentGameAdapter extends BaseAdapter<FilterTournamentGameModel, FilterTournamentGameViewHolder> {

    /**
     * Optional: taps are ignored while it is null, and setListener returns the adapter so the call
     * can be chained.
     */
    private FilterTournamentGameListener listener;
    private void onItemClicked(View itemView){
        if(listener != null){
            // Reads the model stored under the same key in onBindViewHolder, so a recycled row
            // reports the model from its latest bind rather than its first.
            listener.onGameSelected((FilterTournamentGameModel)itemView.getTag(R.string.item_1));
        }
    }
    @Override
    public void onBindViewHolder(@NonNull FilterTournamentGameViewHolder holder, int position) {
        FilterTournamentGameModel model = getContent(position);
        holder.gameText.setText(model.getGames().getName());

        if(model.isSelected()){
            holder.selectedImage.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE instead of GONE keeps the image's space, so the row layout does not shift
            // when the selection changes.
            holder.selectedImage.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setTag(R.string.item_1, model);
        holder.itemView.setOnClickListener(this::onItemClicked);
    }

    @NonNull
    @Override
    public FilterTournamentGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new FilterTournamentGameViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_esport_filter_tournament_game, parent, false)
        );
    }

    public TournamentGameAdapter setListener(FilterTournamentGameListener listener) {
        this.listener = listener;
        return this;
    }
}
