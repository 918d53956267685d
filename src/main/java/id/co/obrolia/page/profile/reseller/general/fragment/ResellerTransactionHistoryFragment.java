/*
 * Shows a reseller's monthly transaction summary in a table, filtered by a start and end month and
 * a sort choice. onViewCreated builds the tab, the date labels, the sort spinner and the table
 * adapter, then requests data through the presenter. The request uses the two months as year-month
 * strings plus the current sort field and order. Results arrive through showTransactions, which
 * fills the table and keeps the response list so cell clicks can look up a row's sales programs.
 * Month picks and sort changes update the shared fields dateFrom, dateTo, sortField and sortOrder,
 * then schedule a reload after 500 ms.
 */
package id.co.obrolia.page.profile.reseller.general.fragment;

import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import android.content.Intent;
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

import com.evrencoskun.tableview.TableView;
import com.google.android.material.tabs.TabLayout;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.profile.reseller.general.activity.ResellerProgramSummaryActivity;
import id.co.obrolia.page.profile.reseller.general.activity.ResellerSummaryTransactionDetailActivity;
import id.co.obrolia.page.profile.reseller.general.holder.ResellerSummaryTransactionTableCellViewHolder;
import id.co.obrolia.page.profile.reseller.general.model.ResellerProgramSummaryModel;
import id.co.obrolia.page.profile.reseller.general.model.ResellerSummaryTransactionTableCellModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import presenter.ResellerTransactionHistoryPresenter;
import presenter.ResellerTransactionHistoryView;

import com.evrencoskun.tableview.listener.ITableViewListener;

import app.reseller.adapter2.ResellerSummaryTableAdapter;

public class ResellerTransactionHistoryFragment extends BaseFragment implements ResellerTransactionHistoryView {
    @BindView(R.id.tab_transaction)
    TabLayout tabLayout;
    @BindView(R.id.table_transaction)
    TableView transactionTable;
    @BindView(R.id.text_filter_date_from)
    TextView filterDateFromText;
    @BindView(R.id.text_filter_date_to)
    TextView filterDateToText;
    @BindView(R.id.spinner_sort_by)
    Spinner sortBySpinner;
    @BindView(R.id.text_sort_by)
    TextView sortByText;

    private ResellerTransactionHistoryPresenter presenter;
    private ResellerSummaryTableAdapter tableAdapter;
    /**
     * Set by showTransactions and indexed by table row in onCellClicked, so it must stay in step
     * with the table's rows; it is null until the first non-null result arrives.
     */
    private List<ResellerSummaryTransactionResponse> responses;

    /**
     * Set by showDialogFilter just before the picker opens; onMonthSelected reads it to decide
     * which end of the range the picked month changes.
     */
    private boolean selectingDateFrom = false;
    /**
     * Both ends start at the current month; afterwards only MONTH and YEAR are changed, and only
     * those reach the request through formatYearMonth.
     */
    private Calendar dateFrom = Calendar.getInstance();
    private Calendar dateTo = Calendar.getInstance();
    /**
     * Both sort strings stay empty until the spinner reports a selection, and getSortField also
     * yields an empty field for positions above 5.
     */
    private String sortField = "";
    private String sortOrder = "";
    /**
     * -1 means no dropdown row is highlighted; onItemSelected replaces it with the chosen
     * position.
     */
    private int selectedSortPosition = -1;

    private ITableViewListener tableListener = new ITableViewListener() {
        @Override
        public void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
            // Column indices follow the header order built in initAdapter: 1 is the program column
            // and 4 is the unlabelled last column, which opens the month detail.
            if (cellView instanceof ResellerSummaryTransactionTableCellViewHolder) {
                if (column == 1) {
                    ArrayList<ResellerProgramSummaryModel> programs = new ArrayList<>();
                    for (ResellerSummaryTransactionResponse.SalesProgram program : responses.get(row).getSalesPrograms()) {
                        programs.add(new ResellerProgramSummaryModel(program.isAchieveTarget(), program.getName()));
                    }
                    // A row whose response has no sales programs opens nothing.
                    if (!programs.isEmpty()) {
                        Intent intent = new Intent(requireContext(), ResellerProgramSummaryActivity.class);
                        intent.putParcelableArrayListExtra("id.co.obrolia.extra_program", programs);
                        intent.putExtra("id.co.obrolia.extra_has_other_program", responses.get(row).isHaveOtherTransaction());
                        startActivity(intent);
                    }
                } else if (column == 4) {
                    // Every cell in a row holds the same row data, so any column's cell model
                    // yields that row's month.
                    ResellerSummaryTransactionTableCellModel model = (ResellerSummaryTransactionTableCellModel) transactionTable.getAdapter().getCellItem(column, row);
                    Intent intent = new Intent(requireContext(), ResellerSummaryTransactionDetailActivity.class);
                    intent.putExtra("id.co.obrolia.extra_month", model.getMonth());
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {

        }

        @Override
        public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {

        }

        @Override
        public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder columnHeaderView, int column) {

        }

        @Override
        public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder columnHeaderView, int column) {

        }

        @Override
        public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {

        }
    };

    /**
     * The order of these headers fixes the column indices that onCellClicked tests: 0 month, 1
     * program name, 2 total sales, 3 total incentive and 4 blank.
     */
    private void initAdapter() {
        List<String> columnHeaderItems = new ArrayList<>();
        columnHeaderItems.add(getString(R.string.reseller_label_table_month));
        columnHeaderItems.add(getString(R.string.reseller_label_table_program_name));
        columnHeaderItems.add(getString(R.string.reseller_label_table_total_sales));
        columnHeaderItems.add(getString(R.string.reseller_label_table_total_incentive));
        columnHeaderItems.add("");

        tableAdapter = new ResellerSummaryTableAdapter(requireContext());
        transactionTable.setAdapter(tableAdapter);
        transactionTable.setIgnoreSelectionColors(true);
        // A row header width of zero keeps the table to the five cell columns.
        transactionTable.setRowHeaderWidth(0);
        transactionTable.setTableViewListener(tableListener);
        tableAdapter.setColumnHeaderItems(columnHeaderItems);
    }

    private void initPresenter() {
        // The presenter is created lazily, once; loadTransactions calls this first so a load never
        // runs without one.
        if (this.presenter == null) {
            this.presenter = new ResellerTransactionHistoryPresenter(this);
        }
    }

    private void initView() {
        filterDateFromText.setText(DateFormatter.formatMonthYear(dateFrom.getTime()));
        filterDateToText.setText(DateFormatter.formatMonthYear(dateTo.getTime()));
        setupSortSpinner();
    }

    private void setupTabs() {
        // The tab and its listener are added only while the layout has no tabs, so a repeat call
        // on the same view adds nothing; selecting tab 0 currently does nothing.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.reseller_label_tab_sales).setTag(0));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getTag() != null) {
                        int position = (int) tab.getTag();
                        switch (position) {
                            case 0:

                                break;
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * The month index is written straight into Calendar.MONTH. A start month past the end drags
     * the end along with it. An end month earlier than the start is clamped up to the start. For
     * example, if the start is month 2 of year Y and the user picks month 0 of Y-1, the year
     * becomes Y and then the month becomes 2, so the end equals the start.
     */
    private void onMonthSelected(final int month, final int year) {
        if (selectingDateFrom) {
            final String dateString = DateFormatter.getMonthName(month) + " " + year;
            dateFrom.set(MONTH, month);
            dateFrom.set(YEAR, year);
            filterDateFromText.setText(dateString);

            // move the end month along when the start month passes it
            if (year > dateTo.get(YEAR) || (year == dateTo.get(YEAR) && month > dateTo.get(MONTH))) {
                dateTo.set(MONTH, month);
                dateTo.set(YEAR, year);
                filterDateToText.setText(dateString);
            }
        } else {
            dateTo.set(MONTH, month);
            dateTo.set(YEAR, year);

            if (dateFrom.get(YEAR) > year) {
                dateTo.set(YEAR, dateFrom.get(YEAR));
            }
            if (dateFrom.get(YEAR) == dateTo.get(YEAR) && month < dateFrom.get(MONTH)) {
                dateTo.set(MONTH, dateFrom.get(MONTH));
            }

            String dateString = DateFormatter.getMonthName(dateTo.get(MONTH)) + " " + dateTo.get(YEAR);
            filterDateToText.setText(dateString);
        }

        // Each pick posts its own reload 500 ms later on the current thread's looper, and earlier
        // posts are not removed.
        new Handler().postDelayed(this::reloadTransactions, 500);
    }

    private void loadTransactions() {
        // The locals shadow the fields, which is why the fields are read through this.
        String dateFrom = DateFormatter.formatYearMonth(this.dateFrom.getTime());
        String dateTo = DateFormatter.formatYearMonth(this.dateTo.getTime());

        initPresenter();
        presenter.loadSummaryTransaction(dateFrom, dateTo, sortField, sortOrder);
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_reseller_transaction_history;
    }

    private void setupSortSpinner() {
        // Passing null as convertView makes every dropdown row freshly built, so each row gets its
        // background set anew and only the row at selectedSortPosition shows the lighter grey.
        ArrayAdapter<String> sortSpinnerAdapter = new ArrayAdapter<String>(requireContext(), R.layout.list_sort_by, R.id.text_sort_by, getResources().getStringArray(R.array.sort_by_history)) {
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, null, parent);

                if (position == selectedSortPosition) {
                    view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_464b56));
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_2b2e34));
                }

                return view;
            }
        };

        sortBySpinner.setAdapter(sortSpinnerAdapter);
        sortBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions pair up by field and alternate order: for example, position 3 gives
                // itemSold, and because 3 is odd it gives desc.
                sortField = getSortField(position);
                sortOrder = getSortOrder(position);
                selectedSortPosition = position;

                // Here this is the anonymous listener, so the method reference needs the
                // listener's own reload helper, which forwards to loadTransactions.
                new Handler().postDelayed(this::reload, 500);
            }

            private void reload() {
                loadTransactions();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before loadTransactions, because showTransactions writes into
        // tableAdapter.
        setupTabs();
        initView();
        initAdapter();
        loadTransactions();
    }

    @Override
    public void showTransactions(List<ResellerSummaryTransactionResponse> responses) {
        // A null result leaves both the table and the kept responses unchanged.
        if (responses != null) {
            this.responses = responses;
            List<List<ResellerSummaryTransactionTableCellModel>> cellItems = new ArrayList<>();

            for (int x = 0; x < responses.size(); x++) {
                List<ResellerSummaryTransactionTableCellModel> cellItem = new ArrayList<>();

                // Five identical models per row, one for each of the five header columns; the
                // program text is the formatted count of the row's sales programs.
                for (int y = 1; y <= 5; y++) {
                    ResellerSummaryTransactionTableCellModel model = new ResellerSummaryTransactionTableCellModel();
                    model.withMonth(responses.get(x).getMonth());
                    model.withMonthTime(responses.get(x).getMonthTime());
                    model.withTotalIncentive(responses.get(x).getTotalIncentive());
                    model.withTotalSales(responses.get(x).getTotalSales());
                    model.withSalesProgram(String.format(getString(R.string.reseller_label_program_size), responses.get(x).getSalesPrograms().size()));

                    cellItem.add(model);
                }

                cellItems.add(cellItem);
            }

            tableAdapter.setCellItems(cellItems);
        }
    }

    /**
     * The picker opens on the current month, with selectedTime's month and year marked active, and
     * it allows years from two before the current year up to the current year.
     */
    public void showMonthPicker(Calendar selectedTime) {
        Calendar calendar = Calendar.getInstance();
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(requireContext(), this::onMonthSelected,
                calendar.get(YEAR), calendar.get(MONTH));

        builder.setMaxYear(calendar.get(YEAR));
        builder.setActivatedMonth(selectedTime.get(MONTH));
        builder.setActivatedYear(selectedTime.get(YEAR));

        calendar.add(YEAR, -2);

        builder.setMinYear(calendar.get(YEAR));
        builder.setTitle(getString(R.string.reseller_label_select_month_year));

        builder.build().show();
    }

    @OnClick({R.id.text_filter_date_from, R.id.text_filter_date_to, R.id.text_sort_by})
    public void showDialogFilter(TextView view) {
        switch (view.getId()) {
            case R.id.text_filter_date_from:
                selectingDateFrom = true;
                showMonthPicker(dateFrom);
                break;
            case R.id.text_filter_date_to:
                selectingDateFrom = false;
                showMonthPicker(dateTo);
                break;
            case R.id.text_sort_by:
                // The sort label has no list of its own; clicking it opens the hidden spinner's
                // dropdown.
                sortBySpinner.performClick();
                break;
        }
    }

    /**
     * Positions 0 to 5 come in pairs per field; anything else maps to an empty field.
     */
    private String getSortField(int index) {
        switch (index) {
            case 0:
            case 1:
                return "month";
            case 2:
            case 3:
                return "itemSold";
            case 4:
            case 5:
                return "totalIncentive";
            default:
                return "";
        }
    }

    private String getSortOrder(int index) {
        // Even positions sort ascending and odd ones descending, matching the pairs in
        // getSortField.
        if (index % 2 == 0) {
            return "asc";
        } else {
            return "desc";
        }
    }

    /**
     * Gives onMonthSelected a method reference to post on the Handler.
     */
    private void reloadTransactions() {
        loadTransactions();
    }
}
