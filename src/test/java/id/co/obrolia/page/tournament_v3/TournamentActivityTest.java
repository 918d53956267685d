package id.co.obrolia.page.tournament_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.presentation.page.tournament.create.TournamentCreateActivity;
import id.co.obrolia.presentation.page.tournament.create.done.TournamentCreateDoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Tournament home: "create tournament" with no signed-in user opens sign-in, flagged so that a
 * successful sign-in continues to the create screen; a tournament created there (result 1 with its
 * slug) opens the done page for that slug.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentActivityTest {

    @Test
    public void createWithoutSignInGoesThroughSignInToCreateAndThenToDone() {
        TournamentActivity activity = Robolectric.buildActivity(TournamentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.buttonTournamentHeaderCreate).performClick();

        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertTrue(signIn.intent.getBooleanExtra("id.co.obrolia.extra_go_to_create_tournament", false));

        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("id.co.obrolia.extra_go_to_create_tournament", true));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult create = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TournamentCreateActivity.class.getName(), create.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(create.intent, 1, new Intent().putExtra("slug", "cup-baru"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentCreateDoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("cup-baru", done.getStringExtra("slug"));
    }
}
