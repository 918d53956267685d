package id.co.obrolia.page.profile.general.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * My info: the stored profile is shown; "edit" opens the profile editor, and after a saved edit the
 * page shows the new values and tells its caller on the way back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileInfoActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndRefreshesItAfterAnEdit() {
        SharedPreferences stored = AppApplication.getAppComponent().getAuth0Preference().getSharedPreference();
        stored.edit().putString("id.co.obrolia.auth0.profile.username", "gamer01")
                .putString("id.co.obrolia.auth0.profile.fullname", "Budi Santoso")
                .putString("id.co.obrolia.auth0.profile.city", "Bandung").apply();
        ProfileInfoActivity activity = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        assertEquals("gamer01", text(activity, R.id.text_info_username));
        assertEquals("Budi Santoso", text(activity, R.id.text_info_full_name));
        assertEquals("Bandung", text(activity, R.id.text_info_city));

        activity.findViewById(R.id.button_profile_edit).performClick();
        ShadowLooper.idleMainLooper(); // the debounced click re-arms (a static flag) on the next loop
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ProfileEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        stored.edit().putString("id.co.obrolia.auth0.profile.city", "Jakarta").apply();
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertEquals("Jakarta", text(activity, R.id.text_info_city));

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
