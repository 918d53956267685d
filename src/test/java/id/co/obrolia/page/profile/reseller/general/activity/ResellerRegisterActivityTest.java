package id.co.obrolia.page.profile.reseller.general.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.general.activity.SelectCountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering as a reseller: the form is filled from the stored profile, a username with a space is
 * refused with a message (nothing sent), and the country comes from the country picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResellerRegisterActivityTest {

    @Test
    public void fillsTheFormRefusesABadUsernameAndPicksTheCountry() {
        Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
        session.getSharedPreference().edit().putString("id.co.obrolia.auth0.profile.username", "gamer01")
                .putString("id.co.obrolia.auth0.profile.fullname", "Budi Santoso").apply();
        ResellerRegisterActivity activity = Robolectric.buildActivity(ResellerRegisterActivity.class).setup().get();
        EditText username = activity.findViewById(R.id.field_username);
        assertEquals("gamer01", username.getText().toString());
        assertEquals("Budi Santoso", ((EditText) activity.findViewById(R.id.field_full_name)).getText().toString());

        username.setText("gamer 01");
        activity.findViewById(R.id.button_submit_application).performClick();
        ShadowLooper.idleMainLooper(); // the debounced click re-arms (a static flag) on the next loop
        assertEquals(String.format(ContentHelper.getTranslation("validation_message_contains_whitespaces"),
                        activity.getString(R.string.field_label_username)),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.field_country).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectCountryActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("id.co.obrolia.extra_country", "Indonesia"));
        assertEquals("Indonesia", ((EditText) activity.findViewById(R.id.field_country)).getText().toString());
    }
}
