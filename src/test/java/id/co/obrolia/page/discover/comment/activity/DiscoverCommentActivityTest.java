package id.co.obrolia.page.discover.comment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.testing.Servers;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;

/**
 * The comments of an article open with the comment box on top, under the article's title; the send
 * button comes on only once the comment is at least five characters long.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DiscoverCommentActivityTest {

    @Test
    public void commentBoxNeedsFiveCharacters() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverCommentActivity.class)
                .putExtra("id.co.obrolia.extra_title", "Patch notes")
                .putExtra("id.co.obrolia.extra_article_slug", "patch-notes");
        Activity screen = Robolectric.buildActivity(DiscoverCommentActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_comment);
        Layouts.layOut(list);
        ShadowLooper.idleMainLooper();

        View box = list.getChildAt(0);
        assertEquals("Patch notes", ((TextView) box.findViewById(R.id.text_comment_title)).getText().toString());
        EditText comment = box.findViewById(R.id.edit_comment);
        Button send = box.findViewById(R.id.button_send);

        comment.setText("nice");
        assertFalse(send.isEnabled());
        comment.setText("nice patch");
        assertTrue(send.isEnabled());
    }

    @Test
    public void typedCommentStaysWhenTheCommentCountChanges() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverCommentActivity.class)
                .putExtra("id.co.obrolia.extra_title", "Patch notes")
                .putExtra("id.co.obrolia.extra_article_slug", "patch-notes");
        Activity screen = Robolectric.buildActivity(DiscoverCommentActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_comment);
        Layouts.layOut(list);
        ShadowLooper.idleMainLooper();
        ((EditText) list.getChildAt(0).findViewById(R.id.edit_comment)).setText("nice patch");

        ((app.ui.discover.DiscoverCommentAdapter) list.getAdapter()).setCommentCount(3);
        Layouts.layOut(list);
        ShadowLooper.idleMainLooper();

        EditText comment = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_comment);
        assertEquals("nice patch", comment.getText().toString());
    }

    @Test
    public void aVideosCommentsOpenedWithoutItsTitleLoadTheVideosComments() throws Exception {
        java.util.List<String> paths = new java.util.concurrent.CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                if (!request.getPath().contains("/video/v-1")) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},"
                        + "\"data\":{\"videoId\":\"v-1\",\"detail\":{\"slug\":\"grand-final\",\"title\":\"Grand final\"}}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);
        // as the video comment link opens it: the video's id, no title
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverCommentActivity.class)
                .putExtra("id.co.obrolia.extra_video_slug", "v-1");
        ActivityController<DiscoverCommentActivity> controller = Robolectric.buildActivity(DiscoverCommentActivity.class, intent).setup();
        DiscoverCommentActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.recycler_comment);
        for (int i = 0; i < 100 && paths.stream().noneMatch(p -> p.contains("comment/v-1")); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        Layouts.layOut(list);
        ShadowLooper.idleMainLooper();
        assertEquals("Grand final", ((TextView) list.getChildAt(0).findViewById(R.id.text_comment_title)).getText().toString());
        assertTrue("the video's comments are asked for: " + paths, paths.stream().anyMatch(p -> p.contains("/videocomment/v-1")));
        assertFalse("no article's comments are asked for: " + paths, paths.stream().anyMatch(p -> p.contains("/comment/v-1")));
        controller.pause().stop().destroy();
        server.shutdown();
    }

    @Test
    public void aCommentsReplyCountOpensItsReplies() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().contains("comment")) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":[{\"id\":\"c-1\",\"articleId\":\"a-1\",\"comment\":\"GG\","
                        + "\"userId\":{\"fullName\":\"Budi\"},\"like\":2,\"createdDate\":{\"date\":\"2026-12-01 10:00:00.000000\",\"timezone\":\"UTC\"},"
                        + "\"reply\":{\"data\":[{\"comment\":\"nice\"}]}}]}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverCommentActivity.class)
                .putExtra("id.co.obrolia.extra_title", "Patch notes")
                .putExtra("id.co.obrolia.extra_article_slug", "patch-notes");
        ActivityController<DiscoverCommentActivity> controller = Robolectric.buildActivity(DiscoverCommentActivity.class, intent).setup();
        DiscoverCommentActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.recycler_comment);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        list.scrollToPosition(1); // the comment under the comment box
        ShadowLooper.idleMainLooper();
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("GG", ((TextView) row.findViewById(R.id.text_comment_description)).getText().toString());
        TextView replies = row.findViewById(R.id.text_comment);
        assertEquals("1", replies.getText().toString());
        assertTrue(replies.performClick());
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(DiscoverCommentReplyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c-1", opened.getStringExtra("id.co.obrolia.extra_comment_id"));
        controller.pause().stop().destroy();
        server.shutdown();
    }
}
