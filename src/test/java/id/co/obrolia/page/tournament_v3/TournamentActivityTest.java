package id.co.obrolia.page.tournament_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.presentation.page.tournament.create.TournamentCreateActivity;
import id.co.obrolia.presentation.page.tournament.create.done.TournamentCreateDoneActivity;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;

import com.google.android.material.chip.Chip;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tournament home: "create tournament" with no signed-in user opens sign-in, flagged so that a
 * successful sign-in continues to the create screen; a tournament created there (result 1 with its
 * slug) opens the done page for that slug. The tournament API's popular games show as cards with their names,
 * and a tap on a tournament card, where its name shows, opens that tournament's detail; the calendar's tournaments
 * show in the calendar, not in the tournament list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void popularGamesFromTheServerShowAsCardsWithTheirNames() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/api/tournament/v1/games")) {
                    return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                            + "{\"id\":\"g-1\",\"name\":\"Mobile Arena\",\"activeTournament\":2},"
                            + "{\"id\":\"g-2\",\"name\":\"Street Racer\",\"activeTournament\":1}]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        Servers.pointAppAt(server);

        TournamentActivity activity = Robolectric.buildActivity(TournamentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listPopularGame);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        Layouts.layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Mobile Arena", ((TextView) list.getChildAt(0).findViewById(R.id.textPopularGameName)).getText().toString());
        assertEquals("Street Racer", ((TextView) list.getChildAt(1).findViewById(R.id.textPopularGameName)).getText().toString());
        assertTrue("a card takes a share of the list's width", list.getChildAt(0).getWidth() > 0);
    }

    @Test
    public void aTapOnATournamentCardOpensItsDetail() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/api/tournament/v1/tournaments?")) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                        + "{\"name\":\"Cup Satu\",\"slug\":\"cup-satu\",\"isFree\":true,\"maximumParticipants\":16,\"availableSlot\":4},"
                        + "{\"name\":\"Cup Dua\",\"slug\":\"cup-dua\",\"isFree\":false,\"maximumParticipants\":8,\"availableSlot\":0}]}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);

        TournamentActivity activity = Robolectric.buildActivity(TournamentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listTournament);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        Layouts.layOut(root);
        TextView name = list.getChildAt(0).findViewById(R.id.textTournamentName);
        assertEquals("Cup Satu", name.getText().toString());

        // a finger on the card's name: the card takes the tap
        int[] at = new int[2];
        name.getLocationInWindow(at);
        float x = at[0] + name.getWidth() / 2f;
        float y = at[1] + name.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("cup-satu", detail.getStringExtra("id.co.obrolia.extra_tournament_slug"));
    }

    @Test
    public void theCalendarsTournamentsShowInTheCalendarNotInTheTournamentList() throws Exception {
        List<String> served = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().contains("/event-calendar")) return new MockResponse().setResponseCode(404);
                served.add(request.getPath());
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                        + "{\"name\":\"Cup Kalender\",\"slug\":\"cup-kalender\",\"isFree\":true,\"maximumParticipants\":16,\"availableSlot\":4}]}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);

        TournamentActivity activity = Robolectric.buildActivity(TournamentActivity.class).setup().get();
        activity.onRefresh();
        for (int i = 0; i < 100 && served.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, served.size());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.listTournament)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listTournamentCalendar).getVisibility());
    }

    @Test
    public void aRefreshOnTheOngoingTabAsksForTheUpcomingTournamentsOnce() throws Exception {
        List<String> statuses = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/api/tournament/v1/tournaments?")) return new MockResponse().setResponseCode(404);
                String status = request.getRequestUrl().queryParameter("status");
                if (status != null) statuses.add(status);
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                        + "{\"name\":\"Cup Satu\",\"slug\":\"cup-satu\",\"isFree\":true,\"maximumParticipants\":16,\"availableSlot\":4}]}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);

        TournamentActivity activity = Robolectric.buildActivity(TournamentActivity.class).setup().get();
        ((Chip) activity.findViewById(R.id.chipTournamentListOngoing)).setChecked(true);
        for (int i = 0; i < 100 && !statuses.contains("ongoing"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        statuses.clear();

        activity.onRefresh();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(Collections.singletonList("upcoming"), statuses);
        assertTrue(((Chip) activity.findViewById(R.id.chipTournamentListUpcoming)).isChecked());
    }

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

    @Test
    public void theActivePlayerCountShowsInItsOwnSlot() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String count = path.contains("/teammember/countActive") ? "128" : path.contains("/tournaments/count?") ? "7" : null;
                if (count == null) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"count\":\"" + count + "\"}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);

        ActivityController<TournamentActivity> controller = Robolectric.buildActivity(TournamentActivity.class).setup();
        TextView players = controller.get().findViewById(R.id.textTournamentHeaderActivePlayerCount);
        TextView tournaments = controller.get().findViewById(R.id.textTournamentHeaderActiveTournamentCount);
        for (int i = 0; i < 100 && !(players.getText().length() > 0 && tournaments.getText().length() > 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("128", players.getText().toString());
        assertEquals("7", tournaments.getText().toString());
        controller.pause().stop().destroy();
    }
}
