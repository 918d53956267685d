package id.co.obrolia.page.profile.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Change password: the old password needs 8 characters and the new one must equal its confirmation;
 * each refusal is told in a toast and the screen stays open with nothing sent.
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
}
