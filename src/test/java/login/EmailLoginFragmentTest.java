package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.presentation.page.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Email sign-in: the landing's email choice opens the email form, which refuses a malformed address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class EmailLoginFragmentTest {

    @Test
    public void malformedEmailShowsMessageAndBlocksSignIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btnEmail).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        assertTrue("email sign-in page shown, got " + shown, shown instanceof LoginRegisterFragment);
        EmailLoginFragment form = null;
        for (Fragment f : shown.getChildFragmentManager().getFragments()) {
            if (f instanceof EmailLoginFragment) form = (EmailLoginFragment) f;
        }
        assertNotNull("sign-in tab holds the email form", form);

        EditText email = form.requireView().findViewById(R.id.edtEmail);
        TextInputLayout field = form.requireView().findViewById(R.id.tilEmail);
        email.setText("not-an-email");
        String expected = String.format(activity.getString(R.string.validation_message_invalid_format),
                activity.getString(R.string.field_label_email));
        assertEquals(expected, String.valueOf(field.getError()));
        assertTrue(expected, expected.contains(activity.getString(R.string.field_label_email)));
        assertFalse(form.requireView().findViewById(R.id.btnLogin).isEnabled());

        email.setText("someone@mail.example");
        assertEquals(null, field.getError());
        assertTrue(form.requireView().findViewById(R.id.btnLogin).isEnabled());
    }
}
