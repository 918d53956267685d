package id.co.obrolia.page.matchmaking.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.tournament_v3.region_v3.RegionData;
import id.co.obrolia.page.filter_v3.region.FilterRegionActivity;
import id.co.obrolia.page.matchmaking.settings.birthday.IxdeMexSettingBirthdayActivity;
import id.co.obrolia.page.matchmaking.settings.location.IxdeMexSettingLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The two one-field teammate settings: birthday shows the profile's date and turns Save on only for a
 * date picked in the calendar; location asks the region filter for a region and turns Save on only for
 * another region than the one it started from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FindTeammateSettingBirthdayAndLocationTest {

    @Test
    public void birthdaySavesOnlyAPickedDate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxdeMexSettingBirthdayActivity.class)
                .putExtra("id.co.obrolia.extra_date_data", "2000-02-01");
        IxdeMexSettingBirthdayActivity activity =
                Robolectric.buildActivity(IxdeMexSettingBirthdayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        EditText field = activity.findViewById(R.id.fieldIxdeMexBirthday);
        assertEquals("01/02/2000", field.getText().toString());
        assertFalse(activity.findViewById(R.id.buttonIxdeMexSettingBirthdaySave).isEnabled());

        field.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("BirthDatePicker");
        picker.getOnDateSetListener().onDateSet(picker, 1999, 11, 24);
        assertEquals("24/12/1999", field.getText().toString());
        assertTrue(activity.findViewById(R.id.buttonIxdeMexSettingBirthdaySave).isEnabled());

        activity.onSaveSuccess();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void locationPicksARegionThroughTheRegionFilter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxdeMexSettingLocationActivity.class)
                .putExtra("id.co.obrolia.extra_region_id", "31");
        IxdeMexSettingLocationActivity activity =
                Robolectric.buildActivity(IxdeMexSettingLocationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.findViewById(R.id.buttonIxdeMexSettingLocationSave).isEnabled());

        activity.findViewById(R.id.cardSettingLocationSearchRegion).performClick();
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterRegionActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("31", ((RegionData) filter.getParcelableExtra("id.co.obrolia.extra_region_data")).getRegionId());
        assertTrue(filter.getBooleanExtra("id.co.obrolia.extra_required_data", false));

        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK,
                new Intent().putExtra("id.co.obrolia.extra_region_data", new RegionData("32", "Bandung", true, 100)));
        assertEquals("Bandung", ((TextView) activity.findViewById(R.id.labelSettingLocationSearchRegion)).getText().toString());
        assertTrue(activity.findViewById(R.id.buttonIxdeMexSettingLocationSave).isEnabled());

        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK,
                new Intent().putExtra("id.co.obrolia.extra_region_data", new RegionData("31", "Jakarta", true, 100)));
        assertFalse(activity.findViewById(R.id.buttonIxdeMexSettingLocationSave).isEnabled());
    }
}
