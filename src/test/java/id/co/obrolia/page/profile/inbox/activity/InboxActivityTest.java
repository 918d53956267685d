package id.co.obrolia.page.profile.inbox.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.Waiting;

import java.util.concurrent.TimeUnit;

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

/**
 * The inbox lists the page the server sends (one row a message, a short page ends the list) and drops
 * the row of a message its detail screen reports deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class InboxActivityTest {

    private static String message(String id, String type, int read) {
        return "{\"id\":\"" + id + "\",\"isRead\":" + read + ",\"message\":{\"type\":\"" + type + "\",\"subject\":\"Subject " + id
                + "\",\"body\":\"Body " + id + "\",\"createdDate\":{\"date\":\"2026-12-01 10:00:00\"},"
                + "\"createdBy\":{\"userName\":\"admin\",\"profilePicture\":\"\"}}}";
    }

    @Test
    public void listsThePageAndDropsADeletedMessage() {
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class).setup().get();
        InboxResponse page = new Gson().fromJson("{\"data\":[" + message("41", "message", 0) + ","
                + message("42", "promo", 1) + "]}", InboxResponse.class);

        activity.showInbox(page);
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.inboxRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.emptyMessageText.getVisibility());

        Intent result = new Intent().putExtra(InboxActivity.EXTRA_MESSAGE_ID, "41")
                .putExtra(InboxActivity.EXTRA_IS_MESSAGE_DELETED, true);
        activity.onActivityResult(201, Activity.RESULT_OK, result);
        assertEquals(1, activity.inboxRecycler.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyFirstPageEmptiesTheList() {
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class).setup().get();
        activity.showInbox(new Gson().fromJson("{\"data\":[" + message("41", "message", 0) + ","
                + message("42", "message", 0) + "]}", InboxResponse.class));
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.inboxRecycler.getAdapter().getItemCount());

        // the messages were removed elsewhere; the reload of the first page finds none
        activity.showInbox(new Gson().fromJson("{\"data\":[]}", InboxResponse.class));
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.inboxRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.emptyMessageText.getVisibility());

        // a first page with no data at all
        activity.showInbox(new Gson().fromJson("{}", InboxResponse.class));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.emptyMessageText.getVisibility());
    }

    @Test
    public void scrollingToTheEndOfAFullPageLoadsTheNextPage() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i == 1 ? "" : ",").append(message(String.valueOf(i), "message", 0));
        }
        String firstPage = "{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":[" + rows + "]}}";
        String secondPage = "{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":[" + message("11", "message", 0) + "]}}";
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().contains("page=2") ? secondPage : firstPage);
            }
        });
        server.start();
        try {
            Servers.pointAppAt(server);
            InboxActivity activity = Robolectric.buildActivity(InboxActivity.class).setup().get();
            RecyclerView list = activity.inboxRecycler;
            Waiting.await(() -> list.getAdapter().getItemCount() == 11); // ten messages and the loading row
            assertEquals(11, list.getAdapter().getItemCount());
            Layouts.layOut(activity.getWindow().getDecorView());

            // a finger drags the list up and lets go
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 900, 0);
            MotionEvent move = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 540, 500, 0);
            MotionEvent still = MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 540, 500, 0);
            MotionEvent up = MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 540, 500, 0);
            list.dispatchTouchEvent(down);
            list.dispatchTouchEvent(move);
            list.dispatchTouchEvent(still);
            list.dispatchTouchEvent(up);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            Waiting.await(() -> "Subject 11".equals(lastSubject(activity)));
            assertEquals("Subject 11", lastSubject(activity));
        } finally {
            server.shutdown();
        }
    }

    private static String lastSubject(InboxActivity activity) {
        java.util.List<?> rows = ((app.inbox.InboxAdapter) activity.inboxRecycler.getAdapter()).getContents();
        Object last = rows.get(rows.size() - 1);
        InboxResponse.Data data = ((id.co.obrolia.page.profile.inbox.model.MessageModel) last).getData();
        return data == null ? null : data.getMessage().getSubject();
    }
}
