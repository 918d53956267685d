package id.co.obrolia.page.esport.tournament_create.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.esport.CreateTournamentResponse;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.data.remote.response.esport.EsportPlatformResponse;
import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentModel;
import id.co.obrolia.page.esport.tournament_create.model.CreateTournamentSimplifyModel;
import id.co.obrolia.page.esport.tournament_create.fragment.CreateTournamentStepOneFragment;
import id.co.obrolia.page.esport.tournament_create.fragment.CreateTournamentStepThreeFragment;
import id.co.obrolia.page.esport.tournament_create.fragment.CreateTournamentStepTwoFragment;
import id.co.obrolia.page.esport.tournament_create.fragment.CreateTournamentStepTwoSimplifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The legacy tournament-create steps: the screen opens on step one; once the server has created the
 * tournament it moves to step two for that tournament (its slug), and once step two is sent and both its
 * answer and the mechanism answer are in, to step three, which sums up the tournament (name, game).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CreateTournamentActivityTest {

    private static Fragment shown(CreateTournamentActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @Test
    public void stepsFollowTheServersAnswers() {
        CreateTournamentActivity activity = Robolectric.buildActivity(CreateTournamentActivity.class).setup().get();
        assertTrue(shown(activity) instanceof CreateTournamentStepOneFragment);

        activity.onStepOneSuccess(new Gson().fromJson("{\"slug\":\"cup-baru\"}", CreateTournamentResponse.class));
        Fragment stepTwo = shown(activity);
        assertTrue(stepTwo instanceof CreateTournamentStepTwoFragment);
        assertEquals("cup-baru", ((CreateTournamentStepTwoFragment) stepTwo).getTournamentModel().getTournamentSlug());

        CreateTournamentModel model = ((CreateTournamentStepTwoFragment) stepTwo).getTournamentModel();
        model.setTournamentName("Cup Baru");
        model.setPrizes(new java.util.ArrayList<>());
        model.setGames(new Gson().fromJson("{\"id\":\"5\",\"name\":\"Valorant\"}", EsportGamesResponse.Games.class));
        activity.onStepTwoSubmitted(model); // step two's "next": its requests fail (no server)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        activity.onStepTwoSuccess(new CreateTournamentResponse());
        assertTrue("waits for the mechanism answer", shown(activity) instanceof CreateTournamentStepTwoFragment);
        activity.onMechanismSaved();
        assertTrue(shown(activity) instanceof CreateTournamentStepThreeFragment);
        assertEquals("Cup Baru", ((TextView) activity.findViewById(R.id.text_tournament_name)).getText().toString());
        assertEquals("Valorant", ((TextView) activity.findViewById(R.id.text_game_type)).getText().toString());
    }

    @Test
    public void stepOneSentAfterAFailedDraftSaveGoesOnToStepTwo() {
        CreateTournamentActivity activity = Robolectric.buildActivity(CreateTournamentActivity.class).setup().get();
        CreateTournamentModel model = new CreateTournamentModel();
        model.setTournamentName("Cup Baru");
        model.setGames(new Gson().fromJson("{\"id\":\"5\",\"name\":\"Valorant\"}", EsportGamesResponse.Games.class));
        model.setPlatform(new Gson().fromJson("{\"id\":\"2\",\"name\":\"PC\"}", EsportPlatformResponse.Platform.class));
        activity.onStepOneDraftSaved(model); // the draft save fails (no server): the user stays on step one
        assertTrue(shown(activity) instanceof CreateTournamentStepOneFragment);

        activity.onStepOneSubmitted(model);
        activity.onStepOneSuccess(new Gson().fromJson("{\"slug\":\"cup-baru\"}", CreateTournamentResponse.class));
        assertTrue(shown(activity) instanceof CreateTournamentStepTwoFragment);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aParticipantCountTooLongForANumberIsSetToTheLeast() {
        CreateTournamentActivity activity = Robolectric.buildActivity(CreateTournamentActivity.class).setup().get();
        assertTrue(shown(activity) instanceof CreateTournamentStepOneFragment);
        EditText participants = activity.findViewById(R.id.field_many_participant);

        participants.setText("99999999999");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the count is checked after the typing pause
        assertEquals("4", participants.getText().toString());
    }

    @Test
    public void aSimplifiedStepTwoCountTooLongForANumberIsSetToTheLeast() {
        CreateTournamentActivity activity = Robolectric.buildActivity(CreateTournamentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("id.co.obrolia.extra_create_tournament", new CreateTournamentSimplifyModel());
        CreateTournamentStepTwoSimplifyFragment stepTwo = new CreateTournamentStepTwoSimplifyFragment();
        stepTwo.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, stepTwo).commitNow();
        EditText participants = activity.findViewById(R.id.field_many_participant);

        participants.setText("99999999999");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the count is checked after the typing pause
        assertEquals("4", participants.getText().toString());
    }
}
