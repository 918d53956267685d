package id.co.obrolia.page.profile.dg_point;

import static id.co.obrolia.testing.Waiting.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.testing.Servers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

/**
 * The points page of a signed-in user as the inbox and the points notifications open it, the loyalty server a
 * mock server: the balance, the points by expiry date and the history rows (earned and redeemed); the "earned"
 * chip asks the history for credits only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DGPointsActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceExpiryAndHistoryAndFiltersEarned() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                bodies.put(path, request.getBody().readUtf8() + " " + request.getHeader("Authorization"));
                if (path.equals("/api/loyalty/point/GetBalance")) {
                    return new MockResponse().setBody("{\"statusCode\":\"00\",\"statusMessage\":\"OK\",\"value\":2400.0}");
                }
                if (path.equals("/api/loyalty/point/GetMemberDetailPointJ")) {
                    return new MockResponse().setBody("{\"statusCode\":\"00\",\"statusMessage\":\"OK\",\"value\":"
                            + "{\"balance\":2400,\"detailPoint\":[{\"point\":900,\"expiredDate\":\"2027-03-31T00:00:00\"}]}}");
                }
                return new MockResponse().setBody("{\"statusCode\":\"00\",\"statusMessage\":\"OK\",\"totalRow\":2,\"value\":["
                        + "{\"points\":1500,\"description\":\"Top up Mobile Legends\",\"createdDate\":\"2026-12-01T10:00:00\","
                        + "\"type\":\"C\",\"dataJSON\":\"{\\\"item\\\":\\\"86 Diamonds\\\"}\"},"
                        + "{\"points\":-600,\"description\":\"Redeem Jersey\",\"createdDate\":\"2026-12-02T10:00:00\","
                        + "\"type\":\"D\",\"dataJSON\":\"{}\"}]}");
            }
        });
        server.start();
        Servers.pointAppAt(server);
        AppApplication.getAppComponent().getAuth0Preference()
                .saveToken(new AuthenticationTokenSavingRequest("access", "refresh", "id", 3600L));

        ActivityController<DGPointsActivity> controller = Robolectric.buildActivity(DGPointsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DGPointsActivity.class)).setup();
        DGPointsActivity activity = controller.get();
        TextView balance = activity.findViewById(R.id.textDGPointBalance);
        RecyclerView expiry = activity.findViewById(R.id.listDGPointExpiry);
        RecyclerView history = activity.findViewById(R.id.listDGPointHistory);
        await(() -> !balance.getText().toString().equals("-") && expiry.getChildCount() == 1 && history.getChildCount() == 2);

        assertEquals("2.400", balance.getText().toString());
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("86 Diamonds", text(history, 0, R.id.textLorviZoTitle));
        assertEquals("+", text(history, 0, R.id.textLorviZoSymbol));
        assertEquals("Redeem Jersey", text(history, 1, R.id.textLorviZoTitle));
        assertEquals("-", text(history, 1, R.id.textLorviZoSymbol));
        String firstPage = bodies.get("/api/loyalty/point/GetHistoryPoint");
        assertTrue(firstPage, firstPage.contains("\"type\":\"all\"") && firstPage.endsWith("Bearer access"));

        bodies.clear();
        activity.findViewById(R.id.chipDGPointEarned).performClick();
        await(() -> bodies.containsKey("/api/loyalty/point/GetHistoryPoint"));
        assertTrue(bodies.get("/api/loyalty/point/GetHistoryPoint").contains("\"type\":\"credit\""));
        controller.pause().stop().destroy();
    }
}
