package id.co.obrolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.main.activity.SplashScreenActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the app boots (AppApplication.onCreate runs whole), the launcher opens and routes on as
 * its code decides. The device has Google Play services (the launcher signs in through Firebase only
 * there, or through Huawei's services); with no account stored it goes on to the main screen. Prints
 * what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class,
        shadows = StartTest.ShadowGoogleApiAvailability.class,
        instrumentedPackages = {"com.google.android.gms.common"})
public class StartTest {

    /** A device with Google Play services installed and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowGoogleApiAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void launcherRoutesToItsNextScreen() throws InterruptedException {
        ActivityController<SplashScreenActivity> launcher =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        print(launcher.get());

        // The launcher starts its steps 500 ms after it resumes; the server calls end on other
        // threads, so the main looper is run until the next screen is started.
        Intent next = null;
        long end = System.currentTimeMillis() + 20_000;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            next = shadowOf(launcher.get()).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull("the launcher started no screen", next);
        assertEquals(MainV3Activity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainV3Activity.class, next).setup().get();
        print(main);
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen " + activity.getClass().getName() + ": " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
