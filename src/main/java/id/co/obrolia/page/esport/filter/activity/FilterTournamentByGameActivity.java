/*
 * Picker screen that lists games for the tournament filter and returns the one tapped. On create
 * it asks the presenter for games with an empty query. Typing in the search field clears the list
 * and, after 750 ms without further change, loads games matching the text. Results arrive through
 * showGames and are wrapped in FilterTournamentGameModel rows for the adapter. A tap comes back
 * through onGameSelected, which finishes with the game under the extra key
 * FilterTournamentActivity reads; cancel, or the esport flag being off, finishes with
 * RESULT_CANCELED.
 */
package id.co.obrolia.page.esport.filter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.preference.AppPreference;

import butterknife.BindView;
import butterknife.OnClick;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.esport.filter.model.FilterTournamentGameModel;

import java.util.ArrayList;
import java.util.List;

import esport.filter.adapter.TournamentGameAdapter;

import app.filter.listener.FilterTournamentGameListener;

import esport.presenter.GameListPresenter;
import esport.presenter.GameListView;

public class FilterTournamentByGameActivity extends BaseActivity implements FilterTournamentGameListener, GameListView {
    private AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();

    private GameListPresenter presenter;
    private TournamentGameAdapter adapter;

    @BindView(R.id.list_game)
    RecyclerView gameList;

    @BindView(R.id.field_search)
    EditText searchField;

    @BindView(R.id.text_empty_data)
    TextView emptyDataText;

    /**
     * Created lazily, so repeated calls from onCreate and from each search reuse the same
     * presenter.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new GameListPresenter(this);
        }
    }

    /**
     * Must run before initView, because the text watcher clears this adapter.
     */
    private void initAdapter() {
        adapter = new TournamentGameAdapter();
        adapter.setListener(this);

        gameList.setAdapter(adapter);
        gameList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
    }

    @Override
    public void onGameSelected(FilterTournamentGameModel gamesModel) {
        Intent intent = new Intent();
        intent.putExtra("id.co.obrolia.extra_game", gamesModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Results are appended with addAll; earlier rows go only when the watcher clears the list
     * before a text change. A null response or null data shows the empty message, while an empty
     * list adds nothing and does not show it.
     */
    @Override
    public void showGames(EsportGamesResponse response) {
        if (response != null && response.getData() != null) {
            List<FilterTournamentGameModel> list = new ArrayList<>();
            for (EsportGamesResponse.Games games : response.getData()) {
                list.add(new FilterTournamentGameModel(false, games));
            }
            adapter.addAll(list);
        } else {
            this.showEmpty();
        }
    }

    @Override
    public void showEmpty() {
        emptyDataText.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void doCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_esport_filter_tournament_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the adapter is set up before initView, since the watcher uses it, and the
        // presenter exists before the first load.
        if (appPreference.loadVersionConfigurable().getOpenFeatureEsport()) {
            showNavigationBackButton();
            initAdapter();
            initView();
            initPresenter();

            // An empty query is sent for the first load, before the user types anything.
            presenter.loadGames("");
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void initView() {
        searchField.addTextChangedListener(new TextWatcher() {
            // Bound to the main looper, so the delayed search runs on the UI thread, where it
            // touches emptyDataText.
            final Handler handler = new Handler(Looper.getMainLooper());
            Runnable pendingSearch;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Clears on every edit, before the new text is known, so old results disappear at
                // once even when no search follows, for example when the field is emptied.
                adapter.clear();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // ignore
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancelling the pending search debounces typing: four quick keystrokes schedule
                // four searches, but only the last one runs, 750 ms after the final key.
                if (pendingSearch != null)
                    handler.removeCallbacks(pendingSearch);

                // An emptied field schedules nothing, so the list stays cleared instead of
                // reloading.
                if (editable.length() > 0) {
                    pendingSearch = () -> searchGames(editable);
                    handler.postDelayed(pendingSearch, 750);
                }
            }

            private void searchGames(Editable editable) {
                emptyDataText.setVisibility(View.GONE);
                initPresenter();
                // The Editable is read when the search fires, so the query is the text current at
                // that moment.
                presenter.loadGames(editable.toString());
            }
        });
    }
}
