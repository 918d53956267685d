package id.co.obrolia.page.profile.general.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import id.co.obrolia.AppApplication;
import id.co.obrolia.model.profile.ProfileData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The profile editor opens on the stored profile with nothing to save, refuses a too-short username
 * and allows saving once the username is valid and changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileEditActivityTest {

    @Test
    public void savesOnlyAChangedValidUsername() {
        ProfileData profile = new ProfileData();
        profile.setUserName("budigamer");
        profile.setFullName("Budi Santoso");
        profile.setCountry("Indonesia");
        profile.setCity("Jakarta");
        AppApplication.getAppComponent().getAuth0Preference().saveProfile(profile);

        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        assertEquals("budigamer", activity.getUsernameField().getText().toString());
        assertEquals("Jakarta", activity.getCityField().getText().toString());
        assertFalse("nothing changed, yet save is enabled", activity.getSaveButton().isEnabled());

        activity.getUsernameField().setText("bud");
        assertNotNull("a 3-letter username shows no error", activity.getTilUsername().getError());
        assertFalse(activity.getSaveButton().isEnabled());

        activity.getUsernameField().setText("budisantoso");
        assertNull(activity.getTilUsername().getError());
        assertTrue(activity.getSaveButton().isEnabled());
    }

    @Test
    public void editingTheCityKeepsTheUsernamesOwnError() {
        ProfileData profile = new ProfileData();
        profile.setUserName("budi__gamer");
        profile.setFullName("Budi Santoso");
        profile.setCountry("Indonesia");
        profile.setCity("Jakarta");
        AppApplication.getAppComponent().getAuth0Preference().saveProfile(profile);

        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        activity.getCityField().setText("Bandung");
        assertEquals(activity.getString(id.co.obrolia.R.string.register_message_username_adjacent_special_char_not_valid),
                activity.getTilUsername().getError().toString());
        assertFalse(activity.getSaveButton().isEnabled());
    }
}
