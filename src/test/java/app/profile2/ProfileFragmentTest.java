package app.profile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.NavigationV3Type;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.profile.general.activity.LogOutActivity;
import id.co.obrolia.page.profile_v3.ProfileSettingActivity;
import id.co.obrolia.page.profile_v3.ProfileV3Activity;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.testing.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen opened on its profile page. With no account: the settings menu shows (not the
 * signed-in profile), its sign-in button opens the login screen and its settings entry the settings.
 * Signed in: the user's block shows the stored user, its entries open the own profile and the
 * settings, and log out, once confirmed, starts the logout flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileFragmentTest {

    @Test
    public void signedOutShowsTheSettingsMenuWhoseEntriesOpenLoginAndSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainV3Activity.class)
                .putExtra("main_activity_extra_navigation", NavigationV3Type.PROFILE);
        MainV3Activity activity = Robolectric.buildActivity(MainV3Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutProfilePreLogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutProfilePostLogin).getVisibility());
        assertEquals("Settings", ((TextView) activity.findViewById(R.id.tvMenuSetting)).getText().toString());

        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.viewMenuSetting).performClick();
        assertEquals(ProfileSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInShowsTheUserAndLogOutStartsTheLogoutFlow() {
        SignedIn.user();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainV3Activity.class)
                .putExtra("main_activity_extra_navigation", NavigationV3Type.PROFILE);
        MainV3Activity activity = Robolectric.buildActivity(MainV3Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutProfilePostLogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutProfilePreLogin).getVisibility());
        assertEquals("budigamer", ((TextView) activity.findViewById(R.id.tvUsername)).getText().toString());
        assertEquals("Budi Santoso", ((TextView) activity.findViewById(R.id.tvFullname)).getText().toString());
        assertEquals("My profile", ((TextView) activity.findViewById(R.id.tvMenuMyProfile)).getText().toString());

        activity.findViewById(R.id.viewMenuMyProfile).performClick();
        assertEquals(ProfileV3Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.viewMenuProfileSetting).performClick();
        assertEquals(ProfileSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.viewMenuLogout).performClick();
        ShadowLooper.idleMainLooper();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("logout");
        assertNotNull("log out asked nothing", dialog);
        assertEquals("Do you want to log out?",
                ((TextView) dialog.requireView().findViewById(R.id.tvLogoutMessage)).getText().toString());
        dialog.requireView().findViewById(R.id.btnYes).performClick();
        ShadowLooper.idleMainLooper();
        Intent logout = shadowOf(activity).getNextStartedActivity();
        assertNotNull("yes started nothing", logout);
        assertEquals(LogOutActivity.class.getName(), logout.getComponent().getClassName());
    }
}
