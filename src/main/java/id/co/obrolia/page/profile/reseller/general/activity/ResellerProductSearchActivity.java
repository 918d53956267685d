/*
 * Lets a user type text and see matching products in a voucher list. Each edit empties the list,
 * and a search is scheduled on the main-thread handler that runs only after typing pauses. The
 * presenter returns results through the ProductListView callbacks, and showProducts appends them
 * to the adapter. Tapping a product runs a search with that product's id. Results from settlement
 * flows are routed to the matching done screen.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import app.product.list.ProductListPresenter;
import app.product.list.ProductListView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneActivity;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneBankTransferActivity;

import adapter.ResellerVoucherAdapter;

import app.reseller.callback.ProductClickCallback;

public class ResellerProductSearchActivity extends BaseActivity implements ProductClickCallback, ProductListView {
    @BindView(R.id.field_search)
    EditText searchField;
    @BindView(R.id.list_voucher)
    RecyclerView voucherList;
    @BindView(R.id.text_empty_data)
    TextView emptyDataText;
    private ResellerVoucherAdapter voucherAdapter;
    private ProductListPresenter searchPresenter;
    private AppPreference dataManager = AppApplication.getAppComponent().getAppPreference();
    /**
     * Shared by the text watcher and onDestroy, so a search that is still pending can be dropped
     * when the screen goes away.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());

    /**
     * Called from onCreate and again before each search, so a presenter always exists when
     * searchProducts runs.
     */
    private void initSearchPresenter() {
        if (searchPresenter == null){
            searchPresenter = new ProductListPresenter(this);
        }
    }

    private void initAdapter() {
        voucherAdapter = new ResellerVoucherAdapter(this);
        voucherAdapter.setCallback(this);
        voucherList.setAdapter(voucherAdapter);
        voucherList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
    }

    @OnClick
    public void doCancel() {
        // Tells the caller that the search ended with nothing chosen.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showProducts(ProductResponse productResponse) {
        if (productResponse != null){
            emptyDataText.setVisibility(View.GONE);
            voucherAdapter.addAll(productResponse.getData());
        }
        else {
            emptyDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataLoadComplete() {

    }

    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        // The failure message is ignored; only the empty text is shown.
        emptyDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoading(boolean isLoading) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void onProductClicked(ProductResponse.Product product) {
        // The product id is passed to the same text search, so its results come back through
        // showProducts and are appended to the current list.
        searchPresenter.searchProducts(product.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 107 is handled. Result 200 opens SettlementDoneActivity with the purchase
        // extra under the settlement key (request 116). Result 201 opens the bank-transfer screen
        // under the purchase key (request 117). A null intent or any other code does nothing.
        if (requestCode == 107) {
            if (resultCode == 200) {
                if (data != null) {
                    Intent successIntent = new Intent(this, SettlementDoneActivity.class);
                    successIntent.putExtra("id.co.obrolia.extra_settlement", data.getSerializableExtra("id.co.obrolia.extra_purchase"));
                    startActivityForResult(successIntent, 116);
                }
            }
            else if (resultCode == 201) {
                if (data != null) {
                    Intent successIntent = new Intent(this, SettlementDoneBankTransferActivity.class);
                    successIntent.putExtra("id.co.obrolia.extra_purchase", data.getSerializableExtra("id.co.obrolia.extra_purchase"));
                    startActivityForResult(successIntent, 117);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSearchPresenter();
        initAdapter();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending search so that runSearch cannot fire after destroy, then stops the
        // presenter's work.
        searchHandler.removeCallbacksAndMessages(null);
        if (searchPresenter != null) {
            searchPresenter.clearDisposables();
        }
        super.onDestroy();
    }

    private void initView() {
        searchField.addTextChangedListener(new TextWatcher() {
            // The one scheduled search, replaced on every edit.
            Runnable pending;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // The list is emptied before every edit, so only results from searches that finish
                // after the last edit stay visible.
                voucherAdapter.clear();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing "a" and then "b" 300 ms later works like this. The search
                // for "a", due at 750 ms, is removed, and one is posted for 1050 ms. Only "ab" is
                // searched. Clearing the field removes the pending search and posts nothing.
                if (pending != null) {
                    searchHandler.removeCallbacks(pending);
                }

                // Search only after typing has paused
                if (editable.length() > 0) {
                    // The lambda keeps the Editable, so runSearch reads the field's contents at
                    // the time it runs.
                    pending = () -> runSearch(editable);
                    searchHandler.postDelayed(pending, 750);
                }
            }

            private void runSearch(Editable editable) {
                initSearchPresenter();
                searchPresenter.searchProducts(editable.toString());
            }
        });
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_reseller_product_search;
    }
}
