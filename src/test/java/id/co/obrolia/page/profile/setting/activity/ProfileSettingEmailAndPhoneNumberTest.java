package id.co.obrolia.page.profile.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.auth0_v2.RequestAdditionalInfoResponse;
import id.co.obrolia.helper.view.ContentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The account's phone number and email settings: adding a number goes from the form to its code
 * check (with the number; verify waits for all 6 digits) and closes once the code is accepted; the only sign-in email can't be
 * removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileSettingEmailAndPhoneNumberTest {

    private static Fragment shown(Activity activity) {
        ShadowLooper.idleMainLooper();
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.frame_content);
    }

    @Test
    public void addsAPhoneNumberThroughItsCodeCheck() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileSettingPhoneNumber.class)
                .putExtra("extra_add_phone_number", true).putExtra("extra_identifiersId", 1);
        ProfileSettingPhoneNumber activity = Robolectric.buildActivity(ProfileSettingPhoneNumber.class, intent).setup().get();
        assertEquals("ProfileSettingPhoneNumberAddFragment", shown(activity).getClass().getSimpleName());

        activity.onAdditionalInfoRequested(new Gson().fromJson("{\"token\":\"t1\"}", RequestAdditionalInfoResponse.class));
        assertEquals("ProfileSettingPhoneNumberVerifyFragment", shown(activity).getClass().getSimpleName());
        // Verify waits for the whole 6-digit code.
        View verify = shown(activity).requireView();
        EditText code = verify.findViewById(R.id.field_otp);
        code.setText("12345");
        assertFalse(verify.findViewById(R.id.button_verify).isEnabled());
        code.setText("123456");
        assertTrue(verify.findViewById(R.id.button_verify).isEnabled());
        assertEquals(ContentHelper.getTranslation("profile_setting_message_success_add_phone_number"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());

        activity.onInfoValidated("Phone number added");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusesToRemoveTheOnlyEmail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileSettingEmail.class)
                .putExtra("extra_identifiersId", 1);
        ProfileSettingEmail activity = Robolectric.buildActivity(ProfileSettingEmail.class, intent).setup().get();
        assertEquals("ProfileSettingEmailDetail", shown(activity).getClass().getSimpleName());

        activity.showNameError("budi@example.com");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_remove).performClick();
        assertEquals(ContentHelper.getTranslation("profile_setting_message_cannot_unlink_primary"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
