package id.co.obrolia.presentation.page.tournament.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gamelist.GameSelectedEvent;
import app.tournament.create2.TournamentCreateFragment;
import app.tournament.create2.TournamentDetails;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.domain.model.entity.bracket.bracket.BracketTypeData;
import id.co.obrolia.domain.model.entity.game.game.GameData;
import id.co.obrolia.domain.model.entity.platform.PlatformData;
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.SignedIn;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Tournament create: the screen opens on step one (the info form); "next" with the form empty is
 * refused by the step-one presenter, which names the missing tournament name, and the screen stays
 * on step one. The games that the platforms list serves show as cards, and a tap on a card chooses its game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TournamentCreateActivityTest {

    @Test
    public void nextWithoutANameWarnsAndStaysOnStepOne() {
        TournamentCreateActivity activity =
                Robolectric.buildActivity(TournamentCreateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof TournamentCreateFragment);

        activity.findViewById(R.id.button_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage))
                .getText().toString();
        assertEquals(String.format(
                ContentHelper.getTranslation("label_tournament_save_tournament_info_failure_template"),
                ContentHelper.getTranslation("label_field_name_cannot_empty")), toast);
        assertEquals(1, activity.getStep());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof TournamentCreateFragment);
    }

    @Test
    public void stepTwoKeptOverARotationOpensAgainAfterGoingBack() {
        ActivityController<TournamentCreateActivity> controller =
                Robolectric.buildActivity(TournamentCreateActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().post(new GameSelectedEvent(true, new GameData("", "", "", "Mobile Arena", "g1",
                new PlatformData("p1", "Mobile"), new BracketTypeData(false, true, false, false))));
        Date start = new Date();
        Date end = new Date(start.getTime() + 86_400_000L);
        EventBus.getDefault().post(new TournamentDetails("cup-baru", TournamentTypeData.ONLINE, start, end));
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TournamentCreateActivity activity = controller.get();
        assertEquals(2, activity.getStep());
        assertEquals("cup-baru", activity.getSlug());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof app.tournament.edit.TournamentCreateFragment);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getStep());
        EventBus.getDefault().post(new TournamentDetails("cup-baru", TournamentTypeData.ONLINE, start, end));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof app.tournament.edit.TournamentCreateFragment);
        controller.pause().stop().destroy();
    }

    @Test
    public void aTapOnAGameCardChoosesItsGame() throws Exception {
        SignedIn.user();
        String game = "{\"id\":\"%s\",\"name\":\"%s\",\"orderNumber\":1,\"bracketTypes\":{\"single\":true},"
                + "\"platforms\":{\"id\":\"p1\",\"name\":\"Mobile\"}}";
        String platforms = "{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":[{\"id\":\"p1\",\"name\":\"Mobile\","
                + "\"games\":{\"data\":[" + String.format(game, "g1", "Mobile Arena") + "," + String.format(game, "g2", "Street Racer") + "]}}]}}";
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith("/api/tournament/v2/platforms")
                        ? new MockResponse().setBody(platforms) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        try {
            Servers.pointAppAt(server);
            TournamentCreateActivity activity =
                    Robolectric.buildActivity(TournamentCreateActivity.class).setup().get();
            RecyclerView games = activity.findViewById(R.id.list_game);
            for (int i = 0; i < 100 && games.getAdapter().getItemCount() < 2; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            View root = activity.getWindow().getDecorView();
            Layouts.layOut(root);
            TextView name = games.getChildAt(0).findViewById(R.id.text_name);
            assertEquals("Mobile Arena", name.getText().toString());

            // a finger on the card's name: the card takes the tap
            int[] at = new int[2];
            name.getLocationInWindow(at);
            float x = at[0] + name.getWidth() / 2f;
            float y = at[1] + name.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("Mobile Arena", activity.getGame().getName());
        } finally {
            server.shutdown();
        }
    }
}
