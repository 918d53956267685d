package id.co.obrolia.page.profile.inbox.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;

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
}
