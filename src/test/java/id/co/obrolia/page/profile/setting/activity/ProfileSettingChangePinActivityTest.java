package id.co.obrolia.page.profile.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.helper.view.ContentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the PIN: an OTP is sent to the account's Telkomsel number (when that fails, the flow goes
 * on); then the old PIN, the new PIN and its confirmation are asked in turn, and a confirmation that differs sends the user back to the
 * new PIN with a message. An account with no Telkomsel number can't change it: the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileSettingChangePinActivityTest {

    private static String step(ProfileSettingChangePinActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content).getClass().getSimpleName();
    }

    private static ProfileCiamResponse profile(String number) {
        return new Gson().fromJson("{\"identifiers\":[{\"idenType\":\"email\",\"identifierID\":\"a@b.c\"},"
                + "{\"idenType\":\"mobile\",\"identifierID\":\"" + number + "\"}]}", ProfileCiamResponse.class);
    }

    @Test
    public void walksThePinStepsAndRefusesAMismatchedConfirmation() {
        ProfileSettingChangePinActivity activity =
                Robolectric.buildActivity(ProfileSettingChangePinActivity.class).setup().get();

        activity.onProfileLoaded(profile("081234567890"));
        // the OTP to that number can't be sent (no server): the flow goes on to the old PIN
        assertEquals("ProfileSettingChangePinOldFragment", step(activity));
        activity.showSuccessMessage("111111"); // the old PIN
        assertEquals("ProfileSettingChangePinNewFragment", step(activity));
        activity.showMessage("222222"); // the new PIN
        assertEquals("ProfileSettingChangePinNewConfirmFragment", step(activity));

        activity.showErrorMessage("333333"); // a confirmation that differs
        assertEquals("ProfileSettingChangePinNewFragment", step(activity));
        assertEquals(ContentHelper.getTranslation("profile_setting_message_not_match_pin"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void closesForAnAccountWithoutATelkomselNumber() {
        ProfileSettingChangePinActivity activity =
                Robolectric.buildActivity(ProfileSettingChangePinActivity.class).setup().get();
        activity.onProfileLoaded(profile("089912345678"));
        assertTrue(activity.isFinishing());
    }
}
