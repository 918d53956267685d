/*
 * Lists fixed transaction-status options and returns the chosen one as the status filter. The
 * options come from TransactionStatusOption.createStatusOptions all at once, with no paging. On
 * confirm, the selected label and status id are saved in AppPreference and put in the result
 * Intent. With no selection, both are cleared in storage and returned as empty strings.
 */
package id.co.obrolia.page.profile.transaction.filter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import transactionfilter.FilterTransactionAdapter;

import app.transaction.filter.TransactionStatusOption;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.RecyclerViewHelper;

public class FilterStatusActivity extends BaseActivity {
    @BindView(R.id.recycler_filter_status)
    RecyclerView filterStatusRecycler;

    private FilterTransactionAdapter adapter;
    private AppPreference filterStorage = AppApplication.getAppComponent().getAppPreference();

    private void initAdapter() {
        adapter = new FilterTransactionAdapter();
        filterStatusRecycler.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
        filterStatusRecycler.setAdapter(adapter);
        // Options are added once, after the adapter is attached to the recycler. The adapter
        // tracks the selection that doAddFilter reads.
        adapter.addAll(TransactionStatusOption.createStatusOptions(this));
    }

    private void initView() {
        hideTitleActionBar();
        showNavigationBackButton();
        toolbar.setNavigationIcon(R.drawable.ic_close_69707e_24dp);
    }

    @OnClick
    public void doAddFilter() {
        // A selection needs a non-null label to count; otherwise the clearing branch runs.
        if (adapter.getSelectedItem() != null && adapter.getSelectedItem().getLabel() != null) {
            Intent resultIntent = new Intent();
            filterStorage.setTransactionFilterStatusValue(adapter.getSelectedItem().getLabel());
            filterStorage.setTransactionFilterStatusId(adapter.getSelectedItem().getStatusId());
            resultIntent.putExtra(TransactionHistoryFilterActivity.keyStatusValue, adapter.getSelectedItem().getLabel());
            resultIntent.putExtra(TransactionHistoryFilterActivity.keyStatusId, adapter.getSelectedItem().getStatusId());
            setResult(Activity.RESULT_OK, resultIntent);
            finish();

        } else {
            // Stored values are cleared with null while the Intent carries empty strings.
            // RESULT_OK is set in both branches.
            Intent resultIntent = new Intent();
            filterStorage.setTransactionFilterStatusValue(null);
            filterStorage.setTransactionFilterStatusId(null);
            resultIntent.putExtra(TransactionHistoryFilterActivity.keyStatusValue, "");
            resultIntent.putExtra(TransactionHistoryFilterActivity.keyStatusId, "");
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initAdapter();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_filter_status;
    }
}
