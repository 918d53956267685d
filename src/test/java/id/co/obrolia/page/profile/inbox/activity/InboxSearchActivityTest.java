package id.co.obrolia.page.profile.inbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;

/**
 * Searching the inbox: the found messages are listed, a request-type row opens the request detail
 * with its message; a search that finds nothing shows the empty text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class InboxSearchActivityTest {

    private static String message(String id, String type) {
        return "{\"id\":\"" + id + "\",\"isRead\":0,\"message\":{\"type\":\"" + type + "\",\"subject\":\"Subject " + id
                + "\",\"body\":\"Body " + id + "\",\"createdDate\":{\"date\":\"2026-12-01 10:00:00\"},"
                + "\"createdBy\":{\"userName\":\"admin\",\"profilePicture\":\"\"}}}";
    }

    @Test
    public void listsTheFoundMessagesAndOpensOne() {
        InboxSearchActivity activity = Robolectric.buildActivity(InboxSearchActivity.class).setup().get();
        activity.showInbox(new Gson().fromJson("{\"data\":[" + message("41", "message") + ","
                + message("42", "request") + "]}", InboxResponse.class));
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_inbox);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.text_empty_data).getVisibility());

        Layouts.layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.constraintLayout1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the row opened nothing", detail);
        assertEquals(DetailRequestActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra(InboxActivity.EXTRA_MESSAGE_ID));

        activity.showInbox(new Gson().fromJson("{\"data\":[]}", InboxResponse.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_empty_data).getVisibility());
    }
}
