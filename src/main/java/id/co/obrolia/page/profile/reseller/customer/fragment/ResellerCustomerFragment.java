/*
 * Lists a reseller's customers using two requests in sequence. refreshCustomers asks the presenter
 * for favourite customers. When they arrive, the fragment appends them, adds their reported total
 * to customerCount, and then requests all customers. It appends those as well and shows the
 * combined total. The presenter is created lazily and reports back through the CustomerListView
 * methods, while the adapter reports detail and favourite taps through
 * ResellerCustomerActionListener. onViewCreated and onRefresh reset the count and build a new
 * adapter before loading. A search result reporting an update reloads without doing either.
 */
package id.co.obrolia.page.profile.reseller.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import reseller.customer.presenter.CustomerListPresenter;
import reseller.customer.presenter.CustomerListView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.reseller.customer.activity.ResellerCustomerDetailActivity;
import id.co.obrolia.page.profile.reseller.customer.activity.ResellerCustomerSearchActivity;
import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;

import java.util.List;

import app.reseller.adapters.ResellerCustomerSectionAdapter;

import listener.ResellerCustomerActionListener;

public class ResellerCustomerFragment extends BaseFragment implements
        CustomerListView, ResellerCustomerActionListener {

    /**
     * Replaced by each initAdapter call; the load callbacks and favourite updates always act on
     * the current instance.
     */
    private ResellerCustomerSectionAdapter adapter;
    /**
     * Created on first request by initPresenter and shared by every request path.
     */
    private CustomerListPresenter presenter;
    /**
     * Holds the favourite response's pagination total, which is added to the all-customers total
     * for the header. Set to 0 before each load started from onViewCreated or onRefresh.
     */
    private int customerCount = 0;

    @BindView(R.id.list_customer)
    RecyclerView customerList;

    @BindView(R.id.text_total_customer)
    TextView totalCustomerText;

    @OnClick
    public void doSearchCustomer() {
        // Request code 115 is checked in onActivityResult to learn whether the search screen
        // changed any customer.
        startActivityForResult(new Intent(getContext(),
                ResellerCustomerSearchActivity.class), 115);
    }

    /**
     * Starts the two-step load; the favourites request comes first, and its callback triggers the
     * all-customers request.
     */
    private void refreshCustomers() {
        initPresenter();
        presenter.loadFavouriteCustomers();
    }

    /**
     * Called only from onFavouriteCustomersLoaded, so all customers are requested after the
     * favourites have been handled.
     */
    private void loadNextPage() {
        initPresenter();
        presenter.loadAllCustomers();
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_reseller_customer;
    }

    /**
     * A new adapter starts empty, so rows from earlier loads disappear before the next load
     * appends its results.
     */
    private void initAdapter() {
        adapter = new ResellerCustomerSectionAdapter();
        adapter.setListener(this);

        customerList.setAdapter(adapter);
        customerList.setLayoutManager(RecyclerViewHelper
                .createVerticalLinearLayoutManager(getContext(), false));
    }

    @Override
    public void onLoading(boolean isLoading) {
        super.onLoading(isLoading);
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {

    }

    /**
     * Builds the presenter only once, so onDestroy has a single instance whose disposables need
     * clearing.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new CustomerListPresenter(this);
        }
    }

    @Override
    public void onFavouriteCustomersLoaded(BaseResponse<List<ResellerCustomerResponse>> response) {
        // When data is null, nothing is appended or counted, but the all-customers request is
        // still made.
        if (response.getData() != null) {
            adapter.addContents(new ResellerCustomerModel().fromResponses(response.getData()));
            // Uses the favourite response's pagination total, which can differ from the number of
            // rows just appended.
            customerCount += response.getMeta().getPagination().getTotal();
        }
        // Runs whether or not data came back, which chains the second request after every
        // favourites response.
        loadNextPage();
    }

    @Override
    public void onFavouriteRequested(ResellerCustomerModel customer) {
        // Sends the customer's id with its current isFavourite value; the adapter row changes only
        // after onFavouriteSet arrives.
        initPresenter();
        presenter.setFavourite(customer.getCustomerId(), customer.isFavourite());
    }

    @Override
    public void onAllCustomersLoaded(BaseResponse<List<ResellerCustomerResponse>> response) {
        // Without data, neither the list nor the total label changes.
        if (response.getData() != null) {
            adapter.addContents(new ResellerCustomerModel().fromResponses(response.getData()));
            // For example, if the favourites total was 3 and this response reports 20, the label
            // is formatted with 23.
            totalCustomerText.setText(String.format(getString(R.string.reseller_label_total_customer),
                    customerCount + response.getMeta().getPagination().getTotal()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reload needs all three conditions: an OK result, request code 115, and the update
        // extra set to true. The extra defaults to false, so a result without it leaves the list
        // alone.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 115) {
                if (data.getBooleanExtra("extra_customer_updated", false)) {
                    refreshCustomers();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposables are cleared only if a presenter was ever created, since it is built lazily.
        if (presenter != null) {
            presenter.clearDisposables();
        }

        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The count is zeroed before reloading, so the previous load's favourites total is not
        // added a second time.
        customerCount = 0;

        hideSwipeRefreshLayout();
        // The new adapter drops the old rows before refreshCustomers appends fresh ones.
        initAdapter();
        refreshCustomers();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same reset-then-load order as onRefresh, so the header total covers only this load.
        customerCount = 0;

        initSwipeRefreshLayout();
        initAdapter();
        refreshCustomers();
    }

    @Override
    public void onDetailClicked(ResellerCustomerModel selectedCustomer) {
        // Opens the detail screen with the customer id under its extra key. The screen is started
        // without a request code, so nothing that happens there triggers a reload here.
        Intent intent = new Intent(requireActivity(), ResellerCustomerDetailActivity.class);
        intent.putExtra("id.co.obrolia.extra_customer_id", selectedCustomer.getCustomerId());
        requireActivity().startActivity(intent);
    }

    @Override
    public void onFavouriteSet(BaseResponse<ResellerCustomerFavouriteResponse> response) {
        // Uses the id and favourite flag returned by the server to update the matching row.
        adapter.updateFavourite(
                response.getData().getId(),
                response.getData().isFavourite());
    }

    /**
     * Exposes the bound RecyclerView; it is null before binding and after unbind.
     */
    public RecyclerView getCustomerList() {
        return customerList;
    }
}
