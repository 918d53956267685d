/*
 * On creation it hides the action bar and, when the loaded version configuration has top-up open,
 * fills the bound views from the PurchaseModel extra. When top-up is closed, it ends at once with
 * RESULT_CANCELED. The back button ends it with RESULT_OK. initView reads the bound view fields,
 * so it relies on them being bound by the time onCreate calls it.
 */
package id.co.obrolia.page.shop.purchase_payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;

import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows the bank transfer summary for the purchase passed in the intent extra
 * "id.co.obrolia.extra_purchase".
 */
public class SettlementDoneBankTransferActivity extends BaseActivity {

  @BindView(R.id.text_payment)
  TextView paymentText;
  @BindView(R.id.text_time_payment_before)
  TextView timePaymentBeforeText;
  @BindView(R.id.text_purchase_id)
  TextView purchaseIdText;

  @BindView(R.id.text_product_name)
  TextView productNameText;
  @BindView(R.id.text_product_price)
  TextView productPriceText;
  @BindView(R.id.text_product_item)
  TextView productItemText;
  @BindView(R.id.image_product_item)
  ImageView productItemImage;

  @BindView(R.id.text_account_id)
  TextView accountIdText;
  @BindView(R.id.text_account_username)
  TextView accountUsernameText;
  @BindView(R.id.text_account_email)
  TextView accountEmailText;
  @BindView(R.id.constraintLayout_voucher)
  View productDetailVoucherView;
  @BindView(R.id.constraintLayout_non_voucher)
  View productDetailNonVoucherView;

  /**
   * Fetched from the app component when the activity object is constructed, before onCreate runs.
   */
  private AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();

  @Override
  public int getContentViewResource() {
    return R.layout.activity_purchase_settlement_done_bank_transfer;
  }

  private void initView() {
    // Top-up gate. Only when the flag is on does the screen show anything; otherwise the else
    // branch closes it.
    if (appPreference.loadVersionConfigurable().getOpenFeatureTopUp()) {
      PurchaseModel purchase = (PurchaseModel) getIntent().getSerializableExtra("id.co.obrolia.extra_purchase");
      // With no extra, the views keep their layout defaults and the activity stays open.
      if (purchase != null) {
        purchaseIdText.setText(purchase.getSettlementResponse().getTransactionId());
        // product
        productNameText.setText(purchase.getProduct().getName());
        // The price is parsed as a whole number of currency units, for example "12000", and
        // formatted. Any string that fails to parse, such as "12.000", is shown unchanged by the
        // catch.
        try {
          productPriceText.setText(CurrencyFormatter.formatPriceLong(Long.parseLong(purchase.getProductItem().getPrice())));
        } catch (Exception e) {
          productPriceText.setText(purchase.getProductItem().getPrice());
        }
        productItemText.setText(purchase.getProductItem().getName());
        ImageLoader.loadUrl(this, purchase.getProductItem().getImage(), productItemImage);

        // user
        accountEmailText.setText(purchase.getPaymentEmail());
        paymentText.setText(purchase.getPaymentChannel().getDisplayNamePaymentChannel());
        String accountId = purchase.getGameIdAccount();
        // For example, account "12345" with server "678" shows "12345 - 678". A null or empty
        // server id leaves just "12345".
        if (StringUtils.isNotEmpty(purchase.getGameServerId())) {
          accountId += " - " + purchase.getGameServerId();
        }
        accountIdText.setText(accountId);
        // account
        accountUsernameText.setText(TextSpanHelper.parseHtml(purchase.getInquiryResponse().getUsernameGame()));

        // product detail
        if (purchase.getProduct().isVoucher()) {
          // Exactly one of the two detail sections is visible, chosen by whether the product is a
          // voucher.
          productDetailNonVoucherView.setVisibility(View.GONE);
          productDetailVoucherView.setVisibility(View.VISIBLE);
        } else {
          productDetailVoucherView.setVisibility(View.GONE);
          productDetailNonVoucherView.setVisibility(View.VISIBLE);
        }

        // payment deadline: 24 hours from now
        Calendar c = Calendar.getInstance();
        // Based on the device clock when the screen opens, not on the settlement. For example,
        // opened at 20:00 it shows 20:00 the next day.
        c.add(Calendar.HOUR_OF_DAY, 24);
        timePaymentBeforeText.setText(DateFormatter.formatFullDateWib(c.getTime()));
      }
    } else {
      // Callers see RESULT_CANCELED when top-up is closed and RESULT_OK only after the back
      // button.
      setResult(RESULT_CANCELED);
      finish();
    }
  }

  /**
   * Attached to button_back by the view binding's listener.
   */
  @OnClick
  public void doBack() {
    setResult(RESULT_OK);
    finish();
  }

  /**
   * hideActionBar runs before initView, so the screen is set up without the action bar even if
   * initView finishes the activity at once.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hideActionBar();
    initView();
  }
}
