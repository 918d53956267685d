/*
 * Shows the reseller dashboard as one RecyclerView. Its adapter starts from a fixed item list and
 * is then filled with sales programs, total incentive and favourite customers that a lazily
 * created ResellerDashboardPresenter loads and hands back through callbacks. Sales programs load
 * 100 ms after each resume. Every incentive callback, success or failure, requests the incentive
 * again, and the customer callbacks do the same for customers. Products picked in the adapter go
 * to the presenter's search, and the game voucher screens open on the host activity with request
 * code 107.
 */
package id.co.obrolia.page.profile.reseller.general.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dashboard.ResellerDashboardPresenter;
import dashboard.ResellerDashboardView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.data.remote.response.reseller.sales_program.ResellerSalesProgramResponse;
import id.co.obrolia.data.remote.response.reseller.sales_program.ResellerTotalIncentiveResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.model.ResellerData;
import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;
import id.co.obrolia.page.profile.reseller.general.model.ResellerProgramModel;
import id.co.obrolia.page.shop.purchase.non_telco.PurchaseGameVoucherActivity;
import id.co.obrolia.page.shop.purchase.non_telco.PurchaseGameVoucherV2Activity;

import java.util.ArrayList;
import java.util.List;

import adapter.ResellerDashboardAdapter;

import app.reseller.callback.ProductCallback;

public class ResellerDashboardFragment extends BaseFragment
        implements ResellerDashboardView, ProductCallback {

    @BindView(R.id.list_reseller_dashboard) RecyclerView dashboardList;

    private ResellerDashboardAdapter adapter;
    private ResellerDashboardPresenter presenter;

    @Override
    protected int getContentViewResource() { return R.layout.fragment_reseller_dashboard; }

    @Override
    public void onRefresh() {
        // The refresh indicator is hidden at once; the list itself is rebuilt and reloaded below.
        hideSwipeRefreshLayout();

        // initView makes a new adapter, so the refreshed list starts again from the fixed items
        // until the programs arrive.
        initView();

        loadSalesProgram();
    }

    @Override
    public void onLoading(boolean isOpen) {
        super.onLoading(isOpen);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on the UI thread, so this Handler posts to the main looper. The load
        // repeats on every resume, including a return from a voucher purchase.
        new Handler().postDelayed(this::loadSalesProgram, 100);
    }

    @Override
    public void onEmptyState() {}

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSwipeRefreshLayout();
        initView();
    }

    public RecyclerView getDashboardList() { return dashboardList; }

    @Override
    public void openGameVoucher(String productId) {
        // Unlike openGameVoucherV2, this puts a reseller flag of true in the intent.
        Intent intent = new Intent(getContext(), PurchaseGameVoucherActivity.class);
        intent.putExtra("id.co.obrolia.extra_product_id", productId);
        intent.putExtra("id.co.obrolia.extra_reseller", true);
        // The activity is started from the host activity, so the result for code 107 goes to that
        // activity. Nothing starts when the fragment is detached.
        if (getActivity() != null) getActivity().startActivityForResult(intent, 107);
    }

    @Override
    public void openGameVoucherV2(String productId) {
        Intent intent = new Intent(getContext(), PurchaseGameVoucherV2Activity.class);
        intent.putExtra("id.co.obrolia.extra_product_id", productId);
        if (getActivity() != null) getActivity().startActivityForResult(intent, 107);
    }

    private void loadSalesProgram() {
        // The presenter is created on first use. This path can run from onResume before any other
        // load.
        initPresenter();
        presenter.loadSalesProgram();
    }

    @Override
    public void onSalesProgramLoaded(List<ResellerSalesProgramResponse> salesProgramResponses) {
        // A null list leaves the adapter's programs as they are.
        if (salesProgramResponses != null) adapter.setSalesPrograms(new ResellerProgramModel().convertResponses(salesProgramResponses));
    }

    @Override
    public void onIncentiveLoaded(ResellerTotalIncentiveResponse incentiveResponse) {
        if (incentiveResponse != null) adapter.setTotalIncentive(incentiveResponse.getTotalIncentive());
        // This runs whether or not a response came back.
        loadIncentive();
    }

    @Override
    public void onCustomersLoaded(List<ResellerCustomerResponse> customerResponses) {
        if (customerResponses != null) {
            List<ResellerCustomerModel> customers = new ArrayList<>();
            for (ResellerCustomerResponse data : customerResponses) {
                // Only favourites are kept. For example, 5 responses with 2 favourites give the
                // adapter a list of 2.
                if (data.isFavourite()) customers.add(new ResellerCustomerModel().fromResponse(data));
            }
            adapter.setCustomers(customers);
        }
        loadCustomers();
    }

    @Override
    public void onProductSelected(ProductResponse.Product product) {
        // The slug is used unless it is null or empty. For example, slug "" with id "42" searches
        // for "42".
        String productId = product.getSlug() != null && !product.getSlug().isEmpty() ? product.getSlug() : product.getId();
        presenter.searchProducts(productId);
    }

    @Override
    public void onIncentiveFailed() { loadIncentive(); }

    @Override
    public void onCustomersFailed() { loadCustomers(); }

    private void initPresenter() {
        // One presenter is reused for the fragment's lifetime, whatever load path creates it
        // first.
        if (presenter == null) presenter = new ResellerDashboardPresenter(this);
    }

    private void initView() {
        // Each call builds a fresh adapter with this fragment as its callback, dropping any data
        // from earlier loads.
        adapter = new ResellerDashboardAdapter(getActivity());
        adapter.setCallback(this);
        adapter.addAll(ResellerData.getResellerDashboardItems());

        dashboardList.setAdapter(adapter);
        dashboardList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    private void loadCustomers() {
        initPresenter();
        presenter.loadCustomers();
    }

    private void loadIncentive() {
        initPresenter();
        presenter.loadIncentive();
    }
}
