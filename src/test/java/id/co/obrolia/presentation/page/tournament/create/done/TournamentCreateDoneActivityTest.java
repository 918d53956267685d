package id.co.obrolia.presentation.page.tournament.create.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The page after a tournament is created (opened with the new tournament's slug, as the tournament dashboard
 * opens it): it shows the tournament's share link, and "go" opens that tournament's detail and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentCreateDoneActivityTest {

    @Test
    public void showsTheShareLinkAndGoOpensTheNewTournament() {
        Intent intent = TournamentCreateDoneActivity.Launcher.newIntent(RuntimeEnvironment.getApplication(), "cup-baru");
        TournamentCreateDoneActivity activity =
                Robolectric.buildActivity(TournamentCreateDoneActivity.class, intent).setup().get();

        String link = ((TextView) activity.findViewById(R.id.text_url)).getText().toString();
        assertEquals(BaseConfig.linkShareTournament() + "cup-baru", link);
        assertTrue(link.endsWith("cup-baru"));

        activity.findViewById(R.id.button_go).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("cup-baru", detail.getStringExtra("id.co.obrolia.extra_tournament_slug"));
        assertTrue(activity.isFinishing());
    }
}
