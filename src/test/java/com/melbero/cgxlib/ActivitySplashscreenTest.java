package com.melbero.cgxlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.melbero.logs.ActivityDisplayLog;
import com.melbero.logs.LogsManager;
import com.melbero.logs.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cloud-gaming start: the splash screen sets up the logs and opens the logo screen, which starts the session
 * (no server here: the stream screen's stand-in opens); what was logged shows in the log screen that the splash
 * screen's "logs" link opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySplashscreenTest {

    @Test
    public void splashOpensTheSessionAndTheLogsLinkShowsWhatWasLogged() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.FOREGROUND_SERVICE);

        Activity splash = Robolectric.buildActivity(ActivitySplashscreen.class,
                new Intent(app, ActivitySplashscreen.class)).setup().get();
        Intent toLogo = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityLogo.class.getName(), toLogo.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity logo = Robolectric.buildActivity(ActivityLogo.class, toLogo).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServiceCGX.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(ActivityStream.class.getName(),
                shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logo.isFinishing());

        LogsManager.LogError("decoder stalled at frame 42");
        LogsManager.LogDebug("below the level the splash screen set");

        Activity link = Robolectric.buildActivity(ActivitySplashscreen.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cgx://logs"))).setup().get();
        Intent toLog = shadowOf(link).getNextStartedActivity();
        assertEquals(ActivityDisplayLog.class.getName(), toLog.getComponent().getClassName());
        Activity log = Robolectric.buildActivity(ActivityDisplayLog.class, toLog).setup().get();
        String shown = ((TextView) log.findViewById(ResourceIds.log_textview)).getText().toString();

        assertTrue(shown, shown.startsWith("File: gameqooclient-0.log\n"));
        assertTrue(shown, shown.contains("version: 1.10.22896 210930-1825\n"));
        assertTrue(shown, shown.contains("decoder stalled at frame 42\n"));
        assertTrue(shown, !shown.contains("below the level"));
    }

    @Test
    public void aViewLinkWithoutDataOpensTheSession() {
        Activity splash = Robolectric.buildActivity(ActivitySplashscreen.class,
                new Intent(Intent.ACTION_VIEW)).setup().get();

        Intent toLogo = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityLogo.class.getName(), toLogo.getComponent().getClassName());
    }
}
