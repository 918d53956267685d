package id.co.obrolia.page.profile.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.testing.SignedIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Change password: the old password needs 8 characters and the new one must equal its confirmation;
 * each refusal is told in a toast and the screen stays open with nothing sent. A valid change is sent
 * to the auth server with the user's token, and the screen closes saying so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileChangePasswordActivityTest {

    private static String submit(ProfileChangePasswordActivity activity, String old, String pw, String confirm) {
        ((EditText) activity.findViewById(R.id.field_old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.field_new_password)).setText(pw);
        ((EditText) activity.findViewById(R.id.field_new_password_confirmation)).setText(confirm);
        activity.findViewById(R.id.button_send_password).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-arms the debounced click
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void refusesAShortOldPasswordAndAMismatchedConfirmation() {
        ProfileChangePasswordActivity activity =
                Robolectric.buildActivity(ProfileChangePasswordActivity.class).setup().get();
        String oldLabel = activity.getString(R.string.field_label_old_password);

        assertEquals(oldLabel + " must have at least 8 characters",
                submit(activity, "short", "newpass123", "newpass123"));
        assertEquals("The passwords do not match",
                submit(activity, "oldpass123", "newpass123", "newpass124"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void submitsTheChangeToTheServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            SignedIn.user();
            SignedIn.authApiAt(server);
            ProfileChangePasswordActivity activity =
                    Robolectric.buildActivity(ProfileChangePasswordActivity.class).setup().get();
            ((EditText) activity.findViewById(R.id.field_old_password)).setText("oldpass123");
            ((EditText) activity.findViewById(R.id.field_new_password)).setText("newpass123");
            ((EditText) activity.findViewById(R.id.field_new_password_confirmation)).setText("newpass123");
            activity.findViewById(R.id.button_send_password).performClick();

            RecordedRequest request = server.takeRequest(15, TimeUnit.SECONDS);
            assertEquals("/profiles/update/attributeOldValueValidation", request.getPath());
            assertEquals("Bearer " + SignedIn.ACCESS_TOKEN, request.getHeader("Authorization"));
            assertEquals("oldpass123", request.getHeader("attributeCurrentValue"));
            assertEquals("newpass123", request.getHeader("attributeNewValue"));
            long end = System.currentTimeMillis() + 15_000;
            while (!activity.isFinishing() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertTrue("the screen stayed open", activity.isFinishing());
            assertEquals("Your password has been changed",
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        } finally {
            server.shutdown();
        }
    }
}
