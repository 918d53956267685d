package id.co.obrolia.page.matchmaking.settings.playtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.testing.Servers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Matchmaking play-time setting, opened with a day and no time: save starts disabled; once the profile
 * load ends (it fails here: no server) the chips are live and save is enabled only while a day and a
 * time are both chosen. With the user API's profile, its play days and time are the ticked chips, each chip
 * labelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IxdeMexSettingPlaytimeActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void ticksAndLabelsTheProfilesPlayTimes() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"userName\":\"budi\","
                + "\"preferenceTimePlayDay\":[\"weekdays\",\"weekend\"],\"preferenceTimePlayHour\":[\"evening\"]}}"));
        server.start();
        Servers.pointAppAt(server);
        new Auth0Preference(RuntimeEnvironment.getApplication())
                .saveToken(new AuthenticationTokenSavingRequest("access", "refresh", "id", 3600L));
        // as the teammate settings open it, with the play times of the profile they loaded earlier
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxdeMexSettingPlaytimeActivity.class)
                .putStringArrayListExtra("id.co.obrolia.extra_days_data", new ArrayList<>(Arrays.asList("weekend")))
                .putStringArrayListExtra("id.co.obrolia.extra_times_data", new ArrayList<>());
        IxdeMexSettingPlaytimeActivity activity =
                Robolectric.buildActivity(IxdeMexSettingPlaytimeActivity.class, intent).setup().get();
        Chip evening = activity.findViewById(R.id.chipEvening);
        for (int i = 0; i < 100 && !evening.isChecked(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("/api/user/api/v1/profile/get", server.takeRequest().getPath());
        assertEquals("Play time",
                ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        String[] labels = {"Weekdays", "Weekend", "Morning", "Afternoon", "Evening"};
        int[] chips = {R.id.chipWeekdays, R.id.chipWeekend, R.id.chipMorning, R.id.chipAfternoon, R.id.chipEvening};
        boolean[] ticked = {true, true, false, false, true};
        for (int i = 0; i < chips.length; i++) {
            Chip chip = activity.findViewById(chips[i]);
            assertEquals(labels[i], chip.getText().toString());
            assertEquals(labels[i], ticked[i], chip.isChecked());
        }
        assertEquals("Save", ((TextView) activity.findViewById(R.id.buttonIxdeMexSettingPlaytimeSave)).getText().toString());
    }

    @Test
    public void saveNeedsADayAndATime() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxdeMexSettingPlaytimeActivity.class)
                .putStringArrayListExtra("id.co.obrolia.extra_days_data", new ArrayList<>(Arrays.asList("weekend")))
                .putStringArrayListExtra("id.co.obrolia.extra_times_data", new ArrayList<>());
        IxdeMexSettingPlaytimeActivity activity =
                Robolectric.buildActivity(IxdeMexSettingPlaytimeActivity.class, intent).setup().get();
        View save = activity.findViewById(R.id.buttonIxdeMexSettingPlaytimeSave);
        assertFalse("no time passed in", save.isEnabled());

        // The chips answer once the profile load has ended: here it fails and says so in a toast.
        for (int i = 0; i < 150 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Chip morning = activity.findViewById(R.id.chipMorning);
        morning.setChecked(true);
        assertTrue("a day and a time chosen", save.isEnabled());
        morning.setChecked(false);
        assertFalse("no time left", save.isEnabled());
    }
}
