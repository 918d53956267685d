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

import app.forgotpassword.VerifyOtpFragment;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.Taps;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Email sign-in: the landing's email choice opens the email form, which refuses a malformed address; on the password
 * step, forgot password sends the code and opens the code page.
 */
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

    @Test
    public void forgotPasswordOpensTheCodePageByATapOnThePasswordStep() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"message\":\"sent\",\"token\":\"otp-token\"}"));
        server.start();
        try {
            Servers.pointAppAt(server);
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            activity.findViewById(R.id.btnEmail).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) activity.findViewById(R.id.edtEmail)).setText("budi@mail.example");
            activity.findViewById(R.id.btnLogin).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Taps.tap(activity.findViewById(R.id.tvForgotPassword));

            RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("forgot password asked the server", sent);
            assertTrue(sent.getPath(), sent.getPath().endsWith("/profiles/update/forgotEmailValidation"));
            assertEquals("budi@mail.example", sent.getHeader("email"));
            for (int i = 0; i < 100 && !(activity.getSupportFragmentManager().findFragmentById(R.id.frameContent)
                    instanceof VerifyOtpFragment); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frameContent);
            assertTrue("code page shown, got " + shown, shown instanceof VerifyOtpFragment);
        } finally {
            server.shutdown();
        }
    }
}
