package id.co.obrolia.presentation.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.login.LandingLoginFragment;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in screen opens on its landing fragment and shows the sign-in choices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LoginActivityTest {

    @Test
    public void opensOnLandingWithSignInChoices() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        assertTrue("landing fragment shown, got " + shown, shown instanceof LandingLoginFragment);

        View root = shown.requireView();
        int[] choices = {R.id.btnFacebook, R.id.btnGoogle, R.id.btnPhoneNumber, R.id.btnTwitter, R.id.btnEmail};
        for (int id : choices) {
            View button = root.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue("choice has a click handler", button.hasOnClickListeners());
        }

        // The terms line links both the terms of service and the privacy policy.
        TextView terms = root.findViewById(R.id.tvTermAndCondition);
        CharSequence text = terms.getText();
        assertEquals(activity.getString(R.string.login_label_tnc), text.toString());
        assertEquals(2, ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length);
    }
}
