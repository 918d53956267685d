/*
 * Binds region search results to list rows, picking each row's layout from the view type stored on
 * its model: type 404 gets the load-more layout and every other type gets the region layout. Only
 * type-100 rows get text and a click handler. A tap sends that row's region to the listener given
 * through setListener, so setListener has to be called before rows can be tapped.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.esport.search.holder.RegionSearchViewHolder;
import id.co.obrolia.page.esport.search.model.RegionSearchModel;

import app.listener.RegionClickListener;

public class RegionSearchAdapter extends BaseAdapter<RegionSearchModel, RegionSearchViewHolder> {

    private RegionClickListener listener;

    @NonNull
    @Override
    public RegionSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 404, including 100, falls back to the region row layout.
        int model = R.layout.adapter_item_region_search;

        // 404 is the load-more row type
        if (viewType == 404) {
            model = R.layout.adapter_item_load_more;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(model, parent, false);
        return new RegionSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RegionSearchViewHolder holder, int position) {
        // 100 is the region row type
        if (getItemViewType(position) == 100) {
            // A null region clears the text, but the click listener is still attached.
            if (getContent(position).getRegion() != null) {
                holder.regionText.setText(getContent(position).getRegion().getName());
            } else {
                holder.regionText.setText("");
            }

            // The lambda keeps the position from bind time, and onRegionClick reads the item at
            // that position again when the row is tapped.
            holder.itemView.setOnClickListener(view -> onRegionClick(position, view));
        }
    }

    @Override
    public void removeLoadMore() {
        // -1 means not found. Only the first type-404 item is removed, so an empty list, or one
        // with no load-more row, is left unchanged.
        int position = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (getContent(i).getViewType() == 404) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            remove(position);
        }
    }

    private void onRegionClick(int position, View view) {
        listener.onRegionSelected(getContent(position).getRegion());
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the model, so whoever adds items picks the layout by setting
        // each model's view type.
        return getContent(position).getViewType();
    }

    public void setListener(RegionClickListener listener) {
        this.listener = listener;
    }

}
