package com.peldavik.chat.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import id.co.obrolia.testing.SignedIn;

/** The chat's entry: with no signed-in session (no stored access token) it opens the chat's first page and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class MainActivityTest {

    @Test
    public void withoutASessionItOpensOnboarding() {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.out(); // the modules keep their stores in statics, which an earlier test's sign-in may have filled
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("type", "create_room")).setup().get();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("onboarding opened", next);
        assertEquals(ChatOnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
