package id.co.obrolia.page.profile.inbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;
import id.co.obrolia.page.profile.inbox.model.MessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A message opened from the inbox shows its sender and text, and back hands the inbox its id with
 * "not deleted".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DetailMessageActivityTest {

    @Test
    public void showsTheMessageAndReportsItBackNotDeleted() {
        InboxResponse.Data data = new Gson().fromJson("{\"id\":\"42\",\"message\":{\"type\":\"message\","
                + "\"subject\":\"Top-up done\",\"body\":\"Your 50 diamonds arrived\","
                + "\"createdDate\":{\"date\":\"2026-12-01 10:00:00\"},\"createdBy\":{\"userName\":\"admin\",\"profilePicture\":\"\"}}}",
                InboxResponse.Data.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMessageActivity.class)
                .putExtra(InboxActivity.EXTRA_MESSAGE_ID, "42")
                .putExtra(InboxActivity.EXTRA_INBOX, new MessageModel(data));
        DetailMessageActivity activity = Robolectric.buildActivity(DetailMessageActivity.class, intent).setup().get();

        assertEquals("admin", activity.senderNameText.getText().toString());
        assertEquals("Your 50 diamonds arrived", activity.messageDescriptionText.getText().toString());

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("42", result.getStringExtra(InboxActivity.EXTRA_MESSAGE_ID));
        assertFalse(result.getBooleanExtra(InboxActivity.EXTRA_IS_MESSAGE_DELETED, true));
    }
}
