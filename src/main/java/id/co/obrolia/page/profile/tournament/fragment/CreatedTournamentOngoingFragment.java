/*
 * Shows the user's created tournaments of the ongoing type as a paged vertical list, and opens a
 * tournament's detail screen when the adapter reports one through onTournament. onViewCreated
 * attaches the adapter first, then the scroll listener, then starts the first fetch. That fetch
 * creates the presenter that later page requests reuse. Presenter callbacks steer the screen:
 * onLoading(true) blocks paging, onListRefreshed allows it, onTournamentsLoaded fills the list and
 * onRequestFinished drops the loading row. The flags canLoadMore and reachedEnd, shared with the
 * scroll listener, gate each further page request.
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
import adapters.CreatedTournamentOngoingAdapter;
import app.listener.TournamentCallback;
import esport.presenter.MyTournamentPresenter2;
import esport.presenter.MyTournamentView2;

import java.util.ArrayList;
import java.util.List;

public class CreatedTournamentOngoingFragment extends BaseFragment implements TournamentCallback, MyTournamentView2 {

    @BindView(R.id.recycler_created_tournament_main)
    RecyclerView recyclerView;
    @BindView(R.id.shimmer_created_tournament)
    ShimmerFrameLayout createdTournamentShimmer;
    @BindView(R.id.text_empty_data)
    TextView emptyDataText;

    private MyTournamentPresenter2 presenter;
    private CreatedTournamentOngoingAdapter adapter;

    /**
     * Becomes true on onListRefreshed and false on onLoading(true), so scrolling cannot queue a
     * page while a fetch is underway.
     */
    private boolean canLoadMore = false;
    /**
     * True after a response with no data, false again once a later page with data arrives; while
     * true, no page is queued.
     */
    private boolean reachedEnd = false;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_created_tournament_ongoing;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        setupPagination();
        // Must follow initAdapter, and it creates the presenter that the scroll listener's methods
        // call.
        loadTournaments();
    }

    private void setupPagination() {
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(recyclerView) {
            @Override
            public void onLoadMore(Long page, Long totalItemCount) {
                // only page further once the previous list update has arrived
                if (canLoadMore && !reachedEnd) {
                    // Posted once per qualifying scroll event; canLoadMore only drops once the
                    // presenter reports loading.
                    new Handler().postDelayed(this::loadNextPage, 1000);
                }
            }

            private void loadNextPage() {
                // A second has passed since the scroll, so the view may be destroyed; skip the
                // fetch then.
                if (getView() == null) {
                    return;
                }
                // Moves the presenter to the next page before requesting the same tab type again.
                presenter.nextPage();
                loadTournaments();
            }

            @Override
            public boolean isLastPage2() {
                // The presenter's own state decides whether the list has ended.
                return presenter.isLastPage();
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    @Override
    public void onTournament(MyTournamentResponse.MyTournament tournament) {
        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
        // Only the slug is passed to the detail screen, under this extra key.
        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
        startActivity(intent);
    }

    private void loadTournaments() {
        initPresenter();
        presenter.fetchMyTournaments(CreatedTournamentTabType.ONGOING.getType());
    }

    private void initAdapter() {
        adapter = new CreatedTournamentOngoingAdapter(getContext());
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
        // Whatever the response held, the loading row goes, the last page is reported to the
        // presenter and the empty state is refreshed.
        adapter.removeLoadMore();
        presenter.submitLastPage();
        updateEmptyState();
    }

    @Override
    public void onTournamentsLoaded(MyTournamentResponse response) {
        if(presenter != null){
            // A first page with data replaces the list; null data on any page, the first included,
            // takes the next branch.
            if (presenter.isFirstPage() && response.getData() != null) {
                adapter.clear();
                List<CreatedTournamentModel> models = new ArrayList<>();
                for (MyTournamentResponse.MyTournament tournament: response.getData()) {
                    models.add(new CreatedTournamentModel(tournament));
                }
                adapter.addAll(models);
                // With a page limit of 10, a first page of ten results gets a trailing loading
                // placeholder, one of seven does not.
                if(response.getData().size() >= presenter.getPageLimit()){
                    adapter.addLoading(new CreatedTournamentModel());
                }

            } else if(response.getData()==null){
                adapter.removeLoadMore();
                // Null data ends paging, so the scroll listener queues no more requests.
                reachedEnd = true;
            } else {
                List<CreatedTournamentModel> models = new ArrayList<>();
                for (MyTournamentResponse.MyTournament tournament: response.getData()) {
                    models.add(new CreatedTournamentModel(tournament));
                }
                // The previous loading row is removed so the placeholder stays last; one is always
                // re-added, and an empty non-null list also lands here, adding no tournament rows.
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
        // Only the visibility of the empty text changes here; its text is not set in this class,
        // and the shimmer is left to onLoading.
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
        // The presenter exists only after the first fetch, hence the check before releasing its
        // disposables.
        if(presenter!=null) presenter.clearDisposables();
    }
}
