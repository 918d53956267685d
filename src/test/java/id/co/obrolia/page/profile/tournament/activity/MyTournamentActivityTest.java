package id.co.obrolia.page.profile.tournament.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * "My tournaments": the created entry opens the tournaments the user created, the joined entry those the
 * user joined.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MyTournamentActivityTest {

    @Test
    public void entriesOpenTheCreatedAndTheJoinedTournaments() {
        MyTournamentActivity activity = Robolectric.buildActivity(MyTournamentActivity.class).setup().get();

        activity.findViewById(R.id.constraintLayout_created_tournament).performClick();
        ShadowLooper.idleMainLooper(); // re-arms ButterKnife's shared click debounce
        assertEquals(CreatedTournamentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.constraintLayout_joined_tournament).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(JoinedTournamentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
