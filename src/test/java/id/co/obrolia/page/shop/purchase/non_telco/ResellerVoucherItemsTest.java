package id.co.obrolia.page.shop.purchase.non_telco;

import static id.co.obrolia.testing.Waiting.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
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
 * The game-voucher purchase as the reseller dashboard opens it, signed in, its servers a mock server: it lists
 * the product's two items; a tapped item lists its payment channels, and with a game id the chosen channel's
 * buy sends the inquiry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerVoucherItemsTest {
    private static final String OK = "{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":";
    private final MockWebServer server = new MockWebServer();
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsTheProductsItemsAndBuySendsTheInquiry() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                seen.add(request.getMethod() + " " + path.replaceAll("\\?.*", "") + " " + request.getBody().readUtf8());
                if (path.startsWith("/api/product/v1/product/12?")) {
                    return new MockResponse().setBody(OK + "{\"id\":\"12\",\"slug\":\"mlbb\",\"name\":\"Mobile Legends\","
                            + "\"productType\":\"non-telco\",\"maxLengthGameId\":16,\"item\":{\"data\":["
                            + "{\"id\":\"86\",\"name\":\"86 Diamonds\",\"price\":\"20000\"},"
                            + "{\"id\":\"172\",\"name\":\"172 Diamonds\",\"price\":\"40000\"}]}}}");
                }
                if (path.startsWith("/api/product/v1/payment-channel?")) {
                    return new MockResponse().setBody(OK + "{\"catalogId\":\"3\",\"paymentChannel\":[{\"id\":\"5\","
                            + "\"displayNamePaymentChannel\":\"OVO\",\"menuPayment\":\"OVO\",\"paymentChannel\":\"OVO\","
                            + "\"pricePaymentChannel\":20000,\"originalPrice\":\"20000\"}]}}");
                }
                return new MockResponse().setResponseCode(404).setBody("{\"status\":{\"code\":404,\"message\":\"none\"}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);
        SignedIn.user();
        AppApplication.getAppComponent().getAppPreference().putData("id.co.obrolia.can_purchase_game_voucher", true);
        AppApplication.getAppComponent().getAppPreference().putData("id.co.obrolia.payment_game_voucher_ovo", true);

        // as ResellerDashboardFragment.openGameVoucher opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseGameVoucherActivity.class)
                .putExtra("id.co.obrolia.extra_product_id", "12")
                .putExtra("id.co.obrolia.extra_reseller", true);
        ActivityController<PurchaseGameVoucherActivity> controller =
                Robolectric.buildActivity(PurchaseGameVoucherActivity.class, intent).setup();
        PurchaseGameVoucherActivity activity = controller.get();
        RecyclerView items = activity.findViewById(R.id.list_game_voucher_regular);
        await(() -> items != null && items.getChildCount() == 2);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("Mobile Legends", ((TextView) activity.findViewById(R.id.text_voucher_name)).getText().toString());

        items.getChildAt(0).performClick();
        RecyclerView payments = activity.findViewById(R.id.list_payment_method);
        await(() -> payments.getChildCount() == 1);
        ((EditText) activity.findViewById(R.id.field_game_id_number)).setText("12345");
        payments.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        payments.getChildAt(0).findViewById(R.id.btn_buy).performClick();
        await(() -> seen.stream().anyMatch(s -> s.startsWith("POST /api/transaction/v1/top-up/inquiry/store")));
        assertTrue(seen.contains("POST /api/transaction/v1/top-up/inquiry/store "
                + "{\"gameId\":\"12345\",\"itemId\":\"86\",\"catalogId\":\"3\",\"productId\":\"12\"}"));
        controller.pause().stop().destroy();
    }
}
