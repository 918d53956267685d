package id.co.obrolia.page.shop.purchase_payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The bank-transfer summary a reseller purchase ends on (result 201 of the purchase screens): it shows the
 * transaction, product, price, item, channel and game account from the purchase; back returns RESULT_OK; with
 * top-up switched off in the config it closes at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SettlementDoneBankTransferActivityTest {
    private static final Gson GSON = new Gson();

    private static PurchaseModel purchase() {
        PurchaseModel purchase = new PurchaseModel();
        purchase.setSettlementResponse(GSON.fromJson("{\"id\":\"TRX-9\"}", TransactionSettlementResponse.class));
        purchase.setProduct(GSON.fromJson("{\"id\":\"mlbb\",\"name\":\"Mobile Legends\",\"isVoucher\":0}",
                ProductResponse.Product.class));
        purchase.setProductItem(GSON.fromJson("{\"id\":\"i1\",\"name\":\"86 Diamonds\",\"price\":\"86000\"}",
                ProductItemResponse.ProductItem.class));
        purchase.setPaymentChannel(GSON.fromJson("{\"displayNamePaymentChannel\":\"BCA Virtual Account\",\"menuPayment\":\"BANK\"}",
                PaymentMethodResponse.PaymentChannel.class));
        purchase.setInquiryResponse(GSON.fromJson("{\"userNameGame\":\"budi\"}", TransactionInquiryResponse.class));
        purchase.setGameIdAccount("12345");
        purchase.setGameServerId("2001");
        purchase.setPaymentEmail("budi@example.com");
        return purchase;
    }

    private static Activity open(PurchaseModel purchase) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementDoneBankTransferActivity.class)
                .putExtra("id.co.obrolia.extra_purchase", purchase);
        return Robolectric.buildActivity(SettlementDoneBankTransferActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePurchaseAndBackReturnsOk() {
        Activity activity = open(purchase());
        assertEquals("TRX-9", text(activity, R.id.text_purchase_id));
        assertEquals("Mobile Legends", text(activity, R.id.text_product_name));
        assertEquals("86 Diamonds", text(activity, R.id.text_product_item));
        assertTrue(text(activity, R.id.text_product_price), text(activity, R.id.text_product_price).contains("86"));
        assertEquals("BCA Virtual Account", text(activity, R.id.text_payment));
        assertEquals("12345 - 2001", text(activity, R.id.text_account_id));
        assertEquals("budi", text(activity, R.id.text_account_username));
        assertEquals("budi@example.com", text(activity, R.id.text_account_email));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayout_non_voucher).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.constraintLayout_voucher).getVisibility());

        activity.findViewById(R.id.button_back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void topUpSwitchedOffClosesAtOnce() {
        AppApplication.getAppComponent().getAppPreference().putData("id.co.obrolia.can_purchase", false);
        Activity activity = open(purchase());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("", text(activity, R.id.text_purchase_id));
    }
}
