package id.co.obrolia.presentation.page.top_up.purchase;

import static id.co.obrolia.testing.Waiting.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import java.util.Collections;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.product.ProductData;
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
 * A game top-up as a product tap opens it (signed in, game-voucher purchase on, OVO configured), its servers a
 * mock server: the purchase lists the product's two items; a chosen item and payment without a game id asks for
 * it; with one they send the inquiry and the confirmation shows, whose pay opens the payment step.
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

    private static String item(String id, String name) {
        return "{\"id\":\"" + id + "\",\"bid\":\"b-" + id + "\",\"name\":\"" + name + "\",\"price\":\"20000\","
                + "\"paymentChannel\":[{\"id\":\"5\",\"paymentChannel\":\"OVO\",\"namePaymentChannel\":\"OVO\","
                + "\"displayNamePaymentChannel\":\"OVO\",\"menuPayment\":\"OVO\",\"pricePaymentChannel\":20000}]}";
    }

    private static Fragment current(PurchaseActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @Test
    public void productTapListsItemsAndBuySendsInquiry() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                seen.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
                if (path.startsWith("/api/product/v2/product/mlbb/version")) return ok("{\"version\":2}");
                if (path.startsWith("/api/product/v1/product/mlbb?")) {
                    return ok("{\"id\":\"12\",\"slug\":\"mlbb\",\"name\":\"Mobile Legends\",\"gameName\":\"Mobile Legends\","
                            + "\"productType\":\"non-telco\"}");
                }
                if (path.startsWith("/api/product/v2/product/mlbb/items")) {
                    return ok("{\"regular\":[" + item("86", "86 Diamonds") + "," + item("172", "172 Diamonds") + "]}");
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
                return new MockResponse().setResponseCode(404).setBody("{}");
            }
        });
        server.start();
        Servers.pointAppAt(server);
        SignedIn.user();
        AppApplication.getAppComponent().getAppPreference().putData("id.co.obrolia.payment_game_voucher_ovo", true);
        new PaymentConfigPreference(RuntimeEnvironment.getApplication(), new Gson())
                .setNonTelco(Collections.singletonList(new PaymentConfigData(PaymentMethod.OVO, 0)));
        AppApplication.getAppComponent().getAppPreference().putData("id.co.obrolia.can_purchase_game_voucher", true);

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
        RecyclerView items = activity.findViewById(R.id.list_game_voucher_regular);
        await(() -> items != null && items.getChildCount() == 2);
        assertEquals(2, items.getAdapter().getItemCount());

        items.getChildAt(0).performClick();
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
        assertTrue(seen.contains("POST /api/transaction/v1/top-up/inquiry/store "
                + "{\"itemId\":86,\"paymentId\":5,\"productId\":12,\"gameId\":\"12345\"}"));

        Fragment confirmation = current(activity);
        ((EditText) confirmation.requireView().findViewById(R.id.field_payment_confirmation_phone)).setText("081100011122");
        confirmation.requireView().findViewById(R.id.btn_payment_confirmation).performClick();
        await(() -> current(activity) != confirmation);
        assertTrue("pay opens the payment step", current(activity) instanceof PaymentSettlementFragment);
        controller.pause().stop().destroy();
    }
}
