package id.co.obrolia.page.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import coming.soon.ComingSoonFragment;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.tournament_v3.TournamentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The tournament header's bracket generator opens the coming-soon screen, which shows its title over
 * the coming-soon page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ComingSoonActivityTest {

    @Test
    public void theBracketGeneratorOpensTheComingSoonPage() {
        ActivityController<TournamentActivity> tournaments = Robolectric.buildActivity(TournamentActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        tournaments.get().findViewById(R.id.buttonTournamentHeaderGenerateBracket).performClick();
        Intent opened = shadowOf(tournaments.get()).getNextStartedActivity();
        // Closing the tournament screen disposes its requests, whose timeouts would land in later tests.
        tournaments.pause().stop().destroy();
        assertEquals(ComingSoonActivity.class.getName(), opened.getComponent().getClassName());

        ComingSoonActivity screen = Robolectric.buildActivity(ComingSoonActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Coming soon", ((TextView) screen.findViewById(R.id.tvAppBarTitle)).getText().toString());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.containerComingSoon) instanceof ComingSoonFragment);
    }
}
