package id.co.obrolia.page.shop.purchase.non_telco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;
import id.co.obrolia.page.shop.purchase.detail_non_telco.PurchaseOthersFragment;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;
import id.co.obrolia.page.shop.purchase.model.SettlementModel;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmTelkomselFragment;
import id.co.obrolia.page.shop.purchase_payment.fragment.confirm_process.PaymentConfirmXLFragment;
import id.co.obrolia.testing.SignedIn;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * The purchase of an "other" product (a guest): its purchase page opens for the product; the inquiry (XL credit)
 * opens the XL confirmation; after settlement a failed status returns a complete failed settlement (result 200):
 * the inquiry's transaction, the product as item, the failure message. Paying by Telkomsel PIN needs a signed-in
 * user: a guest gets the sign-in message and nothing moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PurchaseOtherActivityTest {
    private static final Gson GSON = new Gson();

    private static Fragment current(PurchaseOtherActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @Test
    public void purchaseInquirySettlementAndFailedResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOtherActivity.class)
                .putExtra("id.co.obrolia.extra_product_id", "vidio");
        PurchaseOtherActivity activity = Robolectric.buildActivity(PurchaseOtherActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment purchase = current(activity);
        assertTrue(purchase instanceof PurchaseOthersFragment);
        PurchaseModel model = (PurchaseModel) purchase.getArguments().getSerializable("id.co.obrolia.extra_purchase");
        assertEquals("vidio", model.getProductId());

        // what the purchase page fills in when the user buys
        model.setProduct(GSON.fromJson("{\"id\":\"vidio\",\"name\":\"Vidio Premier\",\"productType\":\"other\"}",
                ProductResponse.Product.class));
        model.setProductItem(GSON.fromJson("{\"id\":\"m1\",\"name\":\"1 Month\",\"price\":\"39000\"}",
                ProductItemResponse.ProductItem.class));
        PaymentMethodResponse.PaymentChannel xl = GSON.fromJson("{\"displayNamePaymentChannel\":\"XL\",\"menuPayment\":\"XL\","
                + "\"pricePaymentChannel\":39000,\"originalPrice\":\"39000\"}", PaymentMethodResponse.PaymentChannel.class);
        model.setPaymentChannel(xl);
        model.setPaymentMethod(xl.getPaymentMethod());

        activity.onInquirySuccess(GSON.fromJson("{\"transactionId\":\"TRX-2\",\"inquiryId\":\"INQ-2\",\"transactionCode\":\"TC-2\"}",
                TransactionInquiryResponse.class));
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof PaymentConfirmXLFragment);

        activity.onSettlementSuccess(GSON.fromJson("{\"id\":\"SET-2\",\"transactionCode\":\"TC-2\",\"status\":\"PENDING\"}",
                TransactionSettlementResponse.class));
        activity.onTransactionStatusSuccess(TransactionStatus.FAILED, "");
        assertEquals(200, shadowOf(activity).getResultCode());
        SettlementModel settlement = (SettlementModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra("id.co.obrolia.extra_purchase");
        assertEquals(TransactionStatus.FAILED, settlement.getTransactionStatus());
        assertEquals("Payment failed", settlement.getMessage());
        assertEquals("TRX-2", settlement.getTransactionId());
        assertEquals("Vidio Premier", settlement.getProductName());
        assertEquals("XL", settlement.getPaymentChannel());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignedInBuyerWhoseProfileFailsIsAskedForItOnceOnTheXlConfirmation() throws Exception {
        AtomicInteger profileRequests = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/profiles/me")) profileRequests.incrementAndGet();
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        try {
            SignedIn.user();
            SignedIn.authApiAt(server);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOtherActivity.class)
                    .putExtra("id.co.obrolia.extra_product_id", "vidio");
            PurchaseOtherActivity activity = Robolectric.buildActivity(PurchaseOtherActivity.class, intent).setup().get();
            idle(1000); // the product page's own load fails here (no server) and settles
            PurchaseModel model = (PurchaseModel) current(activity).getArguments().getSerializable("id.co.obrolia.extra_purchase");
            model.setProduct(GSON.fromJson("{\"id\":\"vidio\",\"name\":\"Vidio Premier\",\"productType\":\"other\"}",
                    ProductResponse.Product.class));
            model.setProductItem(GSON.fromJson("{\"id\":\"m1\",\"name\":\"1 Month\",\"price\":\"39000\"}",
                    ProductItemResponse.ProductItem.class));
            PaymentMethodResponse.PaymentChannel xl = GSON.fromJson("{\"displayNamePaymentChannel\":\"XL\",\"menuPayment\":\"XL\","
                    + "\"pricePaymentChannel\":39000,\"originalPrice\":\"39000\"}", PaymentMethodResponse.PaymentChannel.class);
            model.setPaymentChannel(xl);
            model.setPaymentMethod(xl.getPaymentMethod());

            // the confirmation asks for the prefixes (no server: they fail) and then for the profile, which fails too
            activity.onInquirySuccess(GSON.fromJson("{\"transactionId\":\"TRX-4\",\"inquiryId\":\"INQ-4\"}",
                    TransactionInquiryResponse.class));
            idle(1000);
            assertEquals(PaymentConfirmXLFragment.class, current(activity).getClass());
            assertEquals("profile requests", 1, profileRequests.get());
        } finally {
            SignedIn.out();
            server.shutdown();
        }
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    @Test
    public void payingByTelkomselPinNeedsASignedInUser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOtherActivity.class)
                .putExtra("id.co.obrolia.extra_product_id", "vidio");
        PurchaseOtherActivity activity = Robolectric.buildActivity(PurchaseOtherActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        PurchaseModel model = (PurchaseModel) current(activity).getArguments().getSerializable("id.co.obrolia.extra_purchase");
        model.setProduct(GSON.fromJson("{\"id\":\"vidio\",\"name\":\"Vidio Premier\",\"productType\":\"other\"}",
                ProductResponse.Product.class));
        model.setProductItem(GSON.fromJson("{\"id\":\"m1\",\"name\":\"1 Month\",\"price\":\"39000\"}",
                ProductItemResponse.ProductItem.class));
        PaymentMethodResponse.PaymentChannel pin = GSON.fromJson("{\"displayNamePaymentChannel\":\"Telkomsel PIN\","
                + "\"menuPayment\":\"TSEL_PIN\",\"originalPrice\":\"39000\"}", PaymentMethodResponse.PaymentChannel.class);
        model.setPaymentChannel(pin);
        model.setPaymentMethod(pin.getPaymentMethod());
        activity.onPaymentChannelConfirmed(pin);

        activity.onInquirySuccess(GSON.fromJson("{\"transactionId\":\"TRX-3\",\"inquiryId\":\"INQ-3\"}",
                TransactionInquiryResponse.class));
        ShadowLooper.idleMainLooper();
        Fragment confirmation = current(activity);
        assertTrue(confirmation instanceof PaymentConfirmTelkomselFragment);

        // a guest: the PIN payment is refused with the sign-in message, nothing moves on
        confirmation.requireView().findViewById(R.id.button_confirm_via_pin).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Sign in to pay with your PIN", ((android.widget.TextView) org.robolectric.shadows.ShadowToast
                .getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        assertTrue(current(activity) == confirmation);
        assertEquals(null, model.getSettlementResponse());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
