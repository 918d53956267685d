/*
 * Shows the user's joined tournaments for the past tab as a paged list, and opens the detail
 * screen for any tapped entry. onViewCreated builds the adapter and the scroll listener. It asks
 * MyTournamentPresenter for the first page only when the fragment has arguments. The presenter
 * replies through the MyTournamentView callbacks. canLoadMore blocks paging while a request is
 * running, and hasNoResults blocks it after a null page; the scroll listener checks both.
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

import profile.tournament.adapter.JoinedTournamentPastAdapter;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.CreatedTournamentTabType;
import id.co.obrolia.data.remote.response.esport.MyJoinedTournamentResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.EndlessScrollListener;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;
import id.co.obrolia.page.profile.tournament.model.ProfileJoinedTournamentModel;

import java.util.ArrayList;
import java.util.List;

import listener.TournamentClickListener;

import esport.presenter.MyTournamentPresenter;
import esport.presenter.MyTournamentView;

public class JoinedTournamentPastFragment extends BaseFragment implements TournamentClickListener, MyTournamentView {


    /*
     * Butterknife
     */
    @BindView(R.id.recycler_joined_tournament_main)
    RecyclerView recyclerView;
    @BindView(R.id.shimmer_joined_tournament)
    ShimmerFrameLayout joinedTournamentShimmer;
    @BindView(R.id.text_empty_data)
    TextView emptyDataText;

    /*
     * Adapter
     */
    private JoinedTournamentPastAdapter adapter;

    /**
     * False from onLoading(true) until onRequestComplete or showEmpty, so only one page request
     * runs at a time.
     */
    private boolean canLoadMore = false;
    /**
     * Set when a reply has null data; a later non-null page clears it.
     */
    private boolean hasNoResults = false;

    /*
    * Presenter
    * */
    private MyTournamentPresenter presenter;


    /* Utils */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            emptyDataText.setVisibility(View.VISIBLE);
        } else {
            emptyDataText.setVisibility(View.GONE);
        }
    }

    private void setupScrollListener() {
        EndlessScrollListener scrollListener = new EndlessScrollListener(recyclerView) {

            @Override
            public void onLoadMore(Long currentPage, Long totalItemCount) {
                // Schedules the next page one second later, and only when no request is running
                // and no null page has been seen.
                if (canLoadMore && !hasNoResults) {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        loadNextPage();
                    }, 1000);
                }
            }

            private void loadNextPage() {
                // The delayed task can outlive the view; without a view it loads nothing.
                if (getView() == null) {
                    return;
                }
                // The page is advanced before loading, so showMyTournaments treats the reply as a
                // later page and appends it.
                presenter.nextPage();
                presenter.loadMyTournaments(CreatedTournamentTabType.PAST.getType());
            }

            @Override
            public boolean isLastPage2() {
                return presenter.isLastPage();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void loadInitialData() {
        // With no arguments the presenter is not created and no request is sent.
        if (getArguments() != null) {
            initPresenter();
            presenter.loadMyTournaments(CreatedTournamentTabType.PAST.getType());
        }
    }

    private void initAdapter() {
        adapter = new JoinedTournamentPastAdapter(requireContext());
        adapter.setListener(this);
        recyclerView.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(requireContext(), false));
        recyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        if (presenter == null)
            presenter = new MyTournamentPresenter(this);
    }

    @Override
    public void showMyTournaments(MyJoinedTournamentResponse myJoinedTournamentResponse) {
        if (this.presenter != null) {
            // A first page with data is appended without clearing the adapter. A footer follows
            // only when the page reaches the page limit: with a limit of 10, a page of 10 gets one
            // and a page of 7 does not.
            if (this.presenter.isFirstPage() == true && myJoinedTournamentResponse.getData() != null) {
                List<ProfileJoinedTournamentModel> list = new ArrayList<>();
                for (MyJoinedTournamentResponse.MyJoinedTournament item : myJoinedTournamentResponse.getData())
                    list.add(new ProfileJoinedTournamentModel(item));
                adapter.addAll(list);
                if (myJoinedTournamentResponse.getData().size() >= this.presenter.getPageLimit()) {
                    adapter.addLoading(new ProfileJoinedTournamentModel());
                }
            } else if (myJoinedTournamentResponse.getData() == null) {
                // Null data removes the footer and blocks further load-more calls, whatever the
                // page.
                adapter.removeLoadMore();
                hasNoResults = true;
            } else {
                List<ProfileJoinedTournamentModel> list = new ArrayList<>();
                for (MyJoinedTournamentResponse.MyJoinedTournament item : myJoinedTournamentResponse.getData())
                    list.add(new ProfileJoinedTournamentModel(item));
                // The footer comes off before the append so it stays last, then it is added back
                // whatever the page size.
                adapter.removeLoadMore();
                adapter.addAll(list);
                adapter.addLoading(new ProfileJoinedTournamentModel());
                hasNoResults = false;
            }
        }
        updateEmptyState();
    }

    @Override
    public void showEmpty() {
        canLoadMore = true;
        // The footer is removed only when the adapter holds more than one entry; submitLastPage
        // then marks the presenter's last page for isLastPage2.
        if (adapter.getContents().size() > 1)
            adapter.removeLoadMore();
        presenter.submitLastPage();
        updateEmptyState();
    }


    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_profile_joined_tournament_past;
    }

    @Override
    public void onTournamentClick(MyJoinedTournamentResponse.MyJoinedTournament myTournament) {
        // Every tap opens the detail screen by slug, with no paid-type or entry-list checks.
        final Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
        intent.putExtra("id.co.obrolia.extra_tournament_slug",myTournament.getSlug());
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter stays null when loadInitialData found no arguments.
        if (this.presenter != null) {
            this.presenter.clearDisposables();
        }
    }

    @Override
    public void onLoading(boolean loading) {
        // When loading finishes, the shimmer is swapped for the list; when loading starts, the
        // load-more gate is closed.
        if(loading == false) {
            joinedTournamentShimmer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            canLoadMore = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        setupScrollListener();
        loadInitialData();
    }

    @Override
    public void onRequestComplete() {
        canLoadMore = true;
    }
}
