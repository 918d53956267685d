/*
 * Lists a tournament's matches grouped by day. onViewCreated shows the loading image, reads the
 * tournament slug from the arguments, attaches the adapter and asks a bracket presenter to load
 * the bracket. The presenter reports back through onLoading, showEmpty and showBracket.
 * showBracket buckets the first bracket's matches by formatted schedule date and feeds the adapter
 * a date row followed by that date's matches; the empty-data text follows the adapter's item
 * count.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import tournament.TournamentMatchAdapter;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.esport.EsportMatchResponse;
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.esport.detail.model.TournamentMatchModel;

import esport.presenter.TournamentBracketPresenter;
import esport.presenter.TournamentBracketView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

public class TournamentDetailMatchesFragment extends BaseFragment implements TournamentBracketView {

    @BindView(id.co.obrolia.R.id.list_matches)
    RecyclerView matchesList;
    @BindView(id.co.obrolia.R.id.text_empty_data)
    TextView emptyDataText;
    @BindView(id.co.obrolia.R.id.image_loading)
    ImageView loadingImage;

    /**
     * Created in initAdapter before loading starts, so the presenter callbacks can add to it.
     */
    private TournamentMatchAdapter matchesAdapter;
    private TournamentBracketPresenter presenter;
    private String tournamentSlug;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_tournament_detail_matches;
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading){
            loadingImage.setVisibility(View.VISIBLE);
        }else {
            loadingImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoader.loadResourceBitmap(getContext(), R.drawable.loading, loadingImage);
        // The slug and the adapter must both be ready before loadMatches, because the request uses
        // the slug and the results go into the adapter.
        readSlugArgument();
        initAdapter();
        loadMatches();
    }

    private void readSlugArgument() {
        Bundle arguments = getArguments();
        // Requires the arguments bundle to be set; a missing key leaves the slug null.
        tournamentSlug = arguments.getString("id.co.obrolia.extra_tournament_slug");
    }

    @Override
    public void showEmpty() {
        updateEmptyState();
    }

    @Override
    public void showBracket(TournamentBracketResponse bracketResponse) {
        // A null response shows the empty text directly, while a response whose data list is empty
        // changes nothing.
        if (bracketResponse != null) {
            emptyDataText.setVisibility(View.GONE);
            // Matches grouped by their formatted date
            Map<String, List<TournamentMatchModel>> matchMapByDate = new TreeMap<>();
            // Only the first bracket in the data list is read, and any others are ignored.
            if (!bracketResponse.getData().isEmpty() && bracketResponse.getData().get(0) != null) {
                for (EsportMatchResponse match : bracketResponse.getData().get(0).getMatches().getData()) {
                    String dateKey = DateFormatter.formatIsoDate(match.getSchedule());
                    List<TournamentMatchModel> matchList = matchMapByDate.get(dateKey);
                    if (matchList == null) {
                        matchList = new ArrayList<>();
                    }
                    // Only matches with both participants named are listed
                    if (match.getParticipant1Detail() != null && StringUtils.isNotEmpty(match.getParticipant1Detail().getName())
                            && match.getParticipant2Detail() != null && StringUtils.isNotEmpty(match.getParticipant2Detail().getName())){
                        matchList.add(new TournamentMatchModel(10,match));
                    }
                    // The list is stored even when this match was filtered out, so a date whose
                    // matches all lack names ends up with an empty list, which the loop below
                    // skips.
                    matchMapByDate.put(dateKey, matchList);
                }

                // The keys are yyyy-MM-dd, so the sorted map gives the date groups to the adapter
                // in chronological order.
                for (Map.Entry<String, List<TournamentMatchModel>> mapItem : matchMapByDate.entrySet()) {
                    if (mapItem.getValue() != null && !mapItem.getValue().isEmpty()) {
                        // Each non-empty date group starts with a row built from the bracket's
                        // timezone and the key parsed back into a date, followed by its matches.
                        // For example, two named matches on one date and one on a later date give
                        // five adapter items: header, match, match, header, match.
                        matchesAdapter.add(new TournamentMatchModel(20, bracketResponse.getData().get(0).getTimezone(), DateFormatter.parseDate(mapItem.getKey())));
                        matchesAdapter.addAll(mapItem.getValue());
                    }
                }

                matchesAdapter.setTimezone(bracketResponse.getData().get(0).getTimezone());
                // Shows the empty text if the adapter still holds no items, for example when every
                // match lacked a participant name.
                updateEmptyState();
            }
        }else {
            emptyDataText.setVisibility(View.VISIBLE);
        }
    }

    private void updateEmptyState() {
        if (this.matchesAdapter.getItemCount() == 0) {
            this.emptyDataText.setVisibility(View.VISIBLE);
        } else {
            this.emptyDataText.setVisibility(View.GONE);
        }
    }

    private void loadMatches() {
        initPresenter();

        presenter.loadBracket(tournamentSlug);
    }


    private void initAdapter() {
        this.matchesAdapter = new TournamentMatchAdapter(getContext());
        this.matchesList.setAdapter(matchesAdapter);
        this.matchesList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    private void initPresenter() {
        // Created once and reused if loadMatches runs again.
        if (this.presenter == null) {
            this.presenter = new TournamentBracketPresenter(this);
        }
    }
}
