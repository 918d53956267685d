/*
 * Shows the user's joined tournaments for the ongoing tab as a paged list, and sends each tap to
 * either the detail screen or the join screen in edit mode. onViewCreated builds the adapter and
 * the scroll listener, then reloadData asks MyTournamentPresenter for the first page. The
 * presenter replies through the MyTournamentView callbacks, which fill the adapter and switch the
 * shimmer, footer and empty text. Two flags gate paging: canLoadMore is false while a request is
 * running, and hasNoResults stops paging once a later page comes back null. Results from the join
 * screen either reload the list or open one tournament's detail screen.
 */
package id.co.obrolia.page.profile.tournament.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import profile.tournament.adapter.JoinedTournamentAdapter;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.CreatedTournamentTabType;
import id.co.obrolia.data.remote.response.esport.MyJoinedTournamentResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.EndlessScrollListener;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;
import id.co.obrolia.page.profile.tournament.model.ProfileJoinedTournamentModel;
import id.co.obrolia.presentation.page.tournament.join.RalmeToActivity;

import java.util.ArrayList;
import java.util.List;

import listener.TournamentClickListener;

import esport.presenter.MyTournamentPresenter;
import esport.presenter.MyTournamentView;

public class JoinedTournamentOngoingFragment extends BaseFragment implements TournamentClickListener, MyTournamentView {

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
    private JoinedTournamentAdapter adapter;

    /**
     * Cleared by onLoading(true) and set again by onRequestComplete or showEmpty, so scrolling
     * never queues a second page while one is still loading.
     */
    private boolean canLoadMore = false;
    /**
     * Set once a later page comes back with null data; after that, scrolling asks for no more
     * until reloadData clears it.
     */
    private boolean hasNoResults = false;

    /*
    * Presenter
    * */
    private MyTournamentPresenter presenter;


    /*
     * Activity Result
     * */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // The launcher is registered as a field initialiser because the Activity Result
                // API needs registration before the fragment starts; onTournamentClick launches
                // the join screen through it.
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Result code 2000 reloads from the first page. Result code 2001 opens the
                    // detail screen for the slug the join screen returned, and does nothing when
                    // that extra is absent.
                    if(result.getResultCode() == 2000) {
                        reloadData();
                    } else if(result.getResultCode() == 2001) {
                        if(result.getData() != null && result.getData().hasExtra("id.co.obrolia.slug")) {
                            final Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
                            intent.putExtra("id.co.obrolia.extra_tournament_slug", result.getData().getStringExtra("id.co.obrolia.slug"));
                            startActivity(intent);
                        }
                    }
                }
            });

    /* Utils */
    private void updateEmptyState() {
        // The empty text also shows after a null first page clears the adapter.
        if (adapter.getItemCount() == 0) {
            emptyDataText.setVisibility(View.VISIBLE);
        } else {
            emptyDataText.setVisibility(View.GONE);
        }
    }

    private void setupScrollListener() {
        // onLoadMore schedules the next page only when no request is running and no null page has
        // been seen; the one-second delay runs on a Handler bound to the calling thread's looper.
        EndlessScrollListener scrollListener = new EndlessScrollListener(recyclerView) {

            @Override
            public void onLoadMore(Long currentPage, Long totalItemCount) {
                if (canLoadMore && !hasNoResults) {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        loadNextPage();
                    }, 1000);
                }
            }

            private void loadNextPage() {
                // The delayed task can fire after the view is destroyed, so it sends no request
                // without a view.
                if (getView() == null) {
                    return;
                }
                // The page is advanced before loading, so showMyTournaments treats the reply as a
                // later page and appends it.
                presenter.nextPage();
                presenter.loadMyTournaments(CreatedTournamentTabType.ONGOING.getType());
            }

            @Override
            public boolean isLastPage2() {
                // Reports the presenter's last-page state, which showEmpty sets through
                // submitLastPage.
                return presenter.isLastPage();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void reloadData() {
        // initPresenter creates the presenter only if none exists, so a reload from the join
        // screen reuses the same one. resetPage then makes the reply count as the first page,
        // which replaces the list instead of appending to it.
        initPresenter();
        hasNoResults = false;
        presenter.resetPage();
        presenter.loadMyTournaments(CreatedTournamentTabType.ONGOING.getType());
    }

    private void initAdapter() {
        adapter = new JoinedTournamentAdapter(requireContext());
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
            // A first page with data replaces the list. The loading footer is added only when the
            // page is full: with a limit of 10, a page of 10 items gets a footer and a page of 7
            // does not.
            if (this.presenter.isFirstPage() == true && myJoinedTournamentResponse.getData() != null) {
                List<ProfileJoinedTournamentModel> list = new ArrayList<>();
                for (MyJoinedTournamentResponse.MyJoinedTournament item : myJoinedTournamentResponse.getData())
                    list.add(new ProfileJoinedTournamentModel(item));
                adapter.clear();
                adapter.addAll(list);
                if (myJoinedTournamentResponse.getData().size() >= this.presenter.getPageLimit()) {
                    adapter.addLoading(new ProfileJoinedTournamentModel());
                }
            } else if (myJoinedTournamentResponse.getData() == null) {
                // A null later page ends paging: drop the footer and block further onLoadMore
                // calls. A null first page empties the list.
                if (this.presenter.isFirstPage())
                    adapter.clear();
                adapter.removeLoadMore();
                hasNoResults = true;
            } else {
                // A later page with data: the old footer comes off first so it stays last after
                // the append, then a new footer is added whatever the page size, and the non-null
                // page clears hasNoResults.
                List<ProfileJoinedTournamentModel> list = new ArrayList<>();
                for (MyJoinedTournamentResponse.MyJoinedTournament item : myJoinedTournamentResponse.getData())
                    list.add(new ProfileJoinedTournamentModel(item));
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
        // Reopens the load-more gate, removes the footer when the adapter holds more than one
        // entry, and marks the presenter's last page so that isLastPage2 reflects it.
        canLoadMore = true;
        if (adapter.getContents().size() > 1)
            adapter.removeLoadMore();
        presenter.submitLastPage();
        updateEmptyState();
    }


    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_profile_joined_tournament_ongoing;
    }

    @Override
    public void onTournamentClick(MyJoinedTournamentResponse.MyJoinedTournament myTournament) {

        // Entries with a paid type that is set and not 2, and an entry list status of 1, go
        // straight to the detail screen before any paid-status check.
        if(myTournament.getPaidType() != null && myTournament.getPaidType() != 2 &&
                myTournament.getEntrylist() != null && myTournament.getEntrylist().getStatus() == 1) {
            final Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
            intent.putExtra("id.co.obrolia.extra_tournament_slug", myTournament.getSlug());
            startActivity(intent);
            return;
        }

        // Incomplete entries reopen the join screen in edit mode, the rest go to the detail screen
        if (myTournament.getAllMemberPaidStatus() != null && myTournament.getAllMemberPaidStatus() != 1) {

            // The join screen is started through resultLauncher, not startActivity, so its result
            // code can reload this list or open a detail screen.
            final Intent intent = RalmeToActivity.IntentFactory.createIntent(requireContext(), myTournament.getSlug(), "id.co.obrolia.edit");
            resultLauncher.launch(intent);

        } else if (myTournament.getAllMemberPaidStatus() != null && myTournament.getAllMemberPaidStatus() == 1) {

            final Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
            intent.putExtra("id.co.obrolia.extra_tournament_slug", myTournament.getSlug());
            startActivity(intent);

        } else {

            // With no all-member paid status, the entry list decides. A status other than 1
            // reopens the join screen. A null entry list, a null status or status 1 falls through
            // to the detail screen.
            if (myTournament.getEntrylist() != null && myTournament.getEntrylist().getStatus() != null &&  myTournament.getEntrylist().getStatus() != 1) {
                final Intent intent = RalmeToActivity.IntentFactory.createIntent(requireContext(), myTournament.getSlug(), "id.co.obrolia.edit");
                resultLauncher.launch(intent);
                return;
            }

            if (myTournament.getEntrylist() != null && myTournament.getEntrylist().getStatus() != null && myTournament.getEntrylist().getStatus() == 2) {
                final Intent intent = RalmeToActivity.IntentFactory.createIntent(requireContext(), myTournament.getSlug(), "id.co.obrolia.edit");
                resultLauncher.launch(intent);
                return;
            }

            final Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
            intent.putExtra("id.co.obrolia.extra_tournament_slug", myTournament.getSlug());
            startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created lazily in initPresenter, so it can still be null here.
        if (this.presenter != null) {
            this.presenter.clearDisposables();
        }
    }

    @Override
    public void onLoading(boolean loading) {
        // When loading finishes, the shimmer is swapped for the list. When loading starts, the
        // gate that onLoadMore checks is closed.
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
        // The adapter must exist before the scroll listener and the first load, because both lead
        // to callbacks that use it.
        initAdapter();
        setupScrollListener();
        reloadData();
    }

    @Override
    public void onRequestComplete() {
        // Set after every request so the next scroll can ask for another page.
        canLoadMore = true;
    }
}
