package id.co.obrolia.page.discover.comment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;
import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.discover.CommentResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The replies of one comment (opened from an article's comments): it lists the replies of the comment
 * it was opened for, turns Send on only for a reply of five characters or more, and tells the comments
 * page how many replies were sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DiscoverCommentReplyActivityTest {


    private static String comment(String id, int replies) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < replies; i++) {
            data.append(i == 0 ? "" : ",").append("{\"commentReplyId\":").append(i).append(",\"comment\":\"reply ").append(i)
                    .append("\",\"user\":{\"fullName\":\"Rina\"}}");
        }
        return "{\"id\":\"" + id + "\",\"comment\":\"top " + id + "\",\"reply\":{\"data\":[" + data + "]}}";
    }

    @Test
    public void listsTheCommentsRepliesAndReportsTheSentReply() {
        // a phone: touch mode, where a screen gives no view the focus by itself
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverCommentReplyActivity.class)
                .putExtra("id.co.obrolia.extra_title", "Patch notes")
                .putExtra("id.co.obrolia.extra_comment_id", "c2")
                .putExtra("id.co.obrolia.extra_article_id", "a1");
        DiscoverCommentReplyActivity activity =
                Robolectric.buildActivity(DiscoverCommentReplyActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Patch notes", ((TextView) activity.findViewById(R.id.text_comment_title)).getText().toString());

        activity.showComments(new Gson().fromJson("{\"data\":[" + comment("c1", 1) + "," + comment("c2", 3) + "]}",
                CommentResponse.class));
        RecyclerView replies = activity.findViewById(R.id.recycler_comment);
        assertEquals(3, replies.getAdapter().getItemCount());
        assertEquals(String.format(activity.getString(R.string.discover_label_total_comments), 3),
                ((TextView) activity.findViewById(R.id.text_comment_total)).getText().toString());

        EditText box = activity.findViewById(R.id.edit_comment);
        Button send = activity.findViewById(R.id.button_send);
        box.setText("nice");
        assertFalse(send.isEnabled());
        box.setText("nice one");
        assertTrue(send.isEnabled());

        activity.onActionSucceeded(); // the server took the reply
        assertEquals("", box.getText().toString());
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("id.co.obrolia.extra_comment_submited", 0));
        assertEquals("c2", result.getStringExtra("id.co.obrolia.extra_comment_id"));
    }
}
