package app.talvarel.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.profile.preferred_post.holder.PreferredPostAddViewHolder;
import id.co.obrolia.page.profile.preferred_post.model.PreferredPostModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a selection list. Tapping a row flips its followed flag, and followed rows show a check
 * mark.
 */
public class PreferredPostAddAdapter extends BaseAdapter<PreferredPostModel, PreferredPostAddViewHolder> {

    private void toggleSelection(PreferredPostModel item, View view) {
        if (item.isFollowed()) {
            item.setFollowed(false);
        } else {
            item.setFollowed(true);
        }
        // Rebinds every row so the tapped row's check mark matches its new flag.
        notifyDataSetChanged();
    }

    /**
     * Uses the same rule as PreferredPostAdapter: the ids of followed items, in adapter order.
     */
    public List<String> getSelectedPosts() {
        List<String> selected = new ArrayList<>();
        for (PreferredPostModel item : getContents()) {
            if (item.isFollowed()) {
                selected.add(item.getId());
            }
        }
        return selected;
    }

    @Override
    public void onBindViewHolder(@NonNull PreferredPostAddViewHolder holder, int position) {
        PreferredPostModel item = getContent(position);
        holder.preferredText.setText(item.getName());
        // Both branches set visibility because a recycled holder may still show the previous row's
        // check mark.
        if (item.isFollowed()) {
            holder.checkListImage.setVisibility(View.VISIBLE);
        } else {
            holder.checkListImage.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> toggleSelection(item, view));
    }

    @NonNull
    @Override
    public PreferredPostAddViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreferredPostAddViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_preferred_post_add, parent, false));
    }
}
