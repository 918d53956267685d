package id.co.obrolia.page.profile.inbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowWebView;

/**
 * A request-type inbox message opened from the inbox: its subject and type are shown and its body is
 * laid out in the web view, with the inline colours disabled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DetailRequestActivityTest {

    @Test
    public void showsTheRequestMessage() {
        InboxResponse.Data data = new Gson().fromJson("{\"id\":\"42\",\"message\":{\"type\":\"request\","
                + "\"subject\":\"Join my team\",\"body\":\"<p style='color:red'>Come play</p>\","
                + "\"createdDate\":{\"date\":\"2026-12-01 10:00:00\"},\"createdBy\":{\"userName\":\"admin\",\"profilePicture\":\"\"}}}",
                InboxResponse.Data.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailRequestActivity.class)
                .putExtra(InboxActivity.EXTRA_MESSAGE_ID, "42")
                .putExtra(InboxActivity.EXTRA_INBOX, new MessageModel(data));
        DetailRequestActivity activity = Robolectric.buildActivity(DetailRequestActivity.class, intent).setup().get();

        assertEquals("Join my team", activity.messageTitleText.getText().toString());
        assertEquals("request", activity.messageType.getText().toString());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(activity.advancedWebView).getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.endsWith("<body><p style='color-x:red'>Come play</p></body></html>"));
    }
}
