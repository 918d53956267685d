/*
 * Shows one reseller customer's details and lets the reseller toggle the favourite flag, open the
 * transaction history, and start a voucher purchase from a saved customer info row. initView reads
 * the customer id from the launch intent, sets up the saved-info list and asks a
 * CustomerTransactionPresenter to load the customer. The presenter answers through
 * onCustomerLoaded and onFavouriteSet, which fill the views and keep the loaded customer in a
 * field. Purchase screens are started for a result, and their result code picks the settlement
 * screen shown next.
 */
package id.co.obrolia.page.profile.reseller.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import com.github.pavlospt.roundedletterview.RoundedLetterView;

import reseller.customer.presenter.CustomerTransactionPresenter;
import reseller.customer.presenter.CustomerTransactionView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.LocaleHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.page.shop.purchase.non_telco.PurchaseGameVoucherActivity;
import id.co.obrolia.page.shop.purchase.non_telco.PurchaseGameVoucherV2Activity;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneActivity;
import id.co.obrolia.page.shop.purchase_payment.activity.SettlementDoneBankTransferActivity;

import app.reseller.adapters.ResellerCustomerDetailAdapter;

import org.ocpsoft.prettytime.PrettyTime;

import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import listener.ResellerCustomerDetailListener;

public class ResellerCustomerDetailActivity extends BaseActivity implements CustomerTransactionView, ResellerCustomerDetailListener {

    private String customerId;
    /**
     * Read in onCustomerLoaded to choose the language of the last-purchase text.
     */
    private AppPreference preferences = AppApplication.getAppComponent().getAppPreference();
    private ResellerCustomerDetailAdapter savedInfoAdapter;
    /**
     * Last customer delivered by the presenter. It is null until the first load finishes, and
     * doFavourite checks for that before acting.
     */
    private ResellerCustomerResponse customer;
    private CustomerTransactionPresenter presenter;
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
    @BindView(R.id.list_saved_customer_info)
    RecyclerView savedInfoList;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_reseller_customer_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar();
        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("reseller_label_customer_detail"));
        initView();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public void onCustomerLoaded(ResellerCustomerResponse customer) {
        // Kept so that doFavourite and onFavouriteSet can read and update the favourite flag
        // later.
        this.customer = customer;
        customerText.setText(customer.getName());
        customerImage.setTitleText(ImageLoader.initials(customer.getName()));
        customerImage.setBackgroundColor(ImageLoader.randomColor());
        // An empty or null location shows a dash instead of a blank line.
        locationText.setText(StringUtils.isEmpty(customer.getLocation()) ? "-" : customer.getLocation());
        totalTransactionText.setText(CurrencyFormatter.formatPriceLong(customer.getTotalSales()));
        // If the last-purchase value does not parse, the date is null and the text keeps whatever
        // it showed before.
        Date date = DateFormatter.parseDateTimeSeconds(customer.getLastPurchase());
        if (date != null) {
            // PrettyTime renders the date relative to now, such as a few days ago. The Indonesian
            // locale is used only when the saved language equals LocaleHelper.LANGUAGE_INDONESIAN;
            // otherwise the default constructor's locale applies.
            PrettyTime dateFormatter = new PrettyTime();
            if (preferences.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)) {
                dateFormatter = new PrettyTime(new Locale("in", "ID"));
            }
            lastPurchaseText.setText(dateFormatter.format(date));
        }
        // A filled star marks a favourite and an outlined star marks a non-favourite;
        // onFavouriteSet applies the same mapping.
        if (customer.isFavourite()) {
            favouriteButton.setImageResource(R.drawable.ic_star_69707e_24dp);
        } else {
            favouriteButton.setImageResource(R.drawable.ic_star_border_69707e_24dp);
        }
        // Clearing first stops a reload from appending the same saved infos a second time.
        savedInfoAdapter.clear();
        savedInfoAdapter.addAll(customer.getCustomerInfo().getData());
    }

    @Override
    public void onFavouriteSet(ResellerCustomerFavouriteResponse favouriteResponse) {
        // This assumes the customer is already loaded, because doFavourite only calls the
        // presenter after that; the local flag is kept in step with the response.
        this.customer.setFavourite(favouriteResponse.isFavourite());
        if (favouriteResponse.isFavourite()) {
            favouriteButton.setImageResource(R.drawable.ic_star_69707e_24dp);
        } else {
            favouriteButton.setImageResource(R.drawable.ic_star_border_69707e_24dp);
        }
    }

    /**
     * Creates the presenter lazily so that every entry point can call it without caring about
     * order. Later calls reuse the same instance, whose disposables onDestroy clears.
     */
    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new CustomerTransactionPresenter(this);
        }
    }

    private void loadCustomer() {
        // A missing or empty id skips the request, so the views keep their layout defaults.
        if (StringUtils.isNotEmpty(customerId)) {
            ensurePresenter();
            presenter.loadCustomer(customerId);
        }
    }

    @OnClick
    public void openHistory() {
        Intent intent = new Intent(this, ResellerCustomerTransactionActivity.class);
        intent.putExtra("id.co.obrolia.extra_customer_id", customerId);
        startActivity(intent);
    }

    /**
     * Sends the opposite of the current flag; for example, a favourite customer leads to
     * setFavourite(id, false). The icon changes only when onFavouriteSet receives the response,
     * and clicks before the customer loads do nothing.
     */
    @OnClick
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
     * The adapter must exist before loadCustomer runs, because onCustomerLoaded clears and fills
     * it.
     */
    private void initView() {
        customerId = getIntent().getStringExtra("id.co.obrolia.extra_customer_id");
        savedInfoAdapter = new ResellerCustomerDetailAdapter(this);
        savedInfoAdapter.setListener(this);
        savedInfoList.setAdapter(savedInfoAdapter);
        savedInfoList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(this, false));
        ensurePresenter();
        loadCustomer();
    }

    @Override
    public void onStandardVoucherChecked(ResellerCustomerResponse.CustomerInfo customerInfo) {
        // Standard vouchers receive the whole customer info object, while the special screen below
        // receives only its product id. Both use request code 107, so onActivityResult handles
        // their results the same way.
        Intent intent = new Intent(this, PurchaseGameVoucherActivity.class);
        intent.putExtra("id.co.obrolia.extra_customer_info", customerInfo);
        startActivityForResult(intent, 107);
    }

    @Override
    public void onSpecialVoucherChecked(ResellerCustomerResponse.CustomerInfo customerInfo) {
        Intent intent = new Intent(this, PurchaseGameVoucherV2Activity.class);
        intent.putExtra("id.co.obrolia.extra_product_id", customerInfo.getProductId());
        startActivityForResult(intent, 107);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107: purchase request; 200 and 201 select the settlement screen to show next
        if (requestCode == 107) {
            if (resultCode == 200) {
                if (data != null) {
                    // The purchase extra is passed on under the settlement key for this screen,
                    // while the bank-transfer screen below receives it under the same purchase
                    // key. A null data intent starts nothing.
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

    /**
     * Hands the selected saved info to the presenter, which decides the voucher version. The
     * presenter is set in initView before the list can have any rows.
     */
    @Override
    public void forwardCustomerInfo(ResellerCustomerResponse.CustomerInfo customerInfo) {
        presenter.checkVoucherVersion(customerInfo);
    }
}
