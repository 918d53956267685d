/*
 * Shows a tournament's participants in a two-column grid, with a first item built from the
 * tournament in the fragment arguments. On view creation it reads the slug and tournament, builds
 * the adapter and grid, attaches an endless scroll listener, and asks TournamentDetailPresenter
 * for the first page. The presenter answers through the ParticipantView2 callbacks.
 * onParticipantsLoaded appends pages and a loading footer. The flags canLoadMore and noMoreData
 * decide whether scrolling requests another page, and the empty text is recomputed after each
 * result.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import tournament.TournamentParticipantAdapter;

import app.esport.callback.RefreshListener;
import app.esport.callback.TicketRedeemListener;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentDetailParticipantResponse;
import id.co.obrolia.helper.view.EndlessScrollListener;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.esport.detail.model.TournamentParticipantModel;

import esport.presenter.ParticipantView2;
import esport.presenter.TournamentDetailPresenter;

public class TournamentDetailParticipantFragment extends BaseFragment implements ParticipantView2, RefreshListener {
    private TournamentParticipantAdapter participantAdapter;
    private TournamentDetailPresenter presenter;

    private EsportTournamentResponse tournament;
    @BindView(R.id.text_empty_data)
    TextView emptyDataText;
    /**
     * canLoadMore is cleared when a request starts and set again when it finishes or comes back
     * empty, so scrolling cannot start overlapping requests; noMoreData is set once a later page
     * returns null data.
     */
    private boolean canLoadMore = false, noMoreData = false;
    @BindView(R.id.image_loading)
    ImageView loadingImage;
    @BindView(R.id.list_participants)
    RecyclerView participantList;

    private TicketRedeemListener listener;
    private String tournamentSlug;

    private void updateEmptyState() {
        // The threshold is one, not zero, because initAdapter puts the tournament item at position
        // 0, so a count of one means no participants are listed.
        if (participantAdapter.getItemCount() <= 1) {
            emptyDataText.setVisibility(View.VISIBLE);
        } else {
            emptyDataText.setVisibility(View.GONE);
        }
    }

    private void readArguments() {
        // Requires fragment arguments carrying both keys before the view is created; the
        // tournament is needed by initAdapter for the first item.
        tournamentSlug = getArguments().getString("id.co.obrolia.extra_tournament_slug");
        tournament = (EsportTournamentResponse) getArguments().getSerializable("id.co.obrolia.extra_tournament");
    }

    private void setupScrollListener() {
        EndlessScrollListener scrollListener = new EndlessScrollListener(participantList) {
            @Override
            public void onLoadMore(Long offset, Long currentTour) {
                // The next page is requested one second later on a Handler bound to the current
                // thread's looper, and only while no request is running and the end has not been
                // reached.
                if (canLoadMore && !noMoreData) {
                    new Handler().postDelayed(this::loadNextPage, 1000);
                }
            }

            private void loadNextPage() {
                // The presenter holds the page counter, so it must be advanced before
                // loadParticipants sends the same slug request again.
                presenter.nextPage();
                loadParticipants();
            }

            @Override
            public boolean isLastPage2() {
                // Reports the presenter's last-page state to the scroll listener;
                // onRequestFinished sets it through submitLastPage.
                return presenter.isLastPage();
            }
        };
        participantList.addOnScrollListener(scrollListener);
    }

    private void loadParticipants() {
        // initPresenter creates the presenter only once, so repeated loads share one presenter and
        // its page state.
        initPresenter();
        presenter.loadTournament(tournamentSlug);
    }

    private void initAdapter() {
        participantAdapter = new TournamentParticipantAdapter(getActivity(), this);
        // The grid has two spans, and spanSizeLookup decides per item whether it takes one column
        // or the whole row.
        GridLayoutManager manager = RecyclerViewHelper.createVerticalGridLayoutManager(getContext(), 2, false);
        manager.setSpanSizeLookup(spanSizeLookup);
        participantList.setAdapter(participantAdapter);
        participantList.setLayoutManager(manager);

        // This item is inserted before any participants arrive, and the count checks in
        // updateEmptyState, onParticipantsLoaded and onRequestFinished all include it.
        TournamentParticipantModel model = new TournamentParticipantModel(20, tournament);
        participantAdapter.add(0, model);
    }

    private void initPresenter() {
        if (presenter == null) presenter = new TournamentDetailPresenter(this);
    }

    // items of view type 10 take one column, all others span the whole row
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int pos) {
            // Layout calls this for each position, so participantAdapter must be assigned before
            // the layout manager lays out; initAdapter sets the adapter before the layout manager
            // for this reason.
            switch (participantAdapter.getItemViewType(pos)) {
                case 10:
                    return 1;
                default:
                    return 2;
            }
        }
    };

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_tournament_detail_participants;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoader.loadResourceBitmap(getContext(), R.drawable.loading, loadingImage);

        // The order matters: arguments supply the tournament for the first item, and the adapter
        // must exist before the scroll listener and the first response use it.
        readArguments();
        initAdapter();
        setupScrollListener();
        loadParticipants();
    }

    @Override
    public void onParticipantsEmpty() {
        // An empty result only re-enables scroll loading and leaves noMoreData unchanged.
        canLoadMore = true;
    }

    @Override
    public void onParticipantsLoaded(BaseResponse<TournamentDetailParticipantResponse> response) {
        if (presenter != null) {
            // On the first page, participants are appended after the tournament item, and a
            // loading footer is added only when the page is full; with a limit of 10, ten results
            // add a footer and seven do not.
            if (presenter.isFirstPage() && response.getData() != null) {
                participantAdapter.addAll(new TournamentParticipantModel().toModelList(response.getData()));
                if (response.getData().getData().size() >= presenter.getPageLimit()) {
                    participantAdapter.addLoading(new TournamentParticipantModel());
                }
            } else if (response.getData() == null) {
                // A later page with null data ends paging; the footer is removed only when more
                // than two items exist, meaning the tournament item plus at least two more.
                if (participantAdapter.getItemCount() > 2) {
                    participantAdapter.removeLoadMore();
                }
                noMoreData = true;
            } else {
                // A later page with data swaps the old footer for the new rows plus a fresh
                // footer, whatever the page size.
                participantAdapter.removeLoadMore();
                participantAdapter.addAll(new TournamentParticipantModel().toModelList(response.getData()));
                participantAdapter.addLoading(new TournamentParticipantModel());
                noMoreData = false;
            }
        }
        updateEmptyState();
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.onRedeemCancelled();
        }
    }

    @Override
    public void onRequestFinished() {
        canLoadMore = true;
        // Clears the footer once the list holds more than the tournament item and one other entry,
        // then marks the presenter as being on its last page.
        if (participantAdapter.getContents().size() > 2) {
            participantAdapter.removeLoadMore();
        }
        presenter.submitLastPage();
        updateEmptyState();
    }

    @Override
    public void onDestroy() {
        // The presenter is only created once loading starts, so it may still be null here.
        if (presenter != null) presenter.clearDisposables();
        super.onDestroy();
    }

    @Override
    public void onLoading(boolean isLoading) {
        // Only the start of loading is handled here: it blocks scroll loads and hides the loading
        // image the first time it is still visible.
        if (isLoading) {
            canLoadMore = false;
            if (loadingImage.getVisibility() == View.VISIBLE) {
                loadingImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every item on return to the fragment.
        participantAdapter.notifyDataSetChanged();
    }

    /**
     * Used by onRefresh; with no listener set, a refresh does nothing.
     */
    public void setListener(TicketRedeemListener listener) {
        this.listener = listener;
    }
}
