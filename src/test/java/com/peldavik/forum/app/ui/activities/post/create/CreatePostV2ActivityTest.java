package com.peldavik.forum.app.ui.activities.post.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldavik.forum.R;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Writing a forum post for a game: post is enabled once there is text within the 1000-character
 * limit (over it, the limit message shows and post is off); leaving with text written asks first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class CreatePostV2ActivityTest {

    private static void typed(EditText field, String text) {
        field.setText(text);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the text is read after 50 ms
    }

    @Test
    public void textWithinTheLimitEnablesPostAndLeavingAsksFirst() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreatePostV2Activity.Companion.launch(host, 5, "mlbb");
        Intent launched = Shadows.shadowOf(host).getNextStartedActivity();
        CreatePostV2Activity activity = Robolectric.buildActivity(CreatePostV2Activity.class, launched).setup().get();
        ShadowLooper.idleMainLooper();

        EditText post = activity.findViewById(R.id.et_post);
        assertFalse("nothing written", activity.findViewById(R.id.btn_submit_post).isEnabled());

        typed(post, "Ayo mabar malam ini");
        assertTrue(activity.findViewById(R.id.btn_submit_post).isEnabled());

        typed(post, new String(new char[1001]).replace('\0', 'a'));
        assertFalse("over the limit", activity.findViewById(R.id.btn_submit_post).isEnabled());
        assertEquals(app.getString(R.string.label_error_character_limit),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.til_post)).getHelperText()));

        activity.onBackPressed();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull("discard asked", asked);
        assertTrue(asked.isShowing());
        assertFalse(activity.isFinishing());
    }
}
