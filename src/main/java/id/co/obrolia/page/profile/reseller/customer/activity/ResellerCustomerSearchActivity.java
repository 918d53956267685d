/*
 * Searches the reseller's customers as the user types, lists the matches, and lets each row open
 * the detail screen or toggle its favourite flag. Text changes are debounced on a main-thread
 * Handler, and the CustomerFavouritePresenter answers through onSearchResultsLoaded and
 * onFavouriteSet. Whether any favourite changed is tracked and returned to the caller under
 * extra_customer_updated when the screen closes by cancel or back.
 */
package id.co.obrolia.page.profile.reseller.customer.activity;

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

import reseller.customer.presenter.CustomerFavouritePresenter;
import reseller.customer.presenter.CustomerFavouriteView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;

import java.util.List;

import app.reseller.adapters.ResellerCustomerAdapter;

import listener.ResellerCustomerListener;

public class ResellerCustomerSearchActivity extends BaseActivity implements CustomerFavouriteView, ResellerCustomerListener {

    /**
     * Set once a favourite response carries data and never reset, so it reports whether any change
     * happened during this visit.
     */
    private boolean customerUpdated = false;
    private AppPreference preferences = AppApplication.getAppComponent().getAppPreference();
    private CustomerFavouritePresenter presenter;
    @BindView(R.id.list_customer)
    RecyclerView customerList;
    @BindView(R.id.field_search)
    EditText searchField;
    @BindView(R.id.text_empty_data)
    TextView emptyDataText;
    private ResellerCustomerAdapter adapter;
    /**
     * Main-looper handler that runs delayed searches. onDestroy removes all its callbacks so that
     * no search fires after the screen is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getContentViewResource() {
        return R.layout.activity_reseller_customer_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first and the adapter before the text watcher, so a scheduled
        // search and its results find both in place.
        ensurePresenter();
        initAdapter();
        initView();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new CustomerFavouritePresenter(this);
        }
    }

    private void initAdapter() {
        adapter = new ResellerCustomerAdapter();
        adapter.setListener(this);
        customerList.setAdapter(adapter);
        customerList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
    }

    @Override
    public void onCustomerClicked(ResellerCustomerModel customerModel) {
        Intent intent = new Intent(this, ResellerCustomerDetailActivity.class);
        intent.putExtra("id.co.obrolia.extra_customer_id", customerModel.getCustomerId());
        startActivity(intent);
    }

    @Override
    public void onFavouriteRequested(ResellerCustomerModel customerModel) {
        ensurePresenter();
        // Passes the model's current favourite flag unchanged. The adapter row is updated only
        // from the response in onFavouriteSet.
        presenter.setFavourite(customerModel.getCustomerId(), customerModel.isFavourite());
    }

    @Override
    public void onSearchResultsLoaded(BaseResponse<List<ResellerCustomerResponse>> searchData) {
        // Null or empty data shows the empty text and leaves the list as the text watcher cleared
        // it. Any non-empty data hides the empty text.
        if (searchData.getData() != null && !searchData.getData().isEmpty()) {
            emptyDataText.setVisibility(View.GONE);
            adapter.clear();
            // Responses are converted to row models before display.
            adapter.addAll(new ResellerCustomerModel().fromResponses(searchData.getData()));
        } else {
            emptyDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoading(boolean loading) {

    }


    @OnClick
    public void doCancel() {
        // Cancel and back both return RESULT_OK with the update flag, so the caller can tell
        // whether to refresh.
        Intent intent = new Intent();
        intent.putExtra("extra_customer_updated", customerUpdated);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFavouriteSet(BaseResponse<ResellerCustomerFavouriteResponse> favouriteResponse) {
        if (favouriteResponse.getData() != null) {
            customerUpdated = true;
            // Updates the row that matches the returned id with the returned flag.
            adapter.updateFavourite(favouriteResponse.getData().getId(), favouriteResponse.getData().isFavourite());
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("extra_customer_updated", customerUpdated);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    private void initView() {
        searchField.addTextChangedListener(new TextWatcher() {
            Runnable pendingSearch;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit empties the list at once, so stale results never sit beside new input
                // while the next search waits.
                adapter.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: only search 750 ms after the last edit
                if (pendingSearch != null) {
                    handler.removeCallbacks(pendingSearch);
                }
                // An empty field cancels any pending search and schedules none, leaving the list
                // empty and the empty-text visibility as it was. For example, typing a and then b
                // 200 ms apart cancels the search planned for a at 750 ms and runs one for ab at
                // 950 ms after the first key.
                if (editable.length() > 0) {
                    pendingSearch = () -> scheduleSearch(editable);
                    handler.postDelayed(pendingSearch, 750);
                }
            }

            // Runs on the main thread when the delay ends and sends the field's text to the
            // presenter.
            private void scheduleSearch(Editable editable) {
                ensurePresenter();
                presenter.searchCustomers(editable.toString());
            }
        });
    }
}
