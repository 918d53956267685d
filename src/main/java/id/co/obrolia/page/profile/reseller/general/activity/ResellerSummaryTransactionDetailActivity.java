/*
 * Shows a single month's reseller sales detail as a horizontal list of sales programs and a
 * seven-column transaction table, with a spinner to choose the sort. Setup runs from onCreate
 * through initView: spinner, program pager, table, then the program load. Loading is chained: the
 * programs arrive first in onSalesProgramsLoaded, and that callback triggers the transaction load
 * using the current sort fields. A sort choice updates sortColumn, sortOrder and
 * selectedSortIndex, then reloads the transactions half a second later. The month always comes
 * from the same intent extra.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import com.evrencoskun.tableview.TableView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionDetailResponse;
import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import summary.FileUriProvider;
import summary.TournamentDateFormatter;

import com.evrencoskun.tableview.listener.ITableViewListener;

import app.reseller.adapter2.ResellerSummaryProgramAdapter;
import app.reseller.adapter2.ResellerSummaryDetailTableAdapter;

public class ResellerSummaryTransactionDetailActivity extends BaseActivity implements FileUriProvider {
  @BindView(R.id.sort_by_spinner) Spinner sortBySpinner;
  @BindView(R.id.sort_by_text) TextView sortByText;
  @BindView(R.id.list_program_pager) RecyclerView programPager;
  @BindView(R.id.table_transaction) TableView transactionTable;
  private ResellerSummaryProgramAdapter programAdapter;
  private ResellerSummaryDetailTableAdapter tableAdapter;
  private TournamentDateFormatter presenter;
  /**
   * sortColumn and sortOrder start empty, so a load before any sort choice sends empty values.
   * selectedSortIndex -1 means no dropdown row is highlighted yet.
   */
  private String sortColumn = "";
  private String sortOrder = "";
  private int selectedSortIndex = -1;
  private AppPreference appComponent = AppApplication.getAppComponent().getAppPreference();

  /**
   * One presenter, created on first use, serves both the program load and the transaction load.
   */
  private void ensurePresenter() {
    if (presenter == null) presenter = new TournamentDateFormatter(this);
  }

  private void setupProgramPager() {
    programAdapter = new ResellerSummaryProgramAdapter(this);
    programPager.setAdapter(programAdapter);
    programPager.setLayoutManager(RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false));
  }

  private void setupTransactionTable() {
    final List<String> headers = new ArrayList<>();
    headers.add(getString(R.string.reseller_label_table_header_date));
    headers.add(getString(R.string.reseller_label_table_header_program_name));
    headers.add(getString(R.string.reseller_label_table_header_customer_name));
    headers.add(getString(R.string.reseller_label_table_header_item_name));
    headers.add(getString(R.string.reseller_label_table_header_purchase_id));
    headers.add(getString(R.string.reseller_label_table_header_payment));
    headers.add(getString(R.string.reseller_label_table_header_total));
    tableAdapter = new ResellerSummaryDetailTableAdapter(this);
    // A row header width of 0 hides the row-header column, so only the seven data columns show.
    transactionTable.setRowHeaderWidth(0);
    transactionTable.setIgnoreSelectionColors(true);
    transactionTable.setAdapter(tableAdapter);
    transactionTable.setTableViewListener(tableListener);
    // The seven headers set the column count, which each row built in onTransactionDetailsLoaded
    // must match.
    tableAdapter.setColumnHeaderItems(headers);
  }

  private void loadSummary() {
    // The month extra is parsed and formatted again, and the result is passed as both arguments,
    // so the query covers just that one month.
    final String formattedYearMonth = DateFormatter.formatYearMonth(
        DateFormatter.parseYearMonth(getIntent().getStringExtra("id.co.obrolia.extra_month")));
    ensurePresenter();
    presenter.getSalesPrograms(formattedYearMonth, formattedYearMonth);
  }

  private void loadTransactions() {
    // Each reload reads the same month extra again, so only the sort fields differ between loads.
    String currentMonth = getIntent().getStringExtra("id.co.obrolia.extra_month");
    final String formattedYearMonth = DateFormatter.formatYearMonth(
            DateFormatter.parseYearMonth(currentMonth));
    ensurePresenter();
    presenter.getTransactionDetails(formattedYearMonth, sortColumn, sortOrder);
  }

  private void setupSortSpinner() {
    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
        this, R.layout.list_sort_by, R.id.text_sort_by,
        getResources().getStringArray(R.array.sort_by_detail)) {
      @Override public View getDropDownView(int position, @Nullable View convertView,
                                            @NonNull ViewGroup parent) {
        // null is passed instead of convertView so every dropdown row is built fresh, and its
        // background is then set on both branches.
        final View view = super.getDropDownView(position, null, parent);
        // Only the row at the last chosen position gets the lighter highlight color; every other
        // row gets the darker one.
        if (position == selectedSortIndex) {
          view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_464b56));
        } else {
          view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_2b2e34));
        }
        return view;
      }
    };
    sortBySpinner.setAdapter(adapter);
    sortBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        sortColumn = columnForSortPosition(position);
        sortOrder = orderForSortPosition(position);
        selectedSortIndex = position;
        // The reload runs 500 ms after the choice, on the main thread's looper. The sort fields
        // are already set by then, so the reload sees the new sort.
        new Handler().postDelayed(this::reloadTransactions, 500L);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {}

      private void reloadTransactions() {
        loadTransactions();
      }
    });
  }

  private void initView() {
    changeTitleAppBarText(String.format(getString(R.string.reseller_label_summary_sales_detail),
        getIntent().getStringExtra("id.co.obrolia.extra_month")));

    setupSortSpinner();
    setupProgramPager();
    setupTransactionTable();
    loadSummary();
  }

  @Override public void onTransactionDetailsLoaded(List<ResellerSummaryTransactionDetailResponse> transactions) {
    final List<List<ResellerSummaryTransactionDetailResponse>> rows = new ArrayList<>();
    // An empty list leaves the table with no rows.
    for (int rowIndex = 0; rowIndex < transactions.size(); rowIndex++) {
      // One cell per table column, each backed by the same transaction
      final List<ResellerSummaryTransactionDetailResponse> columns = new ArrayList<>();
      // Each row holds the same transaction seven times, one cell per header column; which field a
      // cell shows is up to the table adapter.
      for (int columnIndex = 1; columnIndex <= 7; columnIndex++) {
        columns.add(transactions.get(rowIndex));
      }
      rows.add(columns);
    }
    tableAdapter.setCellItems(rows);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showActionBar();
    showNavigationBackButton();
    initView();
  }

  @Override public int getContentViewResource() {
    return R.layout.activity_reseller_summary_transaction_detail;
  }

  @Override public void onSalesProgramsLoaded(List<ResellerSummaryTransactionResponse.SalesProgram> programs) {
    programAdapter.clear();
    programAdapter.addAll(programs);
    // Transactions load only after programs arrive, and they use whatever sort is current at that
    // moment.
    loadTransactions();
  }

  /**
   * A tap on the sort label opens the spinner's dropdown.
   */
  @OnClick public void showSortBy(TextView textView) {
    sortBySpinner.performClick();
  }

  /**
   * Spinner positions come in pairs per column: the even position sorts ascending and the odd one
   * descending. For example, position 5 gives "paymentName" here and "desc" from
   * orderForSortPosition. Positions beyond 7 give an empty column.
   */
  private String columnForSortPosition(int position) {
    switch (position) {
      case 0:
      case 1:
        return "purchaseId";
      case 2:
      case 3:
        return "itemName";
      case 4:
      case 5:
        return "paymentName";
      case 6:
      case 7:
        return "total";
      default:
        return "";
    }
  }

  private String orderForSortPosition(int position) {
    // Position 4 gives 4 % 2 == 0, so "asc"; position 3 gives "desc".
    if (position % 2 == 0) return "asc";
    return "desc";
  }

  /**
   * Every table callback is empty, so cell and header taps or long presses have no effect.
   */
  private ITableViewListener tableListener = new ITableViewListener() {
    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder viewHolder, int column, int row) {
    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder viewHolder, int column, int row) {
    }

    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder viewHolder, int row) {
    }

    @Override
    public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder viewHolder, int column) {
    }

    @Override
    public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder viewHolder, int column) {
    }

    @Override
    public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder viewHolder, int row) {
    }
  };
}
