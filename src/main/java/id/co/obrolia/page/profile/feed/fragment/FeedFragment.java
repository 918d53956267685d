/*
 * Displays a vertical list of profile feed entries in a RecyclerView, filled with the sample feeds
 * from ProfileFeedsModel.createSampleFeeds once the view exists.
 */
package id.co.obrolia.page.profile.feed.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.feed.ProfileFeedsAdapter;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.feed.model.ProfileFeedsModel;

public class FeedFragment extends BaseFragment {

    @BindView(R.id.recycler_feed)
    RecyclerView feedsList;

    private ProfileFeedsAdapter adapter;

    private void initAdapter() {
        // A new adapter is made each time the view is created, so a recreated view starts from a
        // fresh list instead of reusing the previous adapter's items.
        adapter = new ProfileFeedsAdapter();
        feedsList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(requireContext(), false));
        feedsList.setAdapter(adapter);
        // The items are added after the adapter is attached to the list, so the RecyclerView
        // receives them through the adapter's addAll.
        adapter.addAll(ProfileFeedsModel.createSampleFeeds());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_profile_feed;
    }
}
