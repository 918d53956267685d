package app.inbox2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.Nullable;

import id.co.obrolia.AppApplication;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;
import id.co.obrolia.testing.Servers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The inbox presenter through the app's own inbox API with no server reachable: loading the inbox
 * reports a network failure (without a loading state); deleting messages shows loading, reports the
 * network failure and ends loading; nothing is shown as deleted or as an empty inbox. Marking
 * several messages read asks the server to mark them read, as marking one does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class InboxPresenterTest {

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private final InboxView view = new InboxView() {
        @Override public void showInbox(InboxResponse inbox) { events.add("inbox"); }
        @Override public void showEmptyInbox() { events.add("empty"); }
        @Override public void onMessagesDeleted(@Nullable List<String> ids) { events.add("deleted " + ids); }
        @Override public void onMessagesMarked(@Nullable List<String> ids) { events.add("marked " + ids); }
        @Override public void onMessageSent() { events.add("sent"); }
        @Override public void onFailure(String message) { events.add("failure"); }
        @Override public void onLoading(boolean isLoading) { events.add("loading " + isLoading); }
        @Override public void onLoadingDialog(boolean isLoading) { events.add("dialog " + isLoading); }
        @Override public void onNetworkFailure(String message, boolean isNeedBack) {
            events.add("network " + isNeedBack);
        }
        @Override public void onSuccess(@Nullable Object content) { events.add("success"); }
    };

    private void awaitEvents(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loadingTheInboxWithoutAServerReportsANetworkFailure() throws InterruptedException {
        new InboxPresenter(view).loadInbox();
        awaitEvents(1);
        assertEquals(Collections.singletonList("network false"), events);
    }

    @Test
    public void deletingWithoutAServerShowsLoadingThenTheNetworkFailure() throws InterruptedException {
        new InboxPresenter(view).deleteMessages(Arrays.asList("m1", "m2"));
        awaitEvents(3);
        assertEquals(Arrays.asList("loading true", "network false", "loading false"), events);
        assertTrue(events.stream().noneMatch(e -> e.startsWith("deleted")));
    }

    @Test
    public void markingSelectedMessagesSendsTheReadFlag() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{}}"));
        server.start();
        try {
            Servers.pointAppAt(server);
            new InboxPresenter(view).markItems(Arrays.asList("m1", "m2"));
            awaitEvents(3);
            String body = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
            assertTrue(body, body.contains("\"isRead\":1"));
            assertEquals(Arrays.asList("loading true", "marked [m1, m2]", "loading false"), events);
        } finally {
            server.shutdown();
        }
    }
}
