package id.co.obrolia.page.profile.general.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.page.MainV3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Logging out: the stored session is cleared (the chat's too) and the main screen opens on a new
 * task, told to remove the chat data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LogOutActivityTest {

    @Test
    public void clearsTheSessionAndOpensTheMainScreen() {
        Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
        session.setHasPin(true);

        LogOutActivity activity = Robolectric.buildActivity(LogOutActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse("the session was kept", session.hasPin());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the main screen was not opened", main);
        assertEquals(MainV3Activity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("id.co.obrolia.extra_remove_chat_data", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                main.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(activity.isFinishing());
    }
}
