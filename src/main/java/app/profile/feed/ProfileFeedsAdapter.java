/*
 * RecyclerView adapter for profile feed items that chooses a row layout from each item's own view
 * type. getItemViewType reads the type from the model, RecyclerView passes it to
 * onCreateViewHolder, which maps 300, 200 and 100 to the article, badges and tournament layouts,
 * and onBindViewHolder switches on the same type.
 */
package app.profile.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.profile.feed.holder.ProfileFeedsViewHolder;
import id.co.obrolia.page.profile.feed.model.ProfileFeedsModel;

public class ProfileFeedsAdapter extends BaseAdapter<ProfileFeedsModel, ProfileFeedsViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull ProfileFeedsViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 300:
                break;
            case 200:
                break;
            case 100:
                break;
        }
    }

    @NonNull
    @Override
    public ProfileFeedsViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        // Stays -1 when the view type matches none of the cases below, and that value then goes to
        // inflate.
        int layoutResId = -1;
        switch (viewType) {
            case 300:
                layoutResId = R.layout.adapter_profile_feeds_article;
                break;
            case 200:
                layoutResId = R.layout.adapter_profile_feeds_badges;
                break;
            case 100:
                layoutResId = R.layout.adapter_profile_feeds_tournament;
                break;
        }

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params resolve against it.
        return new ProfileFeedsViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        layoutResId,
                        parent,
                        false));
    }

    @Override
    public int getItemViewType(int position) {
        // getContent comes from BaseAdapter, so the model decides the layout, e.g. a type of 200
        // gives the badges layout.
        return getContent(position).getViewType();
    }
}
