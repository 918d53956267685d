/*
 * Shows a paged, selectable list of products, each converted to a TransactionStatusOption, and
 * returns the picked one as the voucher filter. ProductListPresenter loads pages of 20 and reports
 * back through ProductListView. onLoading and onDataLoadComplete gate scroll-triggered loads,
 * showProducts fills the adapter, and showEmptyState marks the last page. A scroll listener
 * requests the next page one second after reaching the end, but only if the previous load has
 * completed and the end has not been seen. On confirm, the choice is saved in AppPreference and
 * returned in the result Intent.
 */
package id.co.obrolia.page.profile.transaction.filter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import transactionfilter.FilterTransactionAdapter;

import app.transaction.filter.TransactionStatusOption;

import app.product.list.ProductListPresenter;
import app.product.list.ProductListView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.helper.view.EndlessScrollListener;
import id.co.obrolia.helper.view.RecyclerViewHelper;

import app.preference.AppPreference;

public class FilterProductActivity extends BaseActivity implements ProductListView {
    @BindView(R.id.recycler_filter_voucher)
    RecyclerView filterVoucherRecycler;

    private FilterTransactionAdapter adapter;
    private ProductListPresenter presenter;
    /**
     * Main-thread handler for the delayed next-page loads. onDestroy drops its pending callbacks.
     */
    private final Handler loadMoreHandler = new Handler();

    private AppPreference filterStorage = AppApplication.getAppComponent().getAppPreference();

    /**
     * False until the first load completes and again whenever a request starts. onDataLoadComplete
     * sets it true. This stops a scroll from queuing another page while one is still loading.
     */
    private boolean canLoadMore = false;
    /**
     * Set when a later page comes back empty or without data. Reset when a later page adds items.
     */
    private boolean isEndReached = false;

    private void loadFirstPage() {
        ensurePresenter();

        // showProducts also compares against this limit to decide whether the first page gets a
        // loading row.
        presenter.setPageLimit(20);
        presenter.refreshProducts();
    }

    private void addPagingScrollListener() {
        EndlessScrollListener scrollListener = new EndlessScrollListener(filterVoucherRecycler) {
            @Override
            public void onLoadMore(Long totalItemsCount, Long pageSize) {
                // Both flags are checked when the scroll event fires, not when the delayed load
                // runs one second later.
                if (canLoadMore) {
                    if (isEndReached == false) {
                        // load the next page after a short delay
                        loadMoreHandler.postDelayed(() -> {
                            loadNextPage();
                        }, 1000);
                    }
                }
            }

            // nextPage is called before refreshProducts, the same call that loads the first page.
            private void loadNextPage() {
                presenter.nextPage();
                presenter.refreshProducts();
            }

            @Override
            public boolean isLastPage2() {
                return presenter.isLastPage();
            }
        };
        filterVoucherRecycler.addOnScrollListener(scrollListener);
    }

    /**
     * Creates the presenter once; later calls reuse it.
     */
    private void ensurePresenter() {
        if(this.presenter == null) {
            this.presenter = new ProductListPresenter(this);
        }
    }

    private void initAdapter() {
        adapter = new FilterTransactionAdapter();
        filterVoucherRecycler.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
        filterVoucherRecycler.setAdapter(adapter);
    }

    private void initView() {
        hideTitleActionBar();
        showNavigationBackButton();
        toolbar.setNavigationIcon(R.drawable.ic_close_69707e_24dp);

        addPagingScrollListener();
    }

    @Override
    public void showEmptyState() {
        // With only one row present, nothing is removed; with more rows, removeLoadMore runs
        // before the presenter is told this is the last page.
        if (adapter.getContents().size() > 1) {
            adapter.removeLoadMore();
        }
        presenter.submitLastPage();
    }

    @OnClick
    public void doAddFilter() {
        // A selection counts only if its label is non-null. The label is saved as the voucher
        // name, and getStatusId is saved as its id.
        if (adapter.getSelectedItem() != null && adapter.getSelectedItem().getLabel() != null) {
            Intent resultIntent = new Intent();
            filterStorage.setTransactionFilterVoucher(adapter.getSelectedItem().getLabel());
            filterStorage.setTransactionFilterVoucherId(adapter.getSelectedItem().getStatusId());
            resultIntent.putExtra(TransactionHistoryFilterActivity.keyVoucherFilter, adapter.getSelectedItem().getLabel());
            resultIntent.putExtra(TransactionHistoryFilterActivity.keyVoucherId, adapter.getSelectedItem().getStatusId());
            setResult(Activity.RESULT_OK, resultIntent);
            finish();

        } else {
            // With no usable selection, the saved voucher filter is cleared and empty strings are
            // returned. RESULT_OK is set in both branches.
            Intent resultIntent = new Intent();
            filterStorage.setTransactionFilterVoucher(null);
            filterStorage.setTransactionFilterVoucherId(null);
            resultIntent.putExtra(TransactionHistoryFilterActivity.keyVoucherFilter, "");
            resultIntent.putExtra(TransactionHistoryFilterActivity.keyVoucherId, "");
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void showProducts(final ProductResponse response) {
        // Results are ignored when no presenter exists.
        if(presenter != null) {
            // The first page replaces all rows.
            if (presenter.isFirstPage()) {
                adapter.clear();
                if (response != null && response.getData() != null) {
                    adapter.addAll(new TransactionStatusOption().fromProducts(response.getData()));
                    // A full page may have more behind it, so a loading row is appended. For
                    // example, 20 items at limit 20 add the row, while 19 items add none.
                    if (response.getData().size() >= presenter.getPageLimit()) {
                        adapter.addLoading(new TransactionStatusOption());
                    }
                }
            } else {
                if (response != null && response.getData() != null) {
                    // A later page with null data is treated as the end of the list.
                    if (response.getData().isEmpty()) {
                        // end of list
                        this.adapter.removeLoadMore();
                        isEndReached = true;

                    } else {
                        // add more product
                        this.adapter.removeLoadMore();
                        // The loading row was removed just above, so the new items go before the
                        // fresh loading row appended next, which keeps it last.
                        this.adapter.addAll(new TransactionStatusOption().fromProducts(response.getData()));
                        this.adapter.addLoading(new TransactionStatusOption());
                        isEndReached = false;
                    }
                } else {
                    // end of list
                    this.adapter.removeLoadMore();
                    isEndReached = true;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAdapter runs first so the adapter exists before the first page reaches showProducts.
        initAdapter();
        initView();
        loadFirstPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed loads are cancelled so loadNextPage cannot run after the activity is
        // gone. presenter is non-null here because onCreate created it through loadFirstPage.
        loadMoreHandler.removeCallbacksAndMessages(null);
        presenter.clearDisposables();
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            // Only the start of a load changes the flag. isLoading false does nothing;
            // onDataLoadComplete is what re-enables loading.
            canLoadMore = false;
        }
    }

    @Override
    public void onDataLoadComplete() {
        canLoadMore = true;
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_filter_voucher;
    }
}
