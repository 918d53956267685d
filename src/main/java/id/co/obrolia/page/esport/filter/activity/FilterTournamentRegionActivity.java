/*
 * Lets the user search esport regions by name and pick one, which is returned to the caller as an
 * activity result. Typing in the search field is debounced: each edit clears the list and cancels
 * pending or running searches. A new search starts only once the text has stayed unchanged for 750
 * ms. The presenter, created on the first search, reports back through showRegions, which fills
 * the adapter, and finishRegionLoad, which empties the list and shows the empty-data text. A tap
 * on a region in the adapter comes back through onRegionSelected.
 */
package id.co.obrolia.page.esport.filter.activity;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.esport.filter.model.FilterTournamentRegionModel;

import java.util.ArrayList;
import java.util.List;

import esport.filter.adapter.TournamentRegionAdapter;

import app.filter.listener.FilterTournamentRegionListener;

import esport.presenter.EsportRegionPresenter;
import esport.presenter.EsportRegionView;

public class FilterTournamentRegionActivity extends BaseActivity implements EsportRegionView, FilterTournamentRegionListener {

    @BindView(R.id.list_region) RecyclerView regionList;
    @BindView(R.id.field_search) EditText searchField;
    @BindView(R.id.text_empty_data) TextView emptyDataText;
    private TournamentRegionAdapter adapter;
    private EsportRegionPresenter presenter;
    private AppPreference session;

    public FilterTournamentRegionActivity() {
        session = AppApplication.getAppComponent().getAppPreference();
    }

    /**
     * The presenter is created lazily, so none exists until a search actually runs. For that
     * reason afterTextChanged checks for null before cancelling.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new EsportRegionPresenter(this);
        }
    }

    private void initAdapter() {
        adapter = new TournamentRegionAdapter();
        adapter.setListener(this);
        regionList.setAdapter(adapter);
        regionList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
    }

    @Override public void showRegions(EsportRegionResponse response) {
        // A null response or null data leaves both the list and the empty-data text as they are.
        if (response != null && response.getData() != null) {
            emptyDataText.setVisibility(View.GONE);
            List<FilterTournamentRegionModel> data = new ArrayList<>();
            for (EsportRegionResponse.Region region : response.getData()) {
                // Every region is wrapped with the same first argument, false.
                data.add(new FilterTournamentRegionModel(false, region));
            }
            adapter.addAll(data);
        }
    }

    @Override public void onRegionSelected(FilterTournamentRegionModel region) {
        Intent intent = new Intent();
        // putExtra accepts the model only because it is Parcelable or Serializable.
        intent.putExtra("id.co.obrolia.extra_region", region);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick public void doCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (session.loadVersionConfigurable().getOpenFeatureEsport()) {
            showNavigationBackButton();
            initAdapter();
            initView();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override public void finishRegionLoad() {
        adapter.clear();
        emptyDataText.setVisibility(View.VISIBLE);
    }

    private void initView() {
        searchField.addTextChangedListener(new TextWatcher() {
            Handler handler;
            Runnable searchRunnable;
            {
                // The handler is bound to the main looper, so the delayed search starts on the UI
                // thread.
                handler = new Handler(Looper.getMainLooper());
            }

            @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // This runs on every edit, so the results for the previous text disappear as soon
                // as typing starts.
                adapter.clear();
                emptyDataText.setVisibility(View.GONE);
            }

            @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable editable) {
                // Debounce: search only after typing pauses
                if (searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }
                // A search still in flight is for the old text, so it is cancelled and its
                // results never arrive.
                if (presenter != null) {
                    presenter.clearDisposables();
                }
                // Clearing the field schedules no search, which leaves the list empty and the
                // empty-data text hidden.
                if (editable.length() > 0) {
                    // The runnable keeps the live Editable, so search reads the text as it stands
                    // when the delay ends.
                    searchRunnable = () -> search(editable);
                    handler.postDelayed(searchRunnable, 750L);
                }
            }

            private void search(Editable editable) {
                ensurePresenter();
                presenter.loadRegions(editable.toString());
            }
        });
    }

    @Override public int getContentViewResource() {
        return R.layout.activity_esport_filter_tournament_region;
    }
}
