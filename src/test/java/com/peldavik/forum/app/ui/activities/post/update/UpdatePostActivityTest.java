package com.peldavik.forum.app.ui.activities.post.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.peldavik.forum.ForumServer;
import com.peldavik.forum.R;
import id.co.obrolia.AppApplication;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The update-post screen, opened on the user's post: it shows the post to edit, and saving is offered only once it changed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UpdatePostActivityTest {

    @Test
    public void showsThePostAndOffersSaveOnlyAfterAnEdit() {
        Application app = RuntimeEnvironment.getApplication();
        UpdatePostActivity activity = Robolectric.buildActivity(UpdatePostActivity.class,
                UpdatePostActivity.Companion.launch(app, ForumServer.samplePost("p1", "Hello forum"))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        EditText text = activity.findViewById(R.id.et_post);
        assertEquals("Hello forum", text.getText().toString());
        assertEquals("budi", ((TextView) activity.findViewById(R.id.tv_name_creator)).getText().toString());
        assertFalse(activity.findViewById(R.id.btn_submit_post).isEnabled());

        text.setText("Hello forum, edited");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("Hello forum, edited", activity.onGetPost().getContent());
        assertTrue(activity.findViewById(R.id.btn_submit_post).isEnabled());
    }
}
