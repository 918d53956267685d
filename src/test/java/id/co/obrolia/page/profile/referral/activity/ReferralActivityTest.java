package id.co.obrolia.page.profile.referral.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Referral page: without a referral record the rank and invited counts show "-"; the leaderboard
 * row opens the referral leaderboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ReferralActivityTest {

    @Test
    public void noReferralShowsDashesAndTheRowOpensTheLeaderboard() {
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        activity.showMyReferral(null); // what the presenter hands over when there is no record
        assertEquals("-", ((TextView) activity.findViewById(R.id.text_rank)).getText().toString());
        assertEquals("-", ((TextView) activity.findViewById(R.id.text_invited)).getText().toString());

        activity.findViewById(R.id.constraintLayout_leader_board).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's shared click debounce
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeaderBoardActivity.class.getName(), opened.getComponent().getClassName());
    }
}
