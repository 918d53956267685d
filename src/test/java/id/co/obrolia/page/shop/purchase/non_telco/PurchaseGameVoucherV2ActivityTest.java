package id.co.obrolia.page.shop.purchase.non_telco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.page.shop.purchase.detail_non_telco.PurchaseV2Fragment;
import id.co.obrolia.page.shop.purchase.model.PurchaseV2Model;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmOvoV2Fragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentProcessOvoV2Fragment;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.Waiting;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The special-voucher purchase (V2) a reseller opens for a product: the V2 purchase page opens for it; the
 * inquiry (OVO) opens the OVO confirmation; the settlement opens the OVO process page, where back only asks to
 * cancel; the paid status returns the settlement with the channel's cashback (result 200). A product whose detail
 * leaves out the game id length and the maintenance flag still shows its name and vouchers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PurchaseGameVoucherV2ActivityTest {
    private static final Gson GSON = new Gson();

    private static Fragment current(PurchaseGameVoucherV2Activity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @Test
    public void purchaseInquirySettlementAndPaidResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseGameVoucherV2Activity.class)
                .putExtra("id.co.obrolia.extra_product_id", "ff");
        PurchaseGameVoucherV2Activity activity = Robolectric.buildActivity(PurchaseGameVoucherV2Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment purchase = current(activity);
        assertTrue(purchase instanceof PurchaseV2Fragment);
        PurchaseV2Model model = (PurchaseV2Model) purchase.getArguments().getSerializable("id.co.obrolia.extra_purchase");
        assertEquals("ff", model.getProductId());

        // what the V2 purchase page fills in when the player buys
        model.setProduct(GSON.fromJson("{\"id\":\"ff\",\"name\":\"Free Fire\",\"productType\":\"non-telco\"}",
                ProductResponse.Product.class));
        model.setProductItem(GSON.fromJson("{\"name\":\"100 Diamonds\"}", ProductTelcoResponse.ProductTelco.class));
        PaymentMethodResponse.PaymentChannel ovo = GSON.fromJson("{\"paymentChannel\":\"OVO\",\"menuPayment\":\"OVO\","
                + "\"pricePaymentChannel\":15000,\"originalPrice\":\"15000\",\"cashBackConfig\":{\"lorviZo\":500}}",
                PaymentMethodResponse.PaymentChannel.class);
        model.setPaymentChannel(ovo);
        model.setPaymentMethod(ovo.getPaymentMethod());
        model.setGameIdAccount("777");

        activity.onInquirySuccess(GSON.fromJson("{\"transactionId\":\"TRX-8\",\"inquiryId\":\"INQ-8\"}", TransactionInquiryResponse.class));
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof PaymentConfirmOvoV2Fragment);

        activity.onSettlementSuccess(GSON.fromJson("{\"id\":\"TRX-8\",\"transactionCode\":\"TC-8\",\"status\":\"PENDING\"}",
                TransactionSettlementResponse.class));
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof PaymentProcessOvoV2Fragment);
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        activity.onTransactionStatusSuccess(TransactionStatus.PAID, null);
        assertEquals(200, shadowOf(activity).getResultCode());
        SettlementModel settlement = (SettlementModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra("id.co.obrolia.extra_purchase");
        assertEquals("TRX-8", settlement.getTransactionId());
        assertEquals("Free Fire", settlement.getProductName());
        assertEquals("100 Diamonds", settlement.getProductItemName());
        assertEquals("OVO", settlement.getPaymentChannel());
        assertEquals("777", settlement.getGameIdAccount());
        assertEquals("500.0", settlement.getCashbackDgPoint());
        assertEquals(TransactionStatus.PAID, settlement.getTransactionStatus());
    }

    @Test
    public void aProductWithoutLengthOrMaintenanceKeysShowsItsVouchers() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().contains("/product/ff?")
                        ? new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"id\":\"ff\","
                                + "\"name\":\"Free Fire\",\"slug\":\"free-fire\",\"items\":{\"regular\":["
                                + "{\"id\":\"i1\",\"name\":\"100 Diamonds\",\"price\":\"15000\"}]}}}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        try {
            Servers.pointAppAt(server);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseGameVoucherV2Activity.class)
                    .putExtra("id.co.obrolia.extra_product_id", "ff");
            PurchaseGameVoucherV2Activity activity = Robolectric.buildActivity(PurchaseGameVoucherV2Activity.class, intent).setup().get();
            TextView name = activity.findViewById(R.id.text_voucher_name);
            Waiting.await(() -> "Free Fire".contentEquals(name.getText()));

            assertEquals("Free Fire", name.getText().toString());
            RecyclerView regular = activity.findViewById(R.id.list_game_voucher_regular);
            assertEquals(1, regular.getAdapter().getItemCount());
        } finally {
            server.shutdown();
        }
    }
}
