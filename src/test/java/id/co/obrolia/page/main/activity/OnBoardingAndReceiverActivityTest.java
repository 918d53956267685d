package id.co.obrolia.page.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import app.preference.AppPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.page.profile_v3.ProfileSettingAccountInfoActivity;
import id.co.obrolia.presentation.page.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Two small start-up screens: the onboarding pages come from the content the server sends (no
 * second page on a device of no known brand) and the last page's button starts the app; the social
 * sign-in redirect hands its code to the screen that started the sign-in, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class OnBoardingAndReceiverActivityTest {

    @Test
    public void onboardingPagesComeFromTheContentAndTheLastStarts() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            items.append(i == 1 ? "" : ",").append("{\"key\":\"onboarding_title_").append(i).append("\",\"contents\":\"Title ")
                    .append(i).append("\"},{\"key\":\"onboarding_description_").append(i).append("\",\"contents\":\"About ").append(i).append("\"}");
        }
        activity.onSuccessGetContent(new Gson().fromJson("{\"data\":[" + items + "]}",
                id.co.obrolia.data.remote.response.content.ContentResponse.class));
        ViewPager pager = activity.findViewById(R.id.pager_intro);
        assertEquals(2, pager.getAdapter().getCount());

        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        TextView next = activity.findViewById(R.id.text_intro_next_step);
        assertEquals(activity.getString(R.string.splash_label_start), next.getText().toString());
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void socialRedirectGoesBackToTheSignInOnce() {
        AppPreference preference = AppApplication.getAppComponent().getAppPreference();
        preference.setSocialType("login");
        preference.setSocialProvider("google");
        Intent redirect = new Intent(RuntimeEnvironment.getApplication(), ReceiverActivityV2.class)
                .setData(Uri.parse("https://portal.example/callback?code=abc&state=xyz"));
        ReceiverActivityV2 activity = Robolectric.buildActivity(ReceiverActivityV2.class, redirect).setup().get();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("abc", login.getStringExtra("socmed_code"));
        assertEquals("xyz", login.getStringExtra("socmed_state"));
        assertEquals("google", login.getStringExtra("socmed_provider"));
        assertTrue(activity.isFinishing());
        assertEquals("", preference.getSocialType());

        preference.setSocialType("link_socmed");
        ReceiverActivityV2 link = Robolectric.buildActivity(ReceiverActivityV2.class, redirect).setup().get();
        assertEquals(ProfileSettingAccountInfoActivity.class.getName(),
                shadowOf(link).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondRedirectAfterTheSignInWasServedOpensNothing() {
        AppPreference preference = AppApplication.getAppComponent().getAppPreference();
        preference.setSocialType("");
        Intent redirect = new Intent(RuntimeEnvironment.getApplication(), ReceiverActivityV2.class)
                .setData(Uri.parse("https://portal.example/callback?code=abc&state=xyz"));
        ReceiverActivityV2 activity = Robolectric.buildActivity(ReceiverActivityV2.class, redirect).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
