package id.co.obrolia.page.profile_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.peldavik.forum.ForumApplication;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.SignedIn;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The user's own profile as the forum's "my_profile" route opens it: the stored user in the header
 * and the posts, games and badges tabs. Opened from a friend page that was the user's own (the route
 * clears the task), going back opens the main screen. The badges page, its view gone while its load
 * runs, takes the late answer quietly and loads again when its view comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileV3ActivityTest {

    private static Intent routeToMyProfile(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        ForumApplication.Companion.getForumConfig().getAuthorizedListener().authorized(app, "my_profile", payload);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opened nothing", intent);
        assertEquals(ProfileV3Activity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsTheStoredUserAndItsThreeTabs() {
        SignedIn.user();
        ActivityController<ProfileV3Activity> controller =
                Robolectric.buildActivity(ProfileV3Activity.class, routeToMyProfile(null)).setup();
        ProfileV3Activity activity = controller.get();
        ShadowLooper.idleMainLooper();

        assertEquals("budigamer", ((TextView) activity.findViewById(R.id.tvUsername)).getText().toString());
        assertEquals("Budi Santoso", ((TextView) activity.findViewById(R.id.tvFullname)).getText().toString());
        assertEquals("Jakarta", ((TextView) activity.findViewById(R.id.tvCountry)).getText().toString());
        assertEquals("Mobile Legends every night", ((TextView) activity.findViewById(R.id.tvBio)).getText().toString());
        assertEquals("budigamer", ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());

        TabLayout tabs = activity.findViewById(R.id.tabProfile);
        assertEquals(3, tabs.getTabCount());
        assertEquals(ContentHelper.getTranslation("profile_v3_tab_title_post"), String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(ContentHelper.getTranslation("profile_v3_tab_title_games"), String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals(ContentHelper.getTranslation("profile_v3_tab_title_badges"), String.valueOf(tabs.getTabAt(2).getText()));
        controller.pause().stop().destroy();
    }

    @Test
    public void goesBackToTheMainScreenWhenTheRouteClearedTheTask() {
        SignedIn.user();
        Intent intent = routeToMyProfile("is_other_to_my_profile");
        assertTrue(intent.getBooleanExtra("is_other_to_my_profile", false));
        ProfileV3Activity activity = Robolectric.buildActivity(ProfileV3Activity.class, intent).setup().get();

        activity.onBackPressed();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertNotNull("back opened nothing", main);
        assertEquals(MainV3Activity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheUsersTwoGamesOnTheGamesTab() throws Exception {
        SignedIn.user();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/v1/user-game-info")) {
                    // as from a real server, the games come after the loading view's first frame
                    return new MockResponse().setBodyDelay(500, TimeUnit.MILLISECONDS).setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                            + game("g1", "Mobile Legends") + "," + game("g2", "PUBG Mobile") + "]}}");
                }
                return new MockResponse().setResponseCode(404).setBody("{\"status\":{\"code\":404,\"message\":\"Not found\"}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);
        ActivityController<ProfileV3Activity> controller =
                Robolectric.buildActivity(ProfileV3Activity.class, routeToMyProfile(null)).setup();
        ProfileV3Activity activity = controller.get();
        ((ViewPager2) activity.findViewById(R.id.vpProfile)).setCurrentItem(1, false);

        RecyclerView games = null;
        for (int i = 0; i < 100 && (games == null || games.getAdapter().getItemCount() < 2); i++) {
            Layouts.layOut(activity.getWindow().getDecorView());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            games = activity.findViewById(R.id.rvGames);
            Thread.sleep(100);
        }
        Layouts.layOut(activity.getWindow().getDecorView());
        assertEquals(2, games.getAdapter().getItemCount());
        assertTrue(games.isShown());
        assertEquals("Mobile Legends", ((TextView) games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvGameName)).getText().toString());
        assertEquals("PUBG Mobile", ((TextView) games.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvGameName)).getText().toString());
        controller.pause().stop().destroy();
        server.shutdown();
    }

    @Test
    public void theBadgesPageLeftDuringItsLoadLoadsAgainOnItsReturn() throws Exception {
        SignedIn.user();
        AtomicInteger badgeLoads = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/v1/user-badge-achievements")) {
                    badgeLoads.incrementAndGet();
                    return new MockResponse().setBodyDelay(500, TimeUnit.MILLISECONDS)
                            .setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":[]}}");
                }
                return new MockResponse().setResponseCode(404).setBody("{\"status\":{\"code\":404,\"message\":\"Not found\"}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ActivityController<ProfileV3Activity> controller =
                    Robolectric.buildActivity(ProfileV3Activity.class, routeToMyProfile(null)).setup();
            ProfileV3Activity activity = controller.get();
            FragmentManager fragments = activity.getSupportFragmentManager();
            for (int i = 0; i < 100 && badgeLoads.get() == 0; i++) {
                Layouts.layOut(activity.getWindow().getDecorView());
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            Fragment badges = fragments.findFragmentByTag("f2");
            fragments.beginTransaction().detach(badges).commitNow();
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            assertTrue("the late answer reached the gone view: " + crashes, crashes.isEmpty());

            fragments.beginTransaction().attach(badges).commitNow();
            for (int i = 0; i < 100 && badgeLoads.get() < 2; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals(2, badgeLoads.get());
            controller.pause().stop().destroy();
        } finally {
            RxJavaPlugins.reset();
            server.shutdown();
        }
    }

    private static String game(String id, String name) {
        return "{\"id\":\"" + id + "\",\"game\":{\"id\":\"" + id + "\",\"name\":\"" + name + "\"},"
                + "\"userGameInfoDetail\":{\"data\":[]}}";
    }
}
