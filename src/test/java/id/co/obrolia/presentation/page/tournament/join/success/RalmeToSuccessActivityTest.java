package id.co.obrolia.presentation.page.tournament.join.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType;
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The join-success page, opened as the join form opens it after a team joins a tournament where each member
 * pays: the team lookup can't be had (no server), so it offers the team's next steps, and "pay now" returns
 * its result code (105) to the join form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RalmeToSuccessActivityTest {

    @Test
    public void teamWhereEachMemberPaysOffersPayNowAndReturnsItsCode() throws InterruptedException {
        Intent intent = RalmeToSuccessActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(),
                TournamentParticipantType.TEAM, TournamentPaidType.PAID_MEMBER, "cup-satu");
        RalmeToSuccessActivity activity = Robolectric.buildActivity(RalmeToSuccessActivity.class, intent).setup().get();
        TextView done = activity.findViewById(R.id.button_done);
        TextView later = activity.findViewById(R.id.button_later);
        for (int i = 0; i < 100 && !"Pay now".contentEquals(done.getText()); i++) {
            Thread.sleep(50); // the team lookup fails on an IO thread, then the page falls back on the main one
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Pay now", done.getText().toString());
        assertEquals("Complete now", later.getText().toString());
        assertEquals(View.VISIBLE, later.getVisibility());

        done.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(105, shadowOf(activity).getResultCode());
    }
}
