/*
 * Shows the user's created tournaments of the past type as a paged vertical list, and opens the
 * detail screen for a tournament the adapter reports through onTournament. onViewCreated attaches
 * the adapter, then the scroll listener, then starts the first fetch. That fetch creates the
 * presenter reused by all later page requests. The presenter calls back into the fragment:
 * onLoading(true) blocks paging, onListRefreshed allows it, onTournamentsLoaded fills the adapter
 * and onRequestFinished removes the loading row. canLoadMore and reachedEnd, read by the scroll
 * listener, decide whether another page may be fetched.
 */
package id.co.obrolia.page.profile.tournament.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.CreatedTournamentTabType;
import id.co.obrolia.data.remote.response.esport.MyTournamentResponse;
import id.co.obrolia.helper.view.EndlessScrollListener;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;
import id.co.obrolia.page.profile.tournament.model.CreatedTournamentModel;
import adapters.CreatedTournamentPastAdapter;
import app.listener.TournamentCallback;
import esport.presenter.MyTournamentPresenter2;
import esport.presenter.MyTournamentView2;

import java.util.ArrayList;
import java.util.List;

public class CreatedTournamentPastFragment extends BaseFragment implements TournamentCallback, MyTournamentView2 {

    @BindView(R.id.recycler_created_tournament_main)
    RecyclerView recyclerView;
    @BindView(R.id.shimmer_created_tournament)
    ShimmerFrameLayout createdTournamentShimmer;
    @BindView(R.id.text_empty_data)
    TextView emptyDataText;

    private MyTournamentPresenter2 presenter;
    private CreatedTournamentPastAdapter adapter;

    /**
     * onListRefreshed sets it and onLoading(true) clears it, so scrolling queues a page only
     * between fetches.
     */
    private boolean canLoadMore = false;
    /**
     * Turns true when a response has no data and false when a later page with data arrives; while
     * true, paging stops.
     */
    private boolean reachedEnd = false;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_created_tournament_past;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        setupPagination();
        // Follows initAdapter so responses always find an adapter, and creates the presenter the
        // scroll listener calls.
        loadTournaments();
    }

    private void setupPagination() {
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(recyclerView) {
            @Override
            public void onLoadMore(Long page, Long totalItemCount) {
                // only page further once the previous list update has arrived
                if (canLoadMore && !reachedEnd) {
                    // Every qualifying scroll event posts its own request; canLoadMore is cleared
                    // only when the presenter reports loading.
                    new Handler().postDelayed(this::loadNextPage, 1000);
                }
            }

            private void loadNextPage() {
                // The view may have been destroyed during the one-second delay; nothing is fetched
                // then.
                if (getView() == null) {
                    return;
                }
                // The page is advanced first, so the fetch below asks for the next page of the
                // same tab type.
                presenter.nextPage();
                loadTournaments();
            }

            @Override
            public boolean isLastPage2() {
                // The presenter's state decides when the list is exhausted.
                return presenter.isLastPage();
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    @Override
    public void onTournament(MyTournamentResponse.MyTournament tournament) {
        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
        // The detail screen gets the tournament slug only, under this extra key.
        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
        startActivity(intent);
    }

    private void loadTournaments() {
        initPresenter();
        presenter.fetchMyTournaments(CreatedTournamentTabType.PAST.getType());
    }

    private void initAdapter() {
        adapter = new CreatedTournamentPastAdapter(getContext());
        adapter.setCallback(this);
        recyclerView.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
        recyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new MyTournamentPresenter2(this);
        }
    }

    @Override
    public void onRequestFinished() {
        // The loading row is removed whatever came back, the last page is reported to the
        // presenter and the empty state refreshed.
        adapter.removeLoadMore();
        presenter.submitLastPage();
        updateEmptyState();
    }

    @Override
    public void onTournamentsLoaded(MyTournamentResponse response) {
        if(presenter != null){
            // A first page with data replaces the list; null data on any page, the first included,
            // goes to the next branch.
            if (presenter.isFirstPage() && response.getData()!=null) {
                adapter.clear();
                List<CreatedTournamentModel> models = new ArrayList<>();
                for (MyTournamentResponse.MyTournament tournament: response.getData()) {
                    models.add(new CreatedTournamentModel(tournament));
                }
                adapter.addAll(models);
                // With a page limit of 10, ten first-page results add a trailing loading
                // placeholder, seven do not.
                if(response.getData().size() >= presenter.getPageLimit()){
                    adapter.addLoading(new CreatedTournamentModel());
                }

            } else if(response.getData()==null){
                adapter.removeLoadMore();
                // Null data ends paging for the scroll listener.
                reachedEnd = true;
            } else {
                List<CreatedTournamentModel> models = new ArrayList<>();
                for (MyTournamentResponse.MyTournament tournament: response.getData()) {
                    models.add(new CreatedTournamentModel(tournament));
                }
                // The old placeholder is removed so a new one stays last; it is always re-added,
                // and an empty non-null list also lands here, adding no tournament rows.
                adapter.removeLoadMore();
                adapter.addAll(models);
                adapter.addLoading(new CreatedTournamentModel());
                reachedEnd = false;
            }
        }

        updateEmptyState();
    }

    @Override
    public void onLoading(boolean isLoading) {
        super.onLoading(isLoading);
        // A finished load replaces the shimmer with the list; a starting load blocks paging until
        // onListRefreshed.
        if (!isLoading) {
            createdTournamentShimmer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            canLoadMore = false;
        }
    }

    private void updateEmptyState() {
        emptyDataText.setText(R.string.esport_message_empty_created_tournament_past);
        // An empty adapter shows the past message; the shimmer's visibility is left to onLoading.
        if (adapter.getItemCount() == 0) {
            emptyDataText.setVisibility(View.VISIBLE);
        } else {
            emptyDataText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListRefreshed() {
        canLoadMore = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter only exists after the first fetch, so check it before releasing its
        // disposables.
        if(presenter!=null) presenter.clearDisposables();
    }
}
