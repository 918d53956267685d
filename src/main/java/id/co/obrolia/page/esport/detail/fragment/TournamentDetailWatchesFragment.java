/*
 * Lists a tournament's watch entries in a vertical list, behind a shimmer placeholder that stays
 * until a load finishes. onViewCreated reads the slug, builds the adapter and asks
 * TournamentWatchPresenter to load. The presenter then calls showWatch with results,
 * showWatchEmpty when none exist, onLoading around the request, and finishWatchLoad afterwards.
 * The empty text is shown whenever the adapter holds no items.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import tournament.TournamentWatchAdapter;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.esport.TournamentDetailWatchResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;

import esport.presenter.TournamentWatchPresenter;
import esport.presenter.TournamentWatchView;

public class TournamentDetailWatchesFragment extends BaseFragment implements TournamentWatchView {

    @BindView(R.id.recycler_tournament_detail_watch)
    RecyclerView recyclerView;
    @BindView(R.id.shimmer_tournament_detail_watch)
    ShimmerFrameLayout shimmer;
    @BindView(R.id.text_empty_data)
    TextView emptyDataText;

    private TournamentWatchAdapter watchesAdapter;
    private boolean canLoadMore = false;

    /**
     * Starts empty, but readArguments replaces it with the argument value, which is null if the
     * key is absent.
     */
    private String tournamentSlug = "";
    private TournamentWatchPresenter watchesPresenter;

    private void updateEmptyState() {
        // Unlike the participant list, this list has no fixed first item, so zero is the empty
        // threshold.
        if (watchesAdapter.getItemCount() == 0) {
            emptyDataText.setVisibility(View.VISIBLE);
        } else {
            emptyDataText.setVisibility(View.GONE);
        }
    }

    private void loadWatches() {
        initPresenter();
        watchesPresenter.loadWatch(tournamentSlug);
    }

    private void initAdapter() {
        watchesAdapter = new TournamentWatchAdapter(getContext());
        recyclerView.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
        recyclerView.setAdapter(watchesAdapter);
    }

    private void initPresenter() {
        if (watchesPresenter == null) watchesPresenter = new TournamentWatchPresenter(this);
    }

    @Override
    public void showWatchEmpty() {
        // Marks the presenter's last page before recomputing the empty text.
        watchesPresenter.submitLastPage();
        updateEmptyState();
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_tournament_detail_watch;
    }

    @Override
    public void showWatch(TournamentDetailWatchResponse response) {
        // A null response adds nothing, but the empty text is still recomputed.
        if (response != null) {
            watchesAdapter.addAll(response.getData());
        }
        updateEmptyState();
    }

    @Override
    public void onDestroy() {
        if (watchesPresenter != null) watchesPresenter.clearDisposables();
        super.onDestroy();
    }

    @Override
    public void onLoading(boolean isLoading) {
        // The base loading handling runs first; the end of a load then swaps the shimmer for the
        // list.
        super.onLoading(isLoading);
        if (!isLoading) {
            shimmer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            canLoadMore = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The slug must be read before loadWatches, and the adapter must exist before any response
        // arrives.
        readArguments();
        initAdapter();
        loadWatches();
    }

    private void readArguments() {
        tournamentSlug = getArguments().getString("id.co.obrolia.extra_tournament_slug");
    }

    @Override
    public void finishWatchLoad() {
        canLoadMore = true;
    }

}
