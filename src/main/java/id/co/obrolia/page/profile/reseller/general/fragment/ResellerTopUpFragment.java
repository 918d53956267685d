/*
 * Lists top-up vouchers from a lazily created ProductListPresenter in a RecyclerView and handles
 * taps on them. A tapped product is searched through the presenter when the stored version config
 * enables top-up; otherwise PurchaseDisableActivity opens with the product. Tapping the search
 * area opens ResellerProductSearchActivity. View creation and pull-to-refresh both build a new
 * adapter and reload products.
 */
package id.co.obrolia.page.profile.reseller.general.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import app.product.list.ProductListPresenter;
import app.product.list.ProductListView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.reseller.general.activity.ResellerProductSearchActivity;
import id.co.obrolia.page.shop.purchase.disable.PurchaseDisableActivity;

import adapter.ResellerVoucherAdapter;

import app.reseller.callback.ProductClickCallback;

public class ResellerTopUpFragment extends BaseFragment
        implements ProductClickCallback, ProductListView {

    @BindView(R.id.list_voucher) RecyclerView voucherList;

    private ResellerVoucherAdapter adapter;
    private ProductListPresenter presenter;

    /**
     * The preference store is fetched from the application component when the fragment is
     * constructed.
     */
    private AppPreference userSession = AppApplication.getAppComponent().getAppPreference();

    @Override
    protected int getContentViewResource() { return R.layout.fragment_reseller_top_up; }

    @Override
    public void onRefresh() {
        hideSwipeRefreshLayout();

        initAdapter();
        loadVouchers();
    }

    @Override
    public void onLoading(boolean isOpen) {
        super.onLoading(isOpen);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSwipeRefreshLayout();
        initAdapter();
        loadVouchers();
    }

    @Override
    public void onProductClicked(ProductResponse.Product product) {
        // Taps are ignored while the fragment is detached.
        if (getActivity() != null) {
            // The config is read on every tap, so a changed flag applies without recreating the
            // fragment.
            if ( userSession.loadVersionConfigurable().getOpenFeatureTopUp()) {
                // The slug is preferred unless it is null or empty, in which case the product id
                // is used.
                String productId = product.getSlug() != null && !product.getSlug().isEmpty()
                        ? product.getSlug()
                        : product.getId();
                presenter.searchProducts(productId);
            }
            else {
                Intent intent = new Intent(getActivity(), PurchaseDisableActivity.class);
                intent.putExtra("id.co.obrolia.extra_product", product);
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void showProducts(ProductResponse productResponse) {
        // addAll appends, so loads show no duplicates only because initAdapter makes a new adapter
        // before each one.
        if (productResponse != null) adapter.addAll(productResponse.getData());
    }

    @Override
    public void showEmptyState() {}

    @Override
    public void onDataLoadComplete() {}

    /**
     * The click binding attaches this method to the constraintLayout_searching view.
     */
    @OnClick public void doSearchCustomer() {
        startActivity(new Intent(getContext(), ResellerProductSearchActivity.class));
    }

    private void initAdapter() {
        // This replaces any earlier adapter and its items, so a refresh starts from an empty list.
        adapter = new ResellerVoucherAdapter(getContext());
        adapter.setCallback(this);

        voucherList.setAdapter(adapter);
        voucherList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    private void initPresenter() {
        if (presenter == null) presenter = new ProductListPresenter(this);
    }

    private void loadVouchers() {
        initPresenter();
        presenter.loadProducts();
    }
}
