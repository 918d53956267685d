package id.co.obrolia.page.esport.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.esport.detail.fragment.TournamentDetailMatchesFragment;
import id.co.obrolia.page.esport.detail.fragment.TournamentDetailParticipantFragment;
import id.co.obrolia.page.esport.detail.model.TournamentMatchModel;
import id.co.obrolia.page.esport.redeem_ticket.activity.RedeemTicketActivity;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.presentation.page.tournament.join.RalmeToActivity;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Waiting;

import tournament.TournamentMatchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tournament detail screen: opened with a slug (as the search and feed screens open it), it shows the
 * tournament the server sends on its highlight page, and "join" opens the join flow for that slug (signed in)
 * or the sign-in screen (signed out); its ticket buttons open the free ticket and the redeem-by-code form; a
 * description taller than the screen shows cut, with "view more".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentDetailActivityTest {

    /** A store-bracket tournament open for registration, as the tournament detail API sends it. */
    private static final String TOURNAMENT = "{\"name\":\"Cup Satu\",\"slug\":\"cup-satu\",\"tournamentType\":\"online\","
            + "\"bracketType\":\"store\",\"startDate\":\"2026-12-20T10:00:00Z\",\"endDate\":\"2026-12-21T10:00:00Z\","
            + "\"game\":{\"name\":\"Mobile Legends\"},\"createdBy\":{\"fullName\":\"Budi\"},"
            + "\"isOpenRegistration\":1,\"canRegistration\":true,\"availableSlot\":6,\"maximumParticipants\":16}";

    /**
     * The screens a test opened. Left open, their pages' requests keep a 30 s timeout that fires on a background
     * thread during a later test and dismisses a loading dialog of this one there.
     */
    private static final List<ActivityController<TournamentDetailActivity>> OPENED = new ArrayList<>();

    @After
    public void closeOpenedScreens() {
        for (ActivityController<TournamentDetailActivity> controller : OPENED) controller.pause().stop().destroy();
        OPENED.clear();
    }

    private static TournamentDetailActivity open(Intent intent) {
        ActivityController<TournamentDetailActivity> controller =
                Robolectric.buildActivity(TournamentDetailActivity.class, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    private static TournamentDetailActivity openLoaded() {
        return openLoaded(TOURNAMENT);
    }

    private static TournamentDetailActivity openLoaded(String tournament) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailActivity.class)
                .putExtra("id.co.obrolia.extra_tournament_slug", "cup-satu");
        TournamentDetailActivity activity = open(intent);
        ShadowLooper.idleMainLooper(); // the fetch fails (no server)
        activity.onTournamentLoaded(new Gson().fromJson(tournament, EsportTournamentResponse.class));
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Auth0's stored credentials, as SecureCredentialsManager keeps them after a sign-in. */
    private static void signIn() {
        long inAnHour = System.currentTimeMillis() + 3_600_000L;
        RuntimeEnvironment.getApplication().getSharedPreferences("com.auth0.authentication.storage",
                Context.MODE_PRIVATE).edit()
                .putString("com.auth0.credentials", "sealed")
                .putLong("com.auth0.credentials_expires_at", inAnHour)
                .putLong("com.auth0.credentials_access_token_expires_at", inAnHour)
                .putString("com.auth0.manager_key_alias", "com.auth0.key")
                .commit();
    }

    private static void join(TournamentDetailActivity activity) {
        View join = activity.findViewById(R.id.button_join_tournament);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        ShadowLooper.idleMainLooper(); // re-arms ButterKnife's shared click debounce
    }

    @Test
    public void showsTheTournamentAndJoinOpensTheJoinFlowForItsSlug() {
        signIn();
        TournamentDetailActivity activity = openLoaded();

        TabLayout tabs = activity.findViewById(R.id.tab_tournament);
        assertEquals(3, tabs.getTabCount()); // store bracket, not accepted: highlight, participants, watch
        assertEquals("Cup Satu", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals("Budi", ((TextView) activity.findViewById(R.id.text_creator)).getText().toString());
        assertEquals("10", ((TextView) activity.findViewById(R.id.text_slot_available)).getText().toString());

        join(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("join flow opened", started);
        assertEquals(RalmeToActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("cup-satu", started.intent.getStringExtra("id.co.obrolia.slug"));
        assertEquals(128, started.requestCode);
    }

    @Test
    public void aTournamentWithoutARegionShowsNoRegionLabels() {
        TournamentDetailActivity activity = openLoaded();

        assertEquals(View.GONE, activity.findViewById(R.id.text_region).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.text_region_country).getVisibility());
    }

    @Test
    public void aTournamentWithNoParticipantsSaysSoOnItsParticipantsPage() throws Exception {
        TournamentDetailActivity activity = openLoaded();
        TournamentDetailParticipantFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TournamentDetailParticipantFragment) page = (TournamentDetailParticipantFragment) fragment;
        }
        assertNotNull("participants page", page);
        View empty = page.requireView().findViewById(R.id.text_empty_data);

        Waiting.await(() -> empty.getVisibility() == View.VISIBLE); // the first page brings no participant (no server)
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void theMatchesPageListsTheMatchDaysInDateOrder() {
        TournamentDetailActivity activity = openLoaded(TOURNAMENT.replace("\"bracketType\":\"store\"", "\"bracketType\":\"single\""));
        ((ViewPager) activity.findViewById(R.id.pager_tournament)).setCurrentItem(3); // the matches tab
        ShadowLooper.idleMainLooper();
        TournamentDetailMatchesFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TournamentDetailMatchesFragment) page = (TournamentDetailMatchesFragment) fragment;
        }
        assertNotNull("matches page", page);

        page.showBracket(new Gson().fromJson("{\"data\":[{\"timezone\":\"WIB\",\"matches\":{\"data\":["
                + "{\"schedule\":\"2026-12-25 10:00\",\"participant1Detail\":{\"name\":\"Alpha\"},"
                + "\"participant2Detail\":{\"name\":\"Beta\"}},"
                + "{\"schedule\":\"2026-12-24 10:00\",\"participant1Detail\":{\"name\":\"Gamma\"},"
                + "\"participant2Detail\":{\"name\":\"Delta\"}}]}}]}", TournamentBracketResponse.class));
        List<TournamentMatchModel> rows = ((TournamentMatchAdapter) ((RecyclerView) page.requireView()
                .findViewById(R.id.list_matches)).getAdapter()).getContents();
        assertEquals(4, rows.size()); // a day row before each day's match
        assertEquals("Gamma", rows.get(1).getMatch().getParticipant1Detail().getName()); // the 24th
        assertEquals("Alpha", rows.get(3).getMatch().getParticipant1Detail().getName()); // the 25th
    }

    @Test
    public void aTournamentWithoutABracketTypeShowsTheBracketPages() {
        TournamentDetailActivity activity = openLoaded(TOURNAMENT.replace("\"bracketType\":\"store\",", ""));

        TabLayout tabs = activity.findViewById(R.id.tab_tournament);
        assertEquals(5, tabs.getTabCount()); // highlight, participants, bracket, matches, watch
        assertEquals(ContentHelper.getTranslation("mytournament_title_bracket"), tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void signedOutJoinOpensSignIn() {
        TournamentDetailActivity activity = openLoaded();

        join(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("sign-in opened", started);
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);
    }

    @Test
    public void ticketButtonsOpenTheFreeTicketAndTheRedeemForm() {
        signIn();
        TournamentDetailActivity activity = openLoaded(TOURNAMENT.substring(0, TOURNAMENT.length() - 1)
                + ",\"isPayForFree\":true,\"ticketItems\":[{}]}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayout_ticket).getVisibility());

        activity.findViewById(R.id.button_buy_ticket).performClick();
        ShadowLooper.idleMainLooper();
        Intent ticket = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentGetOfflineTicketActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("cup-satu", ((EsportTournamentResponse) ticket.getSerializableExtra("id.co.obrolia.extra_tournament")).getSlug());

        activity.findViewById(R.id.button_redeem_with_code).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(RedeemTicketActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDescriptionTallerThanTheScreenShowsCutWithViewMore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailActivity.class)
                .putExtra("id.co.obrolia.extra_tournament_slug", "cup-satu");
        TournamentDetailActivity activity = open(intent);
        ShadowLooper.idleMainLooper(); // the fetch fails (no server)
        activity.onTournamentLoaded(new Gson().fromJson(TOURNAMENT.substring(0, TOURNAMENT.length() - 1)
                + ",\"description\":\"<p>The long rules of the cup.</p>\"}", EsportTournamentResponse.class));
        View description = activity.findViewById(R.id.web_tournament_description);
        // the height a rendering web view measures for a long description (Robolectric's draws no page)
        description.getLayoutParams().height = 3000;
        View root = activity.getWindow().getDecorView();
        Layouts.layOut(root);
        root.getViewTreeObserver().dispatchOnPreDraw();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_view_more).getVisibility());
    }
}
