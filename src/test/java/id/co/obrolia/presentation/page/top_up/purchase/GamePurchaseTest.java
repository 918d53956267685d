package id.co.obrolia.presentation.page.top_up.purchase;

import static id.co.obrolia.testing.Waiting.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import app.payment.config.PaymentConfigPreference;
import app.payment.transaction.PaymentSettlementFragment;
import app.payment.transaction2.PaymentConfirmationFragment;
import com.google.gson.Gson;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData;
import java.util.Arrays;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.product.ProductData;
import id.co.obrolia.presentation.page.top_up.landing.TopupV3Activity;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity;
import purchase.otp.OtpFragment;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.SignedIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A game top-up as a product tap opens it (signed in, game-voucher purchase on, OVO and Telkomsel's code payment
 * configured), its servers a mock server: the purchase lists the product's two items; a chosen item and payment
 * without a game id asks for it; with one they send the inquiry and the confirmation shows. Tapped on the top-up
 * landing and paid with OVO (check-status PAID), the landing opens the done screen with the product, item, payment
 * and price; paid with Telkomsel's code, the typed phone number asks for the code and the code page shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class GamePurchaseTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":" + data + "}");
    }

    private static String item(String id, String name, String payment) {
        return "{\"id\":\"" + id + "\",\"bid\":\"b-" + id + "\",\"name\":\"" + name + "\",\"price\":\"20000\","
                + "\"paymentChannel\":[{\"id\":\"5\",\"paymentChannel\":\"" + payment + "\",\"namePaymentChannel\":\"" + payment + "\","
                + "\"displayNamePaymentChannel\":\"" + payment + "\",\"menuPayment\":\"" + payment + "\",\"pricePaymentChannel\":20000}]}";
    }

    private static Fragment current(PurchaseActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void serve() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                seen.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
                if (path.startsWith("/api/product/v2/product?")) {
                    return ok("{\"data\":[{\"id\":\"mlbb\",\"slug\":\"mlbb\",\"name\":\"Mobile Legends\",\"productType\":\"non-telco\",\"criteriaItemCount\":2}]}");
                }
                if (path.startsWith("/api/loyalty/")) return new MockResponse().setBody("{\"statusCode\":\"00\",\"statusMessage\":\"OK\",\"value\":[]}");
                if (path.startsWith("/api/product/v2/product/mlbb/version")) return ok("{\"version\":2}");
                if (path.startsWith("/api/product/v1/product/mlbb?")) {
                    return ok("{\"id\":\"12\",\"slug\":\"mlbb\",\"name\":\"Mobile Legends\",\"gameName\":\"Mobile Legends\","
                            + "\"productType\":\"non-telco\"}");
                }
                if (path.startsWith("/api/product/v2/product/mlbb/items")) {
                    return ok("{\"regular\":[" + item("86", "86 Diamonds", "OVO") + "," + item("172", "172 Diamonds", "TSEL_OTP") + "]}");
                }
                if (path.startsWith("/api/transaction/v1/top-up/inquiry/store")) {
                    return ok("{\"inquiryId\":\"INQ-1\",\"transactionId\":\"TRX-1\",\"transactionCode\":\"TC-1\","
                            + "\"product\":{\"name\":\"Mobile Legends\"},\"item\":{\"name\":\"86 Diamonds\"},"
                            + "\"paymentName\":\"OVO\",\"totalPrice\":20000,\"gameId\":\"12345\"}");
                }
                if (path.startsWith("/api/transaction/v2/top-up/transaction/store")) {
                    return ok("{\"id\":\"TRX-1\",\"transactionCode\":\"TC-1\",\"paymentName\":\"OVO\","
                            + "\"status\":\"PENDING\",\"totalPrice\":20000}");
                }
                if (path.contains("/top-up/transaction/check-")) return ok("{\"status\":\"PAID\"}");
                if (path.startsWith("/api/transaction/v1/top-up/transaction/req-otp")) return ok("{\"reqId\":\"REQ-1\"}");
                return new MockResponse().setResponseCode(404).setBody("{}");
            }
        });
        server.start();
        Servers.pointAppAt(server);
        SignedIn.user();
        AppApplication.getAppComponent().getAppPreference().putData("id.co.obrolia.payment_game_voucher_ovo", true);
        new PaymentConfigPreference(RuntimeEnvironment.getApplication(), new Gson()).setNonTelco(Arrays.asList(
                new PaymentConfigData(PaymentMethod.OVO, 0), new PaymentConfigData(PaymentMethod.TELKOMSEL_OTP, 0)));
        AppApplication.getAppComponent().getAppPreference().putData("id.co.obrolia.can_purchase_game_voucher", true);
    }

    /** Lists the items, chooses one and its one payment; buy asks for the game id, then sends the inquiry. */
    private Fragment confirmation(PurchaseActivity activity, int item) throws Exception {
        await(() -> activity.findViewById(R.id.list_game_voucher_regular) != null
                && ((RecyclerView) activity.findViewById(R.id.list_game_voucher_regular)).getChildCount() == 2);
        RecyclerView items = activity.findViewById(R.id.list_game_voucher_regular);
        assertEquals(2, items.getAdapter().getItemCount());

        items.getChildAt(item).performClick();
        RecyclerView payments = activity.findViewById(R.id.list_payment_method);
        await(() -> payments.getChildCount() == 1);
        payments.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        payments.getChildAt(0).findViewById(R.id.btn_buy).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Enter the game id", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tvMessage)).getText().toString());

        ((EditText) activity.findViewById(R.id.field_game_id_number)).setText("12345");
        payments.getChildAt(0).findViewById(R.id.btn_buy).performClick();
        await(() -> current(activity) instanceof PaymentConfirmationFragment);
        assertTrue(current(activity) instanceof PaymentConfirmationFragment);
        return current(activity);
    }

    @Test
    public void aTopUpFromTheLandingPaidOpensItsDoneScreen() throws Exception {
        serve();
        ActivityController<TopupV3Activity> landing = Robolectric.buildActivity(TopupV3Activity.class).setup();
        RecyclerView vouchers = landing.get().findViewById(R.id.rvBrowseVoucher);
        await(() -> vouchers.getChildCount() == 1);
        vouchers.getChildAt(0).performClick();
        Intent purchase = shadowOf(landing.get()).getNextStartedActivity();
        ActivityController<PurchaseActivity> controller = Robolectric.buildActivity(PurchaseActivity.class, purchase).setup();
        PurchaseActivity activity = controller.get();

        Fragment confirmation = confirmation(activity, 0);
        assertTrue(seen.contains("POST /api/transaction/v1/top-up/inquiry/store "
                + "{\"itemId\":86,\"paymentId\":5,\"productId\":12,\"gameId\":\"12345\"}"));
        ((EditText) confirmation.requireView().findViewById(R.id.field_payment_confirmation_phone)).setText("081100011122");
        confirmation.requireView().findViewById(R.id.btn_payment_confirmation).performClick();
        await(() -> current(activity) != confirmation);
        assertTrue("pay opens the payment step", current(activity) instanceof PaymentSettlementFragment);

        await(activity::isFinishing);
        assertEquals(200, shadowOf(activity).getResultCode());
        shadowOf(landing.get()).receiveResult(purchase, 200, shadowOf(activity).getResultIntent());
        ShadowLooper.idleMainLooper();
        Intent done = shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(SettlementDoneNewActivity.class.getName(), done.getComponent().getClassName());
        SettlementDoneNewActivity screen = Robolectric.buildActivity(SettlementDoneNewActivity.class, done).setup().get();
        assertEquals("Mobile Legends", text(screen, R.id.textSettlementProduct));
        assertEquals("86 Diamonds", text(screen, R.id.textSettlementItem));
        assertEquals("OVO", text(screen, R.id.textSettlementPaymentMethod));
        assertEquals("IDR 20,000", text(screen, R.id.textSettlementTotal));
        controller.pause().stop().destroy();
        landing.pause().stop().destroy();
    }

    @Test
    public void aTelkomselCodePaymentSendsTheTypedPhoneNumber() throws Exception {
        serve();
        ProductData product = new ProductData();
        product.setId("mlbb");
        product.setSlug("mlbb");
        product.setName("Mobile Legends");
        product.setProductType("non-telco");
        ActivityController<PurchaseActivity> controller = Robolectric.buildActivity(PurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class)
                        .putExtra("id.co.obrolia.extra_product", product)
                        .putExtra("id.co.obrolia.extra_selected_item_id", (String) null)).setup();
        PurchaseActivity activity = controller.get();

        Fragment confirmation = confirmation(activity, 1);
        ((EditText) confirmation.requireView().findViewById(R.id.field_payment_confirmation_phone)).setText("081234567890");
        ((EditText) confirmation.requireView().findViewById(R.id.field_payment_confirmation_email)).setText("sari@mail.example");
        confirmation.requireView().findViewById(R.id.btn_payment_confirmation).performClick();
        await(() -> current(activity) instanceof OtpFragment);
        assertTrue(seen.contains("POST /api/transaction/v1/top-up/transaction/req-otp phoneNumber=081234567890&inquiryId=INQ-1"));
        assertEquals("0812******90", text(activity, R.id.tv_phone_number));
        controller.pause().stop().destroy();
    }
}
