package id.co.obrolia.page.profile.reseller.general.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.presentation.page.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The reseller onboarding with no signed-in account: "become a reseller" does not open the
 * registration but sends the user to sign in first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerOnBoardingActivityTest {

    @Test
    public void registeringWhileSignedOutOpensTheSignIn() {
        ResellerOnBoardingActivity activity = Robolectric.buildActivity(ResellerOnBoardingActivity.class).setup().get();

        activity.findViewById(R.id.button_become_reseller_1).performClick();
        ShadowLooper.idleMainLooper(); // the debounced button re-arms (a static flag) on the next loop

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing was opened", started);
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);
    }

    @Test
    public void aCancelledSignInLeavesTheUserOnTheOnboarding() {
        ResellerOnBoardingActivity activity = Robolectric.buildActivity(ResellerOnBoardingActivity.class).setup().get();
        activity.findViewById(R.id.button_become_reseller_1).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing was opened", signIn);

        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertNull("the sign-in was opened again", shadowOf(activity).getNextStartedActivityForResult());
    }
}
