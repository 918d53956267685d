package id.co.obrolia.presentation.page.tournament.join.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The team-logo maker of the join form (opened with the tournament's slug and the team's name): in generate
 * mode the initials of the typed team name show on the picked colour, and "save" returns the drawn logo file and the name
 * to the join form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentLogoGeneratorActivityTest {

    @Test
    public void typedNameOnTheColourIsSavedAsTheTeamLogo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentLogoGeneratorActivity.class)
                .putExtra("id.co.obrolia.slug", "cup-satu").putExtra("id.co.obrolia.team_name", "Garuda");
        TournamentLogoGeneratorActivity activity =
                Robolectric.buildActivity(TournamentLogoGeneratorActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ((EditText) activity.findViewById(R.id.edit_team_name)).setText("Garuda Muda");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the name field's debounce
        TextView preview = activity.findViewById(R.id.text_preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("GM", preview.getText().toString()); // the initials of the name

        activity.findViewById(R.id.button_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent back = shadowOf(activity).getResultIntent();
        assertEquals("Garuda Muda", back.getStringExtra("id.co.obrolia.team_name"));
        File logo = (File) back.getSerializableExtra("id.co.obrolia.image");
        assertTrue("logo drawn to a file", logo != null && logo.length() > 0);
    }
}
