package app.talvarel.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.profile.preferred_post.holder.PreferredPostViewHolder;
import id.co.obrolia.page.profile.preferred_post.model.PreferredPostModel;

import java.util.ArrayList;
import java.util.List;

public class PreferredPostAdapter extends BaseAdapter<PreferredPostModel, PreferredPostViewHolder> {

    /**
     * Returns the ids of followed items in adapter order. The list is empty when nothing is
     * followed or the adapter has no items.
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
    public void onBindViewHolder(@NonNull PreferredPostViewHolder holder, int position) {
        PreferredPostModel item = getContent(position);
        holder.preferredText.setText(item.getName());
        // The listener deletes by the adapter position this row has when it is clicked.
        holder.deleteButton.setOnClickListener(view -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                PreferredPostAdapter.this.deleteItem(current, view);
            }
        });
    }

    @NonNull
    @Override
    public PreferredPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreferredPostViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_preferred_post, parent, false));
    }

    private void deleteItem(int position, View view) {
        // The view argument is not used; removal goes only by position.
        remove(position);
    }
}
