package id.co.obrolia.presentation.page.transaction.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.SignedIn;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The transaction history with no signed-in account and no server: the screen asks for the first page,
 * the history load fails, and the screen shows the failure text instead of a list. Signed in, a tap on the
 * Cancelled chip asks the server for the cancelled transactions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TransactionHistoryActivityTest {

    @Test
    public void showsTheFailureTextWhenTheHistoryCannotBeLoaded() throws InterruptedException {
        TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        assertFalse("the screen closed although top-up is open", activity.isFinishing());

        TextView failure = activity.findViewById(R.id.text_failure);
        long end = System.currentTimeMillis() + 15_000;
        while ((failure.getVisibility() != View.VISIBLE || failure.getText().length() == 0)
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("no failure text shown", View.VISIBLE, failure.getVisibility());
        assertTrue("the failure text is empty", failure.getText().length() > 0);
        assertEquals("the list is still shown", View.GONE, activity.findViewById(R.id.list_history).getVisibility());
    }

    @Test
    public void theCancelledChipAsksForTheCancelledTransactions() throws Exception {
        SignedIn.user();
        List<String> requests = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getPath() + " " + request.getBody().readUtf8());
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":[]}}");
            }
        });
        server.start();
        try {
            Servers.pointAppAt(server);
            TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            activity.findViewById(R.id.chip_cancelled).performClick();
            for (int i = 0; i < 100 && requests.stream().noneMatch(r -> r.contains("CANCELLED")); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("CANCELLED")));
        } finally {
            server.shutdown();
        }
    }
}
