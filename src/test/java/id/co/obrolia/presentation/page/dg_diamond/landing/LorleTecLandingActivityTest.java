package id.co.obrolia.presentation.page.dg_diamond.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import authtoken.AuthPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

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

import retrofit2.Retrofit;

/**
 * The diamond wallet of a signed-in user, with the app's transaction API on a mock server: it shows the
 * balance and the paid diamond history rows (a payment row: its title, sign and type), and asks the
 * history for DG-DIAMOND's paid transactions with the user's token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LorleTecLandingActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, RecordedRequest> seen = new ConcurrentHashMap<>();

    /** A signed-in user's id token: a JWT that expires in 2100. */
    private static final String ID_TOKEN = "eyJhbGciOiJub25lIn0.eyJleHAiOjQxMDI0NDQ4MDB9.c2ln";

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The app's transaction Retrofit (its client and converters), its base URL moved to the mock server. */
    @SuppressWarnings("unchecked")
    private void pointTransactionApiAtServer() throws Exception {
        Object component = AppApplication.getAppComponent();
        Field field = component.getClass().getDeclaredField("transaction_status_retrofitRetrofitProvider");
        field.setAccessible(true);
        Object provider = field.get(component);
        Retrofit app = ((Provider<Retrofit>) provider).get();
        Field instance = dagger.internal.DoubleCheck.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(provider, app.newBuilder().baseUrl(server.url("/api/transaction/")).build());
    }

    @Test
    public void showsTheBalanceAndTheHistoryFromTheServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                seen.put(request.getPath(), request);
                if (request.getPath().endsWith("/dg-diamond/get-balance")) {
                    return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"balance\":750.0}}");
                }
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":[{"
                        + "\"transactionCode\":\"TRX-1\",\"product\":{\"name\":\"Mobile Legends\"},\"item\":{\"name\":\"86 Diamonds\"},"
                        + "\"totalPrice\":250.0,\"datePurchaseString\":\"01-12-2026 10:00:00\",\"type\":\"DEBIT DG-DIAMOND\","
                        + "\"transactionType\":\"DEBIT\"}]}");
            }
        });
        server.start();
        new AuthPreference(RuntimeEnvironment.getApplication())
                .saveToken(new AuthenticationTokenSavingRequest("access", "refresh", ID_TOKEN, 3600L));
        pointTransactionApiAtServer();

        ActivityController<LorleTecLandingActivity> controller = Robolectric.buildActivity(LorleTecLandingActivity.class).setup();
        LorleTecLandingActivity activity = controller.get();
        TextView balance = activity.findViewById(R.id.text_balance);
        RecyclerView list = activity.findViewById(R.id.list_history);
        long end = System.currentTimeMillis() + 15_000;
        while ((balance.getText().length() == 0 || list.getChildCount() == 0) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        assertEquals("750", balance.getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.text_title);
        assertEquals("Payment Mobile Legends (TRX-1)", title.getText().toString());
        assertEquals("- 250", ((TextView) list.getChildAt(0).findViewById(R.id.text_nominal)).getText().toString());
        assertEquals("Payment", ((TextView) list.getChildAt(0).findViewById(R.id.text_type)).getText().toString());

        RecordedRequest history = seen.get("/api/transaction/history/v1/transaction-history");
        String body = history.getBody().readUtf8();
        assertTrue(body, body.contains("\"transactionType\":\"DG-DIAMOND\"") && body.contains("\"status\":\"PAID\""));
        assertEquals("Bearer access", history.getHeader("Authorization"));
        assertEquals("Bearer access", seen.get("/api/transaction/history/v1/dg-diamond/get-balance").getHeader("Authorization"));
        controller.destroy();
    }

    @Test
    public void theTopUpButtonIsEnabledOnceTheBalanceHasLoaded() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/dg-diamond/get-balance")) {
                    return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"balance\":750.0}}");
                }
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":[]}");
            }
        });
        server.start();
        new AuthPreference(RuntimeEnvironment.getApplication())
                .saveToken(new AuthenticationTokenSavingRequest("access", "refresh", ID_TOKEN, 3600L));
        pointTransactionApiAtServer();

        ActivityController<LorleTecLandingActivity> controller = Robolectric.buildActivity(LorleTecLandingActivity.class).setup();
        LorleTecLandingActivity activity = controller.get();
        TextView balance = activity.findViewById(R.id.text_balance);
        long end = System.currentTimeMillis() + 15_000;
        while (balance.getText().length() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        assertEquals("750", balance.getText().toString());
        assertTrue(activity.findViewById(R.id.button_top_up).isEnabled());
        controller.destroy();
    }
}
