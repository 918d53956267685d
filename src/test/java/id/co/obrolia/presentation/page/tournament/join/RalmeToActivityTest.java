package id.co.obrolia.presentation.page.tournament.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.game.GameData;
import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType;
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType;
import id.co.obrolia.domain.model.entity.tournament.detail.TournamentDetailData;
import id.co.obrolia.presentation.page.tournament.join.success.RalmeToSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The join form, opened as the tournament detail opens it (the slug, request 128): for a team tournament it
 * shows the team fields; once the team has joined it opens the join-success page for a team where each member
 * pays, and that page's "pay now" (105) goes back to the detail as 2000 with the slug (the detail then opens
 * the purchase).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RalmeToActivityTest {

    @Test
    public void teamJoinOpensItsSuccessPageAndPayNowReturnsToTheDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RalmeToActivity.class)
                .putExtra("id.co.obrolia.slug", "cup-satu");
        RalmeToActivity activity = Robolectric.buildActivity(RalmeToActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(); // its requests fail (no server)

        activity.showEmptyTeam(); // the team lookup finds no team yet: team mode
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_team_name).getVisibility());
        activity.showTournamentDetail(new TournamentDetailData("cup-satu", "Cup Satu", true, false,
                "2026-12-20", "2026-12-21", new GameData("Mobile Legends", "", "", ""), 6, 10, 16, "1000000", null, null, null, null,
                TournamentParticipantType.TEAM, false, false, 5, 2, TournamentPaidType.PAID_MEMBER, null));

        activity.navigateBack(); // the join went through
        ShadowActivity.IntentForResult success = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RalmeToSuccessActivity.class.getName(), success.intent.getComponent().getClassName());
        assertEquals(TournamentParticipantType.TEAM, success.intent.getSerializableExtra("id.co.obrolia.extra_participant_type"));
        assertEquals(TournamentPaidType.PAID_MEMBER, success.intent.getSerializableExtra("id.co.obrolia.extra_paid_type"));
        assertEquals("cup-satu", success.intent.getStringExtra("id.co.obrolia.extra_tournament_slug"));

        shadowOf(activity).receiveResult(success.intent, 105, null);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(2000, shadowOf(activity).getResultCode());
        assertEquals("cup-satu", shadowOf(activity).getResultIntent().getStringExtra("id.co.obrolia.slug"));
    }
}
