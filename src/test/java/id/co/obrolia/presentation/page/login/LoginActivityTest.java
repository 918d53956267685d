package id.co.obrolia.presentation.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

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

    @Test
    public void backStillLeavesAfterARedirectTheScreenCannotPlace() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();

        // the browser sign-in comes back to a screen that did not start it
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/callback-apps?code=c1&state=s1")));
        ShadowLooper.idleMainLooper();

        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
