package id.co.obrolia.page.notification_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.peldavik.chat.PeldavikApplication;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.profile.inbox.fragment.MessageFragment;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The notification screen with the notification and inbox APIs on a mock server. Opened from the
 * tournament toolbar (no extra) it shows the notifications; opened by the "inbox_message" route it
 * shows the messages, and its menu and back button drive their selection (MessageFragment).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class NotificationV3ActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, RecordedRequest> seen = new ConcurrentHashMap<>();
    private ActivityController<NotificationV3Activity> controller;

    private static final String OK = "{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":";
    private static final String PAGE = "\"meta\":{\"pagination\":{\"current_page\":1,\"total_pages\":1}}";

    private static String notification(String id, String title) {
        String text = "{\"title\":\"" + title + "\",\"body\":\"Body of " + title + "\"}";
        return "{\"id\":\"" + id + "\",\"type\":\"article\",\"title\":\"" + title + "\",\"body\":\"Body\","
                + "\"createdAt\":\"2026-12-01 10:00:00\",\"languages\":{\"id\":" + text + ",\"en\":" + text + "}}";
    }

    private static String message(String id, String subject) {
        return "{\"id\":\"" + id + "\",\"isRead\":0,\"message\":{\"type\":\"message\",\"subject\":\"" + subject
                + "\",\"body\":\"Body " + id + "\",\"createdDate\":{\"date\":\"2026-12-01 10:00:00\"},"
                + "\"createdBy\":{\"userName\":\"admin\",\"profilePicture\":\"\"}}}";
    }

    @Before
    public void serve() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                seen.put(path.replaceAll("\\?.*", ""), request);
                if (path.startsWith("/api/notification/v2/users/notifications")) {
                    return new MockResponse().setBody(OK + "{\"data\":[" + notification("n1", "Patch notes")
                            + "," + notification("n2", "Weekend cup") + "]," + PAGE + "}}");
                }
                if (path.startsWith("/api/inbox/v1/message/get")) {
                    return new MockResponse().setBody(OK + "{\"data\":[" + message("42", "Welcome")
                            + "," + message("41", "Your voucher") + "]," + PAGE + "}}");
                }
                return new MockResponse().setBody(OK + "{}}");
            }
        });
        server.start();
        Servers.pointAt("notification_retrofitRetrofitProvider", server);
        Servers.pointAt("inbox_retrofitRetrofitProvider", server);
    }

    @After
    public void stop() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.shutdown();
    }

    private NotificationV3Activity open(Intent intent) {
        controller = Robolectric.buildActivity(NotificationV3Activity.class, intent).setup();
        return controller.get();
    }

    private static void waitFor(View root, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Layouts.layOut(root);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        Layouts.layOut(root);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theToolbarOpensTheNotifications() throws Exception {
        NotificationV3Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), NotificationV3Activity.class));
        View root = screen.getWindow().getDecorView();
        waitFor(root, () -> {
            RecyclerView list = screen.findViewById(R.id.notification_list_recycler_view);
            return list != null && list.getChildCount() == 2;
        });

        assertEquals(0, ((ViewPager2) screen.findViewById(R.id.pagerNotification)).getCurrentItem());
        TabLayout tabs = screen.findViewById(R.id.tabNotification);
        assertEquals("Notification", tabs.getTabAt(0).getText().toString());
        assertEquals("Messages", tabs.getTabAt(1).getText().toString());
        RecyclerView list = screen.findViewById(R.id.notification_list_recycler_view);
        assertEquals("Patch notes", text(list, 0, R.id.title_lbl));
        assertEquals("Weekend cup", text(list, 1, R.id.title_lbl));
    }

    @Test
    public void theInboxRouteOpensTheMessagesWhichTheMenuAndBackSelect() throws Exception {
        PeldavikApplication.gotoInboxMessage(RuntimeEnvironment.getApplication());
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationV3Activity.class.getName(), route.getComponent().getClassName());
        NotificationV3Activity screen = open(route);
        View root = screen.getWindow().getDecorView();
        waitFor(root, () -> {
            RecyclerView list = screen.findViewById(R.id.recycler_inbox);
            return list != null && list.getChildCount() == 2;
        });

        assertEquals(1, ((ViewPager2) screen.findViewById(R.id.pagerNotification)).getCurrentItem());
        RecyclerView list = screen.findViewById(R.id.recycler_inbox);
        assertEquals("Welcome", text(list, 0, R.id.text_message_title));
        assertEquals("Your voucher", text(list, 1, R.id.text_message_title));
        // The fragment's selection bar (its rows hold a view of the same id).
        View selection = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof MessageFragment) selection = ((MessageFragment) page).selectionMenu;
        }
        assertEquals(View.GONE, selection.getVisibility());

        // "Select all": selection mode with every message checked; back leaves it, the screen stays.
        shadowOf(screen).clickMenuItem(R.id.navigation_mark_all);
        View bar = selection;
        waitFor(root, () -> bar.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.image_checked).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.image_checked).getVisibility());
        screen.onBackPressed();
        waitFor(root, () -> bar.getVisibility() == View.GONE);
        assertEquals(View.GONE, selection.getVisibility());
        assertFalse(screen.isFinishing());

        // "Mark all as read": both ids go to the server, and the rows lose their unread sign.
        shadowOf(screen).clickMenuItem(R.id.navigation_mark_all_as_read);
        waitFor(root, () -> list.getChildAt(1).findViewById(R.id.image_unread_sign).getVisibility() == View.GONE);
        String body = seen.get("/api/inbox/v1/message/read").getBody().readUtf8();
        assertTrue(body, body.contains("42") && body.contains("41"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.image_unread_sign).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.image_unread_sign).getVisibility());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
