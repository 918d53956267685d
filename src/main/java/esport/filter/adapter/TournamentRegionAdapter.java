/*
 * Shows a list of tournament region filter rows and reports taps. Each bind writes the region
 * name, or empty text when the model has no region, toggles the check image from the selected flag
 * and tags the row view with its model. The click handler reads that tag and passes the model to
 * the listener when one is set, so a tapped row can carry a null region to the listener.
 */
package esport.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.esport.filter.holder.FilterTournamentRegionViewHolder;
import id.co.obrolia.page.esport.filter.model.FilterTournamentRegionModel;

import app.filter.listener.FilterTournamentRegionListener;

public class TournamentRegionAdapter extends BaseAdapter<FilterTournamentRegionModel, FilterTournamentRegionViewHolder> {

    /**
     * Optional: taps do nothing while it is null; setListener returns the adapter for chaining.
     */
    private FilterTournamentRegionListener listener;

    private void onItemClicked(View itemView){
        if(listener != null){
            // The tag key must match the one set in onBindViewHolder, otherwise the lookup returns
            // a different object or null.
            listener.onRegionSelected((FilterTournamentRegionModel)itemView.getTag(R.string.item_1));
        }
    }
    @Override
    public void onBindViewHolder(@NonNull FilterTournamentRegionViewHolder holder, int position) {
        FilterTournamentRegionModel model = getContent(position);

        // A model without a region would fail on getName, so its text is cleared instead.
        if(model.getRegion() != null){
            holder.regionText.setText(model.getRegion().getName());
        }else{
            holder.regionText.setText("");
        }

        if(model.isSelected()){
            holder.selectedImage.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the image's space so the text does not move between selected and
            // unselected rows.
            holder.selectedImage.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setTag(R.string.item_1, model);
        // The same method reference is set on every bind; which model is reported comes from the
        // tag, not from the listener object.
        holder.itemView.setOnClickListener(this::onItemClicked);
    }

    @NonNull
    @Override
    public FilterTournamentRegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterTournamentRegionViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_esport_filter_tournament_region, parent, false)
        );
    }

    public TournamentRegionAdapter setListener(FilterTournamentRegionListener listener) {
        this.listener = listener;
        return this;
    }
}
