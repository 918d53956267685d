package id.co.obrolia.page.matchmaking.settings.playtime;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.chip.Chip;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Matchmaking play-time setting, opened with a day and no time: save starts disabled; once the profile
 * load ends (it fails here: no server) the chips are live and save is enabled only while a day and a
 * time are both chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class IxdeMexSettingPlaytimeActivityTest {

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
