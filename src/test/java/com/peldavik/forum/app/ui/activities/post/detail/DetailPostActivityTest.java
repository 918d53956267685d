package com.peldavik.forum.app.ui.activities.post.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.peldavik.forum.ForumServer;
import com.peldavik.forum.R;
import com.peldavik.forum.app.ui.dialog.alert.imagepreview.ImagePreviewDialogFragment;
import com.peldavik.forum.app.ui.dialog.sheet.postaction.PostActionBottomSheet;
import com.peldavik.forum.domain.entity.comment.Comment;
import com.peldavik.forum.domain.entity.common.Creator;
import com.peldavik.forum.domain.entity.common.Media;
import com.peldavik.forum.domain.entity.post.Post;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import id.co.obrolia.AppApplication;
import id.co.obrolia.testing.ChatApi;
import id.co.obrolia.testing.SignedIn;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The post detail, opened from the feed with the tapped post: it shows the post's counters at once and fetches the
 * post again; with no server that fetch fails, the screen says so and stays open on the post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DetailPostActivityTest {

    @Test
    public void showsThePostFromTheFeedAndReportsTheFailedRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Post post = ForumServer.samplePost("p1", "Hello forum");
        post.setPinned(true);
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        DetailPostActivity.Companion.launch(feed, post, false, "feed");
        Intent intent = shadowOf(feed).getNextStartedActivity();

        DetailPostActivity activity = Robolectric.buildActivity(DetailPostActivity.class, intent).setup().get();

        assertEquals(app.getString(R.string.label_pinned_post),
                ((TextView) activity.findViewById(R.id.tv_post_date)).getText().toString());
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Time out", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** A comment sent signed out asks for sign-in and sends nothing; signed in (the app's session), it is sent. */
    @Test
    public void aCommentAsksForSignInSignedOutAndIsSentSignedIn() throws Exception {
        LinkedBlockingQueue<RecordedRequest> comments = new LinkedBlockingQueue<>();
        try (ChatApi api = new ChatApi(request -> {
            if (!request.getPath().endsWith("/posts/v1/comments")) return new MockResponse().setResponseCode(404);
            comments.add(request);
            return new MockResponse().setBody("{\"data\":{\"id\":\"c1\",\"post_id\":\"p1\",\"content\":\"Mantap\","
                    + "\"creator\":{\"user_id\":\"u9\",\"fullname\":\"Budi Santoso\",\"username\":\"budigamer\"},"
                    + "\"created_at\":\"2026-12-01 10:00:00\"}}");
        })) {
            Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
            DetailPostActivity.Companion.launch(feed, ForumServer.samplePost("p1", "Hello forum"), false, "feed");
            DetailPostActivity activity = Robolectric.buildActivity(DetailPostActivity.class,
                    shadowOf(feed).getNextStartedActivity()).setup().get();
            SignedIn.out(); // the forum's token store is static: an earlier test's sign-in may be in it
            EditText comment = activity.findViewById(R.id.et_comment);
            comment.setText("Mantap");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            activity.findViewById(R.id.iv_send_comment).performClick();
            assertEquals("Need Login", ShadowToast.getTextOfLatestToast());
            assertNull(comments.poll(1, TimeUnit.SECONDS));

            SignedIn.user();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            activity.findViewById(R.id.iv_send_comment).performClick();
            RecordedRequest sent = comments.poll(5, TimeUnit.SECONDS);
            assertEquals("Bearer " + SignedIn.ACCESS_TOKEN, sent.getHeader("Authorization"));
            for (int i = 0; i < 50 && comment.length() > 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("", comment.getText().toString()); // onSuccessCreateComment
        }
    }

    /** A comment whose request fails turns the send button on again, so the comment can be sent once more. */
    @Test
    public void aCommentThatFailsCanBeSentAgain() throws Exception {
        LinkedBlockingQueue<RecordedRequest> comments = new LinkedBlockingQueue<>();
        try (ChatApi api = new ChatApi(request -> {
            if (!request.getPath().endsWith("/posts/v1/comments")) return new MockResponse().setResponseCode(404);
            comments.add(request);
            return new MockResponse().setResponseCode(500);
        })) {
            SignedIn.user();
            Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
            DetailPostActivity.Companion.launch(feed, ForumServer.samplePost("p1", "Hello forum"), false, "feed");
            DetailPostActivity activity = Robolectric.buildActivity(DetailPostActivity.class,
                    shadowOf(feed).getNextStartedActivity()).setup().get();
            ((EditText) activity.findViewById(R.id.et_comment)).setText("Mantap");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View send = activity.findViewById(R.id.iv_send_comment);
            send.performClick();
            assertNotNull(comments.poll(5, TimeUnit.SECONDS));
            for (int i = 0; i < 100 && !send.isEnabled(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(send.isEnabled());
        }
    }

    /** The comment's action sheet, open when the screen rotates, comes back with the comment's rows and its taps reach the screen. */
    @Test
    public void theCommentSheetKeepsItsRowsAndReachesTheScreenAfterARotation() {
        SignedIn.out();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        DetailPostActivity.Companion.launch(feed, ForumServer.samplePost("p1", "Hello forum"), false, "feed");
        ActivityController<DetailPostActivity> controller = Robolectric.buildActivity(DetailPostActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup();
        controller.get().onOptionsClick(new Comment("c1", "p1", "Mantap", null,
                new Creator("u9", "dg9", "pu9", "Sari", "sari", null), "2026-12-01 10:00:00"));
        ShadowLooper.idleMainLooper();

        DetailPostActivity activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        Fragment sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PostActionBottomSheet) sheet = f;
        }
        assertNotNull("the sheet did not come back", sheet);
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.view_report_comment).getVisibility());

        sheet.requireView().findViewById(R.id.ll_report_comment).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the tap reached no screen", next);
        assertEquals("extra_need_refreshed_comment_post_feed", next.getStringExtra("extra_from_post_feed"));
    }

    /** The post's picture preview, open when the screen rotates, comes back with its pictures and closes from its button. */
    @Test
    public void thePicturePreviewKeepsItsPicturesAfterARotationAndCloses() {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        DetailPostActivity.Companion.launch(feed, ForumServer.samplePost("p1", "Hello forum"), false, "feed");
        ActivityController<DetailPostActivity> controller = Robolectric.buildActivity(DetailPostActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup();
        ImagePreviewDialogFragment preview = ImagePreviewDialogFragment.Companion.newInstance(controller.get());
        preview.setItem(Arrays.asList(
                new Media(UUID.randomUUID(), "file_attachment_image", "https://cdn.example/a.jpg", null, false, 0f),
                new Media(UUID.randomUUID(), "file_attachment_image", "https://cdn.example/b.jpg", null, false, 0f)));
        preview.setPosition(1);
        preview.show(controller.get().getSupportFragmentManager(), "preview");
        ShadowLooper.idleMainLooper();

        DetailPostActivity activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        ImagePreviewDialogFragment shown =
                (ImagePreviewDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("preview");
        ViewPager2 pager = shown.requireDialog().findViewById(R.id.vp_image_preview);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());

        shown.requireDialog().findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("preview"));
    }
}
