/*
 * Shows one reseller customer's profile header and a sortable six-column table of their
 * transactions, and starts repeat voucher purchases for that customer. onCreate reads the customer
 * id extra, sets up the sort spinner and the table, then asks the presenter for the customer.
 * onCustomerLoaded fills the header and requests the transactions, and onTransactionsLoaded turns
 * them into table rows. The sort spinner and the favourite button feed back into the same
 * presenter, whose results return through the CustomerDetailView callbacks. Purchases started here
 * use request code 107, and onActivityResult routes a finished purchase to a settlement screen.
 */
package id.co.obrolia.page.profile.reseller.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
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
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.github.pavlospt.roundedletterview.RoundedLetterView;

import reseller.customer.presenter.CustomerDetailPresenter;
import reseller.customer.presenter.CustomerDetailView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerTransactionResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.LocaleHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.reseller.customer.holder.ResellerCustomerTransactionTableCellViewHolder;
import id.co.obrolia.page.shop.purchase.non_telco.PurchaseGameVoucherActivity;
import id.co.obrolia.page.shop.purchase.non_telco.PurchaseGameVoucherV2Activity;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneActivity;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneBankTransferActivity;

import app.reseller.adapters.ResellerCustomerTransactionTableAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import org.ocpsoft.prettytime.PrettyTime;

import listener.ResellerCustomerDetailListener;

public class ResellerCustomerTransactionActivity extends BaseActivity implements CustomerDetailView,
        ResellerCustomerDetailListener {

    /**
     * Preference store taken from the app component when the activity is constructed; only its
     * saved language is read, to pick the relative-time locale.
     */
    private AppPreference dataManager = AppApplication.getAppComponent().getAppPreference();
    private CustomerDetailPresenter presenter;

    // region Bind View
    @BindView(R.id.text_customer)
    TextView customerText;

    @BindView(R.id.image_customer)
    RoundedLetterView customerImage;

    @BindView(R.id.text_location)
    TextView locationText;

    @BindView(R.id.text_last_purchase)
    TextView lastPurchaseText;

    @BindView(R.id.text_total_transaction)
    TextView totalTransactionText;

    @BindView(R.id.button_favourite)
    ImageButton favouriteButton;

    @BindView(R.id.table_transaction)
    TableView transactionTable;

    @BindView(R.id.spinner_sort_by)
    Spinner sortBySpinner;

    @BindView(R.id.text_sort_by)
    TextView sortByText;
    // endregion

    private String customerId;
    /**
     * Last customer returned by the presenter; it is null until onCustomerLoaded runs, and
     * doFavourite checks for that before toggling.
     */
    private ResellerCustomerResponse customer;
    private ResellerCustomerTransactionTableAdapter tableAdapter;
    /**
     * Sort field and order sent with every transaction reload; both start empty, so a reload
     * before any spinner selection sends empty strings.
     */
    private String sortField = "";
    private String sortOrder = "";
    /**
     * Spinner position whose dropdown row is highlighted; -1 matches no row, so nothing is
     * highlighted before the first selection.
     */
    private int selectedSortPosition = -1;

    /**
     * Creates the presenter lazily on first use; the loads and the favourite toggle call this
     * first, so they all share one instance, whose disposables onDestroy clears.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new CustomerDetailPresenter(this);
        }
    }

    /**
     * Click handler for the table; only data-cell clicks act, and every header or long-press event
     * is ignored.
     */
    private ITableViewListener tableListener = new ITableViewListener() {
        @Override
        public void onCellLongPressed(@NonNull RecyclerView.ViewHolder viewholder, int column, int row) {

        }

        @Override
        public void onCellClicked(@NonNull RecyclerView.ViewHolder viewholder, int column, int row) {
            // Header cells use other holder types, so this check keeps the action to data cells
            // before the cell's item is read.
            if (viewholder instanceof ResellerCustomerTransactionTableCellViewHolder) {
                ResellerCustomerTransactionResponse transaction = (ResellerCustomerTransactionResponse)
                        transactionTable.getAdapter().getCellItem(column, row);

                // Column 5 is the last, unlabelled column; clicking it opens the detail screen for
                // that row's transaction, passed under the detail activity's public extra key.
                if (column == 5) {
                    Intent intent = new Intent(ResellerCustomerTransactionActivity.this, ResellerCustomerTransactionDetailActivity.class);
                    intent.putExtra(ResellerCustomerTransactionDetailActivity.transactionExtraKey, transaction);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder viewholder, int row) {

        }

        @Override
        public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder viewholder, int column) {

        }

        @Override
        public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder viewholder, int column) {

        }

        @Override
        public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder viewholder, int row) {

        }
    };

    @Override
    public int getContentViewResource() {
        return R.layout.activity_reseller_customer_detail_transaction;
    }

    /**
     * Builds the six column headers in the column order the cell holder reads, with the sixth left
     * blank for the detail column. The row header gets zero width so only the data columns show.
     */
    private void setupTransactionTable() {
        List<String> headerList = new ArrayList<>();
        headerList.add(getString(R.string.reseller_label_table_header_date));
        headerList.add(getString(R.string.reseller_label_table_header_item_name));
        headerList.add(getString(R.string.reseller_label_table_header_purchase_id));
        headerList.add(getString(R.string.reseller_label_table_header_payment));
        headerList.add(getString(R.string.reseller_label_table_header_total));
        headerList.add("");

        tableAdapter = new ResellerCustomerTransactionTableAdapter(this);
        transactionTable.setAdapter(tableAdapter);
        transactionTable.setRowHeaderWidth(0);
        transactionTable.setIgnoreSelectionColors(true);
        transactionTable.setTableViewListener(tableListener);
        tableAdapter.setColumnHeaderItems(headerList);
    }

    /**
     * First load step: it fetches the customer rather than the transactions, which follow from
     * onCustomerLoaded. Does nothing when the intent carried no customer id.
     */
    private void loadTransactions() {
        if (StringUtils.isNotEmpty(customerId)) {
            ensurePresenter();
            presenter.loadCustomer(customerId);
        }
    }

    /**
     * Fetches the transaction list with the current sort field and order; skipped when there is no
     * customer id.
     */
    private void reloadTransactions() {
        if (StringUtils.isNotEmpty(customerId)) {
            ensurePresenter();
            presenter.loadTransactions(customerId, sortField, sortOrder);
        }
    }

    /**
     * Fills the spinner from the sort_by_detail array; choosing a position maps it to a field and
     * an order and schedules a reload.
     */
    private void setupSortSpinner() {
        ArrayAdapter textAdapter = new ArrayAdapter<String>(this, R.layout.list_sort_by, R.id.text_sort_by,
                getResources().getStringArray(R.array.sort_by_detail)) {
            @Override
            public View getDropDownView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Passing null instead of convertView inflates a new row each time, and either
                // branch below then sets its background.
                View dropDownView = super.getDropDownView(position, null, parent);
                if (position == selectedSortPosition) {
                    // Set the background color of the dropdown item
                    dropDownView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_464b56));
                } else {
                    // Set the default background color for other dropdown items
                    dropDownView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_2b2e34));
                }
                return dropDownView;
            }
        };
        sortBySpinner.setAdapter(textAdapter);
        sortBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 3 gives field itemName and order desc.
                sortField = sortFieldFor(position);
                sortOrder = sortOrderFor(position);
                selectedSortPosition = position;
                // The reload runs 500 ms later on a Handler for the current thread and reads
                // sortField and sortOrder only when it runs. Each selection posts its own reload.
                new Handler().postDelayed(ResellerCustomerTransactionActivity.this::reloadTransactions, 500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Positions come in pairs per field, the first of each pair ascending and the second
     * descending, to match sortOrderFor. Any position past 7 gives an empty field.
     */
    private String sortFieldFor(int position) {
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

    /**
     * Even positions sort ascending and odd ones descending; for example 0 gives asc and 7 gives
     * desc.
     */
    private String sortOrderFor(int position) {
        if (position % 2 == 0) {
            return "asc";
        } else {
            return "desc";
        }
    }

    /**
     * The spinner and the table must be set up before loadTransactions, because the callbacks it
     * leads to fill the table adapter created here.
     */
    private void initView() {
        customerId = getIntent().getStringExtra("id.co.obrolia.extra_customer_id");
        setupSortSpinner();
        setupTransactionTable();
        loadTransactions();
    }

    /**
     * Passes the customer's info to the presenter for a voucher version check, whose answer
     * arrives in onStandardVoucherChecked or onSpecialVoucherChecked.
     */
    @Override
    public void forwardCustomerInfo(ResellerCustomerResponse.CustomerInfo customerInfo) {
        presenter.checkVoucherVersion(customerInfo);
    }

    @Override
    public void onCustomerLoaded(ResellerCustomerResponse response) {
        // Kept for doFavourite, which needs the id and the current favourite state.
        customer = response;
        customerText.setText(response.getName());
        // The avatar shows initials from the name on a randomly chosen background colour, so the
        // colour can differ on each load.
        String imageTitleText = ImageLoader.initials(response.getName());
        customerImage.setTitleText(imageTitleText);
        customerImage.setBackgroundColor(ImageLoader.randomColor());
        // A missing or empty location shows as a dash.
        locationText.setText(StringUtils.isEmpty(response.getLocation()) ? "-" : response.getLocation());
        totalTransactionText.setText(CurrencyFormatter.formatPriceLong(response.getTotalSales()));

        // When parsing gives null, the last-purchase text keeps whatever it already showed.
        Date lastPurchase = DateFormatter.parseDateTimeSeconds(response.getLastPurchase());
        if (lastPurchase != null) {
            PrettyTime timeFormatter = new PrettyTime();
            // PrettyTime renders a relative phrase in the default locale, and in Indonesian when
            // the saved app language is Indonesian.
            if (dataManager.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)) {
                timeFormatter = new PrettyTime(new Locale("in", "ID"));
            }
            String timeText = timeFormatter.format(lastPurchase);
            lastPurchaseText.setText(timeText);
        }
        if (response.isFavourite()) {
            favouriteButton.setImageResource(R.drawable.ic_star_69707e_24dp);
        } else {
            favouriteButton.setImageResource(R.drawable.ic_star_border_69707e_24dp);
        }

        // Transactions are requested only after the customer arrives, so the header is always
        // filled before the table.
        reloadTransactions();
    }

    @Override
    public void onFavouriteSet(ResellerCustomerFavouriteResponse response) {
        // Stores the new state so the next doFavourite click sends its opposite.
        customer.setFavourite(response.isFavourite());
        if (response.isFavourite()) {
            favouriteButton.setImageResource(R.drawable.ic_star_69707e_24dp);
        } else {
            favouriteButton.setImageResource(R.drawable.ic_star_border_69707e_24dp);
        }
    }

    @Override
    public void onTransactionsLoaded(List<ResellerCustomerTransactionResponse> transactions) {
        // Builds one row per transaction; for example, 3 transactions give 3 rows of 6 cells, and
        // an empty list gives the table no rows.
        List<List<ResellerCustomerTransactionResponse>> items = new ArrayList<>();
        for (int i = 0; i < transactions.size(); i++) {
            // every one of the six columns is drawn from the same transaction
            List<ResellerCustomerTransactionResponse> temp = new ArrayList<>();
            for (int j = 1; j <= 6; j++) {
                temp.add(transactions.get(i));
            }
            items.add(temp);
        }

        tableAdapter.setCellItems(items);
    }

    /**
     * Ignored until the customer has loaded. Otherwise it asks the presenter for the opposite of
     * the current state, and the icon changes only when onFavouriteSet reports back.
     */
    @OnClick(R.id.button_favourite)
    public void doFavourite() {
        ensurePresenter();
        if (customer == null) {
            return;
        }
        if (customer.isFavourite()) {
            presenter.setFavourite(customer.getId(), false);
        } else {
            presenter.setFavourite(customer.getId(), true);
        }
    }

    /**
     * The visible label opens the spinner's dropdown by performing a click on the spinner.
     */
    @OnClick(R.id.text_sort_by)
    public void showSortBy(TextView textView) {
        sortBySpinner.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar();
        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("reseller_label_customer_transaction"));
        initView();
    }

    @Override
    public void onStandardVoucherChecked(ResellerCustomerResponse.CustomerInfo customerInfo) {
        goToPurchaseVoucher(
                new Intent(this, PurchaseGameVoucherActivity.class),
                customerInfo,
                true);
    }

    /**
     * Sends the customer info and the reseller flag; 107 is the request code onActivityResult
     * checks.
     */
    private void goToPurchaseVoucher(Intent intent, ResellerCustomerResponse.CustomerInfo customerInfo, boolean isReseller) {
        intent.putExtra("id.co.obrolia.extra_customer_info", customerInfo);
        intent.putExtra("id.co.obrolia.extra_reseller", isReseller);
        startActivityForResult(intent, 107);
    }

    @Override
    public void onSpecialVoucherChecked(ResellerCustomerResponse.CustomerInfo customerInfo) {
        // The newer voucher screen gets only the product id taken from the customer info.
        goToPurchaseSpecialVoucher(
                new Intent(this, PurchaseGameVoucherV2Activity.class),
                customerInfo.getProductId());
    }

    private void goToPurchaseSpecialVoucher(Intent intent, String productId) {
        intent.putExtra("id.co.obrolia.extra_product_id", productId);
        startActivityForResult(intent, 107);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only purchases started here with code 107 are handled. Result 200 opens the settlement
        // screen and 201 the bank-transfer settlement screen, and each gets the purchase extra
        // under its own key. Other result codes, or a null data intent, do nothing.
        if (requestCode == 107) {
            if (resultCode == 200) {
                if (data != null) {
                    Intent intent = new Intent(this, SettlementDoneActivity.class);
                    intent.putExtra("id.co.obrolia.extra_settlement", data.getSerializableExtra("id.co.obrolia.extra_purchase"));
                    startActivityForResult(intent, 116);
                }
            } else if (resultCode == 201) {
                if (data != null) {
                    Intent intent = new Intent(this, SettlementDoneBankTransferActivity.class);
                    intent.putExtra("id.co.obrolia.extra_purchase", data.getSerializableExtra("id.co.obrolia.extra_purchase"));
                    startActivityForResult(intent, 117);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is null if ensurePresenter never ran; otherwise its disposables are
        // cleared before the activity is torn down.
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }
}
