package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.peldavik.chat.app.ui.v2.fragments.LandingChatRoomV2Fragment;
import com.peldavik.chat.app.ui.v2.fragments.PersonalChatV2FragmentTest;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.activities.ChatRoomActivity;
import com.peldavik.chat.app.ui.v2.fragments.ChatRoomsV2FragmentTest;
import com.peldavik.chat.app.ui.v2.fragments.EmptyChatRoomV2Fragment;
import com.peldavik.commons.data.local.cache.AuthCache;
import com.peldavik.sdk.chat.core.PeldavikCore;

import app.feed.GameFeedFragment;
import app.home.presenter.HomeFragment;
import app.profile2.ProfileFragment;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.profile.general.activity.LogOutActivity;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.testing.AndroidKeyStore;
import id.co.obrolia.testing.ChatApi;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.SignedIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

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
 * A user signs in with email and password from the Profile tab (the app's sign-in servers on a mock server), then
 * opens the Chat tab: the chat and the forum read the session the sign-in stored, the chat signs in to its server and
 * lists the user's rooms, and a tapped room opens; after log out the Chat tab shows its signed-out page. Moving between
 * the tabs with the rooms and personal chats loaded crashes nothing, and each tab shows its kept page again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class EmailSignInChatTest {

    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"ok\"},\"data\":" + data + "}");
    }

    /** The sign-in servers: the realm's authenticate and authorize, the token and the profiles. */
    private static MockResponse app(RecordedRequest request) {
        String path = request.getPath();
        if (path.contains("/realms/tsel/authenticate")) return new MockResponse().setBody("{\"tokenId\":\"sso-1\"}");
        if (path.contains("/realms/tsel/authorize")) return new MockResponse().setBody("{\"location\":\"https://app.example/cb?code=c1\"}");
        if (path.contains("/user/get-access")) {
            String claims = Base64.encodeToString("{\"sub\":\"u9\",\"exp\":4102444800}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return ok("{\"access_token\":\"access-9\",\"refresh_token\":\"refresh-9\",\"id_token\":\"eyJhbGciOiJub25lIn0." + claims
                    + ".c2ln\",\"expires_in\":3600,\"token_type\":\"Bearer\"}");
        }
        if (path.contains("/profile/get")) return ok("{\"username\":\"budigamer\",\"fullname\":\"Budi Santoso\",\"email\":\"budi@mail.example\"}");
        if (path.contains("/profiles/me")) return new MockResponse().setBody("{\"_id\":\"c9\"}");
        System.out.println("sign-in test: unanswered " + request.getMethod() + " " + path);
        return new MockResponse().setResponseCode(404);
    }

    private static String servedRoom(int id, String name) {
        return "{\"rooms_id\":" + id + ",\"name\":\"" + name + "\",\"creator\":{\"users_id\":9,\"username\":\"budigamer\"},"
                + "\"game\":\"MLBB\",\"avatar\":\"\",\"unread_count\":0,\"is_public\":true,\"participant_total\":13,\"platform\":\"Android\"}";
    }

    private static MockResponse chat(RecordedRequest request) {
        String path = request.getPath();
        if (path.endsWith("/peldavik/auth")) return ChatRoomsV2FragmentTest.signedIn("budi@chat.example", "Budi Santoso");
        if (path.contains("/rooms/me")) {
            return new MockResponse().setBody(path.contains("page=1") ? "{\"data\":{\"last_page\":1,\"data\":[{\"rooms_id\":41,"
                    + "\"name\":\"Mabar Malam\",\"creator\":{\"users_id\":9,\"username\":\"budigamer\"},\"game\":\"MLBB\","
                    + "\"avatar\":\"\",\"unread_count\":0,\"is_public\":true,\"participant_total\":13,\"platform\":\"Android\"}]}}"
                    : "{\"data\":{\"last_page\":1,\"data\":[]}}");
        }
        if (path.endsWith("/rooms/41")) {
            return new MockResponse().setBody("{\"data\":{\"rooms_id\":41,\"name\":\"Mabar Malam\",\"unique_id\":\"u41\","
                    + "\"is_participant\":true,\"is_banned\":false,\"is_suspended\":false,\"participant_count\":13}}");
        }
        System.out.println("sign-in test: chat unanswered " + request.getMethod() + " " + path);
        return new MockResponse().setResponseCode(404);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Signs in with email and password from the Profile tab; gives the screen the sign-in opens. */
    private static Intent signIn(Intent main) throws InterruptedException {
        ActivityController<MainV3Activity> profile = Robolectric.buildActivity(MainV3Activity.class,
                new Intent(main).putExtra("id.co.obrolia.extra_open_account", true)).setup();
        profile.get().findViewById(R.id.btnLogin).performClick();
        Intent opened = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        login.findViewById(R.id.btnEmail).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.edtEmail)).setText("budi@mail.example");
        login.findViewById(R.id.btnLogin).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.edtPassword)).setText("rahasia9");
        login.findViewById(R.id.btnContinue).performClick();
        waitFor(login::isFinishing);
        assertTrue("signed in", login.isFinishing());
        profile.pause().stop().destroy();
        return shadowOf(login).getNextStartedActivity();
    }

    /** The page the main screen shows in frame_content (the other tabs' pages are kept hidden). */
    private static Fragment shownPage(MainV3Activity activity) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frame_content && !f.isHidden()) return f;
        }
        return null;
    }

    /** Taps a bottom bar item and gives the page then shown, after checking that nothing crashed. */
    private static Fragment tap(MainV3Activity activity, int itemId, List<Throwable> crashes) throws InterruptedException {
        activity.findViewById(itemId).performClick();
        settle();
        assertEquals(List.of(), crashes);
        return shownPage(activity);
    }

    private static List<String> shownTexts(MainV3Activity activity) {
        List<String> shown = new ArrayList<>();
        Layouts.layOut(activity.getWindow().getDecorView());
        texts(activity.getWindow().getDecorView(), shown);
        return shown;
    }

    @Test
    public void movingBetweenTheTabsWithTheChatRoomsAndPersonalChatsLoadedKeepsEachPage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return app(request);
            }
        });
        server.start();
        Servers.pointAppAt(server);
        AndroidKeyStore.install();
        PeldavikCore.clearUser();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try (ChatApi api = new ChatApi(request -> request.getPath().contains("/rooms/me") && request.getPath().contains("page=1")
                ? new MockResponse().setBody("{\"data\":{\"last_page\":1,\"data\":[" + servedRoom(41, "Mabar Malam") + ","
                        + servedRoom(42, "Push Rank") + "]}}")
                : chat(request))) {
            ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class,
                    signIn(new Intent(RuntimeEnvironment.getApplication(), MainV3Activity.class))).setup();
            MainV3Activity tab = controller.get();
            Fragment home = shownPage(tab);
            assertTrue(home instanceof HomeFragment);
            PeldavikCore.getDataStore().addOrUpdate(PersonalChatV2FragmentTest.personal(1, "Ana", "Halo"));
            PeldavikCore.getDataStore().addOrUpdate(PersonalChatV2FragmentTest.personal(2, "Rina", "Mabar yuk"));

            assertTrue(tap(tab, R.id.navigation_chat, crashes) instanceof LandingChatRoomV2Fragment);
            List<String> rooms = List.of("Mabar Malam", "Push Rank");
            waitFor(() -> shownTexts(tab).containsAll(rooms));
            assertTrue(shownTexts(tab).toString(), shownTexts(tab).containsAll(rooms));
            Fragment chat = shownPage(tab);

            assertSame(home, tap(tab, R.id.navigation_home, crashes)); // kept, not loaded again
            assertTrue(tap(tab, R.id.navigation_profile, crashes) instanceof ProfileFragment);
            assertTrue(shownTexts(tab).toString(), shownTexts(tab).contains("Log out")); // the signed-in profile page
            assertSame(chat, tap(tab, R.id.navigation_chat, crashes));
            assertTrue(shownTexts(tab).toString(), shownTexts(tab).containsAll(rooms));

            ((TabLayout) tab.findViewById(com.peldavik.chat.R.id.tl_chat_room)).getTabAt(1).select(); // the Personal tab
            List<String> personal = List.of("Ana", "Rina");
            waitFor(() -> shownTexts(tab).containsAll(personal));
            assertTrue(shownTexts(tab).toString(), shownTexts(tab).containsAll(personal));
            assertTrue(tap(tab, R.id.navigation_game_feed, crashes) instanceof GameFeedFragment);
            tap(tab, R.id.navigation_home, crashes);
            tap(tab, R.id.navigation_chat, crashes);
            assertTrue(shownTexts(tab).toString(), shownTexts(tab).containsAll(personal));
            ((TabLayout) tab.findViewById(com.peldavik.chat.R.id.tl_chat_room)).getTabAt(0).select();
            tap(tab, R.id.navigation_profile, crashes);
            tap(tab, R.id.navigation_chat, crashes);
            assertTrue(shownTexts(tab).toString(), shownTexts(tab).containsAll(rooms));
            controller.pause().stop().destroy();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            SignedIn.out();
            PeldavikCore.clearUser();
            server.shutdown();
        }
    }

    @Test
    public void anEmailSignInFromTheProfileTabListsTheChatRoomsAndOneOpens() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return app(request);
            }
        });
        server.start();
        Servers.pointAppAt(server);
        AndroidKeyStore.install();
        PeldavikCore.clearUser();
        try (ChatApi api = new ChatApi(EmailSignInChatTest::chat)) {
            Intent main = new Intent(RuntimeEnvironment.getApplication(), MainV3Activity.class);
            signIn(main);
            assertEquals("access-9", UserData.Companion.getInstance().getDGAccessToken());
            assertEquals("access-9", AuthCache.INSTANCE.getAccessToken());

            MainV3Activity tab = Robolectric.buildActivity(MainV3Activity.class,
                    new Intent(main).putExtra("id.co.obrolia.extra_open_chat", true)).setup().get();
            List<String> shown = new ArrayList<>();
            waitFor(() -> {
                shown.clear();
                Layouts.layOut(tab.getWindow().getDecorView());
                texts(tab.getWindow().getDecorView(), shown);
                return shown.contains("Mabar Malam");
            });
            assertTrue(shown.toString(), shown.contains("Mabar Malam"));
            RecyclerView rooms = tab.findViewById(com.peldavik.chat.R.id.rv_chat_room);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            rooms.getChildAt(0).performClick();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(ChatRoomActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

            Robolectric.buildActivity(LogOutActivity.class).setup(); // the Profile tab's log out
            ShadowLooper.idleMainLooper();
            assertEquals("", UserData.Companion.getInstance().getDGAccessToken());
            assertEquals("", AuthCache.INSTANCE.getAccessToken());
            MainV3Activity signedOut = Robolectric.buildActivity(MainV3Activity.class,
                    new Intent(main).putExtra("id.co.obrolia.extra_open_chat", true)).setup().get();
            Fragment landing = signedOut.getSupportFragmentManager().findFragmentById(R.id.frame_content);
            waitFor(() -> landing.getChildFragmentManager().findFragmentById(com.peldavik.chat.R.id.fl_chat_room_container) != null);
            Fragment page = landing.getChildFragmentManager().findFragmentById(com.peldavik.chat.R.id.fl_chat_room_container);
            assertEquals(EmptyChatRoomV2Fragment.ARG_EMPTY_STATE_NO_LOGIN, page.requireArguments().getInt("empty_state"));
        } finally {
            PeldavikCore.clearUser();
            server.shutdown();
        }
    }
}
