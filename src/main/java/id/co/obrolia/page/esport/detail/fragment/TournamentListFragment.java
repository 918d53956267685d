/*
 * Shows a paged list of tournaments filtered by a status and filter values from the arguments, and
 * routes a chosen tournament to login, detail, purchase, a browser page or the join flow. initView
 * turns the arguments into string parameters and requests the first page. TournamentListPresenter
 * answers through showTournamentList, showEmpty, onLoading and onListLoaded. The endless scroll
 * listener asks for later pages after a one-second delay while canLoadMore is set and noMoreData
 * is not. Results of started screens come back through onActivityResult under request codes 100,
 * 101, 107 and 128.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.preference.AppPreference;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import tournament.TournamentListAdapter;

import app.esport.callback.TournamentListener;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.TournamentStatusType;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentResponse;
import id.co.obrolia.helper.view.CustomTabsHelper;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.EndlessScrollListener;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;
import id.co.obrolia.page.esport.detail.model.TournamentListModel;
import id.co.obrolia.page.esport.filter.model.FilterTournamentModel;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;
import id.co.obrolia.presentation.page.tournament.join.RalmeToActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import esport.presenter.TournamentListPresenter;
import esport.presenter.TournamentListView;

public class TournamentListFragment extends BaseFragment implements TournamentListView, TournamentListener {

    @BindView(R.id.list_tournament)
    RecyclerView tournamentList;
    @BindView(R.id.shimmer_tournament)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.text_empty_data)
    TextView emptyDataText;
    /**
     * Each filter defaults to an empty string, so unset filters reach the presenter as "" rather
     * than null.
     */
    private String gameFilter = "", categoryFilter = "", searchFilter = "", startDateFilter = "", endDateFilter = "", sortFilter = "", statusParam = "";
    private FilterTournamentModel filter;
    private TournamentStatusType statusType;
    private TournamentListAdapter tournamentAdapter;
    private TournamentListPresenter listPresenter;

    private boolean canLoadMore = false, noMoreData = false;

    /**
     * A single Handler and Runnable pair lets onDestroy remove a pending delayed load by the same
     * reference.
     */
    private final Handler loadHandler = new Handler();
    private final Runnable loadRunnable = this::loadTournaments;

    /**
     * These are read from the application component when the fragment object is constructed, so
     * that component must already exist.
     */
    private SecureCredentialsManager credentialsManager = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();

    private AppPreference userRepository = AppApplication.getAppComponent().getAppPreference();


    private void updateEmptyState() {
        // The game header item of type 10 counts as content, so a header alone hides the empty
        // text.
        if (tournamentAdapter.getItemCount() == 0) {
            emptyDataText.setVisibility(View.VISIBLE);
        } else {
            emptyDataText.setVisibility(View.GONE);
        }
    }

    private void setupScrollListener() {
        EndlessScrollListener scrollListener = new EndlessScrollListener(tournamentList) {
            @Override
            public void onLoadMore(Long offset, Long currentTour) {
                if (canLoadMore && !noMoreData) {
                    loadNextPageDelayed();
                }
            }

            @Override
            public boolean isLastPage2() {
                // Tells the scroll listener to stop once the presenter has been marked as being on
                // its last page.
                return listPresenter.isLastPage();
            }
        };
        tournamentList.addOnScrollListener(scrollListener);
    }

    private void loadTournaments() {
        // The page is advanced before the request, so this serves only later pages; initView
        // requests the first page directly.
        listPresenter.nextPage();
        listPresenter.loadTournaments(statusParam, gameFilter, categoryFilter, searchFilter, startDateFilter, endDateFilter, sortFilter);
    }

    private void initAdapter() {
        // The adapter receives this fragment as its TournamentListener, so item events call back
        // into the routing methods here.
        tournamentAdapter = new TournamentListAdapter(getContext(), this);
        tournamentList.setAdapter(tournamentAdapter);
        tournamentList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    private void initPresenter() {
        if (listPresenter == null) listPresenter = new TournamentListPresenter(this);
    }

    private void initView() {
        // Without arguments, no presenter is created and no request is made.
        if (getArguments() != null) {
            filter = (FilterTournamentModel) getArguments().getSerializable("id.co.obrolia.extra_filter");
            statusType = (TournamentStatusType) getArguments().getSerializable("id.co.obrolia.extra_status");

            if (filter != null) {
                // Game and region come from nested ids. The other values are copied only when
                // StringUtils.isNotEmpty holds, so a null or "" value becomes "".
                gameFilter = filter.getGames() != null ? filter.getGames().getGames().getId() : "";
                categoryFilter = filter.getRegion() != null ? filter.getRegion().getRegion().getId() : "";
                searchFilter = StringUtils.isNotEmpty(filter.getTournamentType()) ? filter.getTournamentType() : "";
                startDateFilter = StringUtils.isNotEmpty(filter.getPeriodTime()) ? filter.getPeriodTime() : "";
                endDateFilter = StringUtils.isNotEmpty(filter.getPeriodStartDate()) ? filter.getPeriodStartDate() : "";
                sortFilter = StringUtils.isNotEmpty(filter.getPeriodEndDate()) ? filter.getPeriodEndDate() : "";
            }

            if (statusType != null) {
                statusParam = statusType.getType();
            }

            initPresenter();
            // The first request runs without nextPage, so the presenter's initial page is used as
            // is.
            listPresenter.loadTournaments(statusParam, gameFilter, categoryFilter, searchFilter, startDateFilter, endDateFilter, sortFilter);
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_esport_list_tournament;
    }

    @Override
    public void onTournamentLoaded(EsportTournamentResponse tournament) {
        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
        startActivity(intent);
    }

    @Override
    public void showEmpty() {
        // An empty result drops the footer and marks the presenter's last page so that scrolling
        // stops.
        tournamentAdapter.removeLoadMore();
        listPresenter.submitLastPage();
        updateEmptyState();
    }

    @Override
    public void showTournamentDetail(EsportTournamentResponse tournament) {
        // Skips routing while the fragment is detached from its activity.
        if (getActivity() != null && getContext() != null) {
            // A user without valid credentials goes to login with request code 101;
            // onActivityResult may launch login again under code 100.
            if (!credentialsManager.hasValidCredentials()) {
                Intent intent = new Intent(requireActivity(), LoginActivity.class);
                intent.putExtra("id.co.obrolia.extra_back_to_previous", true);
                startActivityForResult(intent, 101);
            } else {
                if (tournament.isCreator()) {
                    Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
                    intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
                    startActivity(intent);
                } else {
                    // The branches are checked in order and the first match wins; each of the next
                    // seven opens the detail screen, for example when getAvailableSlot() is 0 or
                    // below.
                    if (!tournament.isOpenRegistration()) {
                        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
                        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
                        startActivity(intent);
                    } else if (!tournament.isCanRegistration()) {
                        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
                        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
                        startActivity(intent);
                    } else if (tournament.getAvailableSlot() <= 0) {
                        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
                        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
                        startActivity(intent);
                    } else if (tournament.isComplete()) {
                        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
                        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
                        startActivity(intent);
                    } else if (tournament.isAlreadyPaid()) {
                        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
                        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
                        startActivity(intent);
                    } else if (tournament.isAccepted()) {
                        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
                        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
                        startActivity(intent);
                    } else if (tournament.isFree() && tournament.isRegistered()) {
                        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
                        intent.putExtra("id.co.obrolia.extra_tournament_slug", tournament.getSlug());
                        startActivity(intent);
                    } else if (!tournament.isFree() && tournament.isRegistered() && !userRepository.loadVersionConfigurable().getCanPurchasePaidTournament()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseConfig.linkRedirectTournamentPaid(tournament.getSlug())));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage(CustomTabsHelper.getBrowserPackageName(getContext()));
                        startActivity(intent);
                    } else if (!tournament.isFree() && tournament.isRegistered()) {
                        // When purchasing is allowed, the purchase screen opens with the
                        // tournament under code 107, and a 200 result leads to the settlement
                        // screen.
                        Intent intent = new Intent(getContext(), PurchaseActivity.class);
                        intent.putExtra("id.co.obrolia.extra_tournament", tournament);
                        intent.putExtra("id.co.obrolia.extra_join_tournament_status", true);
                        startActivityForResult(intent, 107);
                    } else {
                        // Reached only when the user is not registered; a maintenance message
                        // blocks joining, otherwise the join screen opens under code 128.
                        if (userRepository.isMaintenanceTournamentJoin()) {
                            DialogBuilder.create(getActivity(), R.style.AlertDialog)
                                    .setMessage(userRepository.getMaintenanceMessage())
                                    .show();
                        } else {
                            startActivityForResult(RalmeToActivity.IntentFactory.createIntent(getContext(), tournament.getSlug(), null), 128);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showTournamentList(TournamentResponse response) {
        if (listPresenter != null) {
            // The first page replaces everything: the adapter is cleared, a game header of type 10
            // is added when no status is set and the filter names a game, then the items of type
            // 11, then a footer if the page is full.
            if (listPresenter.isFirstPage() && response.getData() != null) {
                List<TournamentListModel> list = new ArrayList<>();
                for (EsportTournamentResponse e : response.getData()) {
                    list.add(new TournamentListModel(11, e));
                }
                tournamentAdapter.clear();

                if (statusType == null && filter != null && filter.getGames() != null) {
                    tournamentAdapter.add(new TournamentListModel(10, filter.getGames().getGames()));
                }

                tournamentAdapter.addAll(list);
                if (response.getData().size() >= listPresenter.getPageLimit()) {
                    tournamentAdapter.addLoading(new TournamentListModel());
                }
            } else if (response.getData() == null || response.getData().isEmpty()) {
                tournamentAdapter.removeLoadMore();
                noMoreData = true;
                listPresenter.submitLastPage();
            } else {
                List<TournamentListModel> list = new ArrayList<>();
                for (EsportTournamentResponse e : response.getData()) {
                    list.add(new TournamentListModel(11, e));
                }

                // A later page smaller than the limit is the last one; with a limit of 10, four
                // results are appended without a footer and paging stops.
                if (response.getData().size() < listPresenter.getPageLimit()) {
                    tournamentAdapter.removeLoadMore();
                    tournamentAdapter.addAll(list);
                    noMoreData = true;
                    listPresenter.submitLastPage();
                } else if (response.getData().size() >= listPresenter.getPageLimit()) {
                    // A full later page replaces the footer with new rows plus a fresh footer and
                    // keeps paging open.
                    tournamentAdapter.removeLoadMore();
                    tournamentAdapter.addAll(list);
                    tournamentAdapter.addLoading(new TournamentListModel());
                    noMoreData = false;
                } else {
                    tournamentAdapter.removeLoadMore();
                    noMoreData = true;
                    listPresenter.submitLastPage();
                }
            }
        }

        updateEmptyState();
    }

    @Override
    public void onTournamentError(EsportTournamentResponse tournament) {
        // Creators are not routed from here.
        if (!tournament.isCreator()) {
            if (getActivity() != null) {
                if (!tournament.isRegistered() && !tournament.isFree()) {
                    // For a paid tournament the user has not joined, a version config that
                    // disallows paid purchases sends the user to the browser page instead of the
                    // detail request.
                    if (!userRepository.loadVersionConfigurable().getCanPurchasePaidTournament() || !userRepository.loadVersionConfigurable().getCanPurchasePaidTournament()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseConfig.linkRedirectTournamentPaid(tournament.getSlug())));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage(CustomTabsHelper.getBrowserPackageName(getContext()));
                        startActivity(intent);
                    } else {
                        // A logged-in user gets a detail request by slug; otherwise login opens
                        // under code 101.
                        if (credentialsManager.hasValidCredentials()) {
                            listPresenter.loadTournamentDetail(tournament.getSlug());
                        } else {
                            startActivityForResult(new Intent(getContext(), LoginActivity.class), 101);
                        }
                    }
                } else {
                    if (credentialsManager.hasValidCredentials()) {
                        listPresenter.loadTournamentDetail(tournament.getSlug());
                    } else {
                        startActivityForResult(new Intent(getContext(), LoginActivity.class), 101);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful join returns a slug, and the detail screen opens for it.
        if (resultCode == Activity.RESULT_OK && requestCode == 128) {
            if (data != null) {
                String slugTournament = data.getStringExtra("id.co.obrolia.slug");
                Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
                intent.putExtra("id.co.obrolia.extra_tournament_slug", slugTournament);
                startActivity(intent);
            }
        }
        // Result codes 2000 and 2001 from the join screen both reload the tournament detail
        // through the presenter, using the returned slug.
        if (requestCode == 128 && resultCode == 2000) {
            if (data != null) {
                String slugTournament = data.getStringExtra("id.co.obrolia.slug");
                listPresenter.loadTournamentDetail(slugTournament);
            }
        }

        if (requestCode == 128 && resultCode == 2001) {
            if (data != null) {
                String slugTournament = data.getStringExtra("id.co.obrolia.slug");
                listPresenter.loadTournamentDetail(slugTournament);
            }
        }

        // Requests 101 and 100 each relaunch LoginActivity under the other code, unless the
        // user cancelled or is now logged in.
        if (requestCode == 101 && resultCode != Activity.RESULT_CANCELED && !credentialsManager.hasValidCredentials()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivityForResult(intent, 100);
        } else if (requestCode == 100 && resultCode != Activity.RESULT_CANCELED && !credentialsManager.hasValidCredentials()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivityForResult(intent, 101);
        } else if (requestCode == 107 && resultCode == 200) {
            if (data != null) {
                Intent intent = new Intent(getContext(), SettlementDoneNewActivity.class);
                intent.putExtra("id.co.obrolia.extra_settlement",
                        (SettlementDoneData) data.getParcelableExtra("id.co.obrolia.extra_transaction_done"));
                startActivityForResult(intent, 116);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes any pending delayed page load so that loadTournaments does not run after
        // destroy.
        loadHandler.removeCallbacks(loadRunnable);
        if (listPresenter != null) listPresenter.clearDisposables();
        super.onDestroy();
    }

    @Override
    public void onLoading(boolean isLoading) {
        // The end of loading swaps the shimmer for the list, and the start of loading blocks
        // scroll loads until onListLoaded.
        if (!isLoading) {
            shimmerView.setVisibility(View.GONE);
            tournamentList.setVisibility(View.VISIBLE);
        } else {
            canLoadMore = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before initView sends the first request whose response fills it,
        // and the scroll listener is attached after the presenter has been created.
        initAdapter();
        initView();
        setupScrollListener();
    }

    private void loadNextPageDelayed() {
        // The next page is posted one second later through the shared runnable that onDestroy
        // removes.
        loadHandler.postDelayed(loadRunnable, 1000);
    }

    @Override
    public void onListLoaded() {
        // Re-enables scroll-triggered loading once the presenter reports the list request is done.
        canLoadMore = true;
    }
}
