package id.co.obrolia.page.profile_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.profile.setting.activity.ProfileSettingLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settings screen with no one signed in: the account menu is hidden; the language row opens the
 * language setting and the privacy row opens the privacy page in the browser tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileSettingActivityTest {

    @Test
    public void hidesTheAccountMenuSignedOutAndRoutesItsRows() {
        ProfileSettingActivity activity = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.llTopMenu).getVisibility());

        activity.findViewById(R.id.viewMenuLanguage).performClick();
        Intent language = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the language row opened no screen", language);
        assertEquals(ProfileSettingLanguageActivity.class.getName(), language.getComponent().getClassName());

        activity.findViewById(R.id.viewMenuPrivacyPolicy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the privacy row opened nothing", privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://portal.example/about-us/privacy", privacy.getDataString());
    }
}
