/*
 * Shows the user's created tournaments of the draft type as a paged vertical list, and opens a
 * tournament's detail screen when the adapter reports one through onTournament. onViewCreated runs
 * setup in a fixed order: it attaches the adapter and layout manager, then the scroll listener,
 * then starts the first fetch. That first fetch creates the presenter, which the listener reuses
 * for every later page. The presenter drives the screen through callbacks: onLoading(true) blocks
 * paging, onListRefreshed allows it again, onTournamentsLoaded fills the adapter and
 * onRequestFinished drops the trailing loading row. The flags canLoadMore and reachedEnd decide
 * whether a scroll may ask for another page.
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
import adapters.CreatedTournamentDraftAdapter;
import app.listener.TournamentCallback;
import esport.presenter.MyTournamentPresenter2;
import esport.presenter.MyTournamentView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's row callback and as the presenter's view, so both the list and the network
 * layer report back here.
 */
public class CreatedTournamentDraftFragment extends BaseFragment implements TournamentCallback, MyTournamentView2 {

    @BindView(R.id.recycler_created_tournament_main)
    RecyclerView recyclerView;
    @BindView(R.id.shimmer_created_tournament)
    ShimmerFrameLayout createdTournamentShimmer;
    @BindView(R.id.text_empty_data)
    TextView emptyDataText;

    private MyTournamentPresenter2 presenter;
    private CreatedTournamentDraftAdapter adapter;

    /**
     * Set by onListRefreshed and cleared by onLoading(true), so a scroll only queues a page while
     * no fetch is running.
     */
    private boolean canLoadMore = false;
    /**
     * Set when a response carries no data and cleared when a later page with data arrives; while
     * it is true, scrolling queues nothing.
     */
    private boolean reachedEnd = false;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_created_tournament_draft;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        setupPagination();
        // Runs after initAdapter so onTournamentsLoaded always has an adapter to fill, and it
        // creates the presenter that loadNextPage and isLastPage2 depend on.
        loadTournaments();
    }

    private void setupPagination() {
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(recyclerView) {
            @Override
            public void onLoadMore(Long page, Long totalItemCount) {
                // only page further once the previous list update has arrived
                if (canLoadMore && !reachedEnd) {
                    // Each qualifying scroll event posts its own delayed request, because
                    // canLoadMore is only cleared once the presenter reports loading.
                    new Handler().postDelayed(this::loadNextPage, 1000);
                }
            }

            private void loadNextPage() {
                // The request fires a second after the scroll, so the view may already be
                // destroyed; stop before touching the presenter or adapter.
                if (getView() == null) {
                    return;
                }
                // The page is advanced before fetching, so the same tab type is requested for the
                // following page.
                presenter.nextPage();
                loadTournaments();
            }

            @Override
            public boolean isLastPage2() {
                // The end-of-list check is left to the presenter's own state.
                return presenter.isLastPage();
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    @Override
    public void onTournament(MyTournamentResponse.MyTournament tournament) {
        openTournamentDetail(tournament);
    }

    private void openTournamentDetail(MyTournamentResponse.MyTournament tournament) {
        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
        // The detail screen receives only the tournament slug, under this extra key.
        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
        startActivity(intent);
    }

    private void loadTournaments() {
        initPresenter();
        presenter.fetchMyTournaments(CreatedTournamentTabType.DRAFT.getType());
    }

    private void initAdapter() {
        adapter = new CreatedTournamentDraftAdapter(getContext());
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
        // The trailing loading row is removed whatever the response held, then the last page is
        // reported to the presenter and the empty message refreshed.
        adapter.removeLoadMore();
        presenter.submitLastPage();
        updateEmptyState();
    }

    @Override
    public void onTournamentsLoaded(MyTournamentResponse response) {
        if(presenter != null){
            // The first page replaces whatever the adapter held; a null data list on any page, the
            // first included, falls to the next branch instead.
            if (presenter.isFirstPage() && response.getData()!=null) {
                adapter.clear();
                List<CreatedTournamentModel> models = new ArrayList<>();
                for (MyTournamentResponse.MyTournament tournament: response.getData()) {
                    models.add(new CreatedTournamentModel(tournament));
                }
                adapter.addAll(models);
                // A full first page hints at more: with a page limit of 10, ten results append a
                // loading placeholder row, seven do not.
                if(response.getData().size() >= presenter.getPageLimit()){
                    adapter.addLoading(new CreatedTournamentModel());
                }

            } else if(response.getData()==null){
                adapter.removeLoadMore();
                // No data means no further page, so the scroll listener stops queuing requests.
                reachedEnd = true;
            } else {
                List<CreatedTournamentModel> models = new ArrayList<>();
                for (MyTournamentResponse.MyTournament tournament: response.getData()) {
                    models.add(new CreatedTournamentModel(tournament));
                }
                // The old loading row is removed before appending so the placeholder stays last; a
                // new one is always added after a later page, and an empty but non-null list also
                // lands here, adding no tournament rows.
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
        // Finishing a load swaps the shimmer for the list; starting one blocks paging until
        // onListRefreshed.
        if (!isLoading) {
            createdTournamentShimmer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            canLoadMore = false;
        }
    }

    private void updateEmptyState() {
        emptyDataText.setText(R.string.esport_message_empty_created_tournament_draft);
        // An empty adapter shows the draft message and also hides the shimmer, so it does not
        // linger when the first load returns nothing.
        if (adapter.getItemCount() == 0) {
            emptyDataText.setVisibility(View.VISIBLE);
            createdTournamentShimmer.setVisibility(View.GONE);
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
