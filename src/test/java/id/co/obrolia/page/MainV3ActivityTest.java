package id.co.obrolia.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peldavik.chat.app.ui.v2.fragments.LandingChatRoomV2Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.toast.BookmarkResultParser;
import app.feed.GameFeedFragment;
import app.home.presenter.HomeFragment;
import app.profile2.ProfileFragment;
import appupdate.AdDialogFragment;
import appupdate.AppUpdateDialog;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.NavigationV3Type;
import id.co.obrolia.constants.PopupType;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.presentation.page.top_up.landing.TopupV3ActivityTest;
import id.co.obrolia.model.notif_popup_v3.ContentPopupData;
import id.co.obrolia.model.notif_popup_v3.NotifPopupData;
import id.co.obrolia.model.notif_popup_v3.PopupData;
import id.co.obrolia.model.content_v3.version.ContentVersionData;
import id.co.obrolia.model.content_v3.version.ContentVersionListData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.Waiting;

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
 * The main screen: the tab each caller's extras name, the bottom bar's pages, the popup ad's kind;
 * and its version check: a version list whose newest entry is above this build's (225) shows the
 * update prompt, without its "no" button when this build's entry forces the update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MainV3ActivityTest {

    private static ContentVersionListData versions(boolean force, int latest) {
        List<ContentVersionData> list = new Gson().fromJson("[{\"versionCode\":225,\"forceUpdate\":" + force
                        + ",\"forceLogout\":0,\"Configuration\":{\"TopUpTabs\":{}}},{\"versionCode\":" + latest
                        + ",\"forceUpdate\":false,\"forceLogout\":0}]",
                new TypeToken<List<ContentVersionData>>() {}.getType());
        return new ContentVersionListData(list);
    }

    private static AppUpdateDialog prompt(MainV3Activity activity) {
        ShadowLooper.idleMainLooper();
        return (AppUpdateDialog) activity.getSupportFragmentManager().findFragmentByTag("update");
    }

    @Test
    public void aNewerForcedVersionShowsTheUpdatePromptWithoutItsNoButton() {
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class).setup();
        MainV3Activity activity = controller.get();
        activity.presenter.onSuccess(versions(true, 230));
        AppUpdateDialog dialog = prompt(activity);
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.btnNo).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void anOptionalUpdateKeepsTheNoButtonAndTheSameVersionPromptsNothing() {
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class).setup();
        MainV3Activity activity = controller.get();
        activity.presenter.onSuccess(versions(false, 225));
        assertNull(prompt(activity));
        activity.presenter.onSuccess(versions(false, 230));
        assertEquals(View.VISIBLE, prompt(activity).requireView().findViewById(R.id.btnNo).getVisibility());
        controller.pause().stop().destroy();
    }

    private static Intent main() {
        return new Intent(RuntimeEnvironment.getApplication(), MainV3Activity.class);
    }

    /** The page shown in frame_content (the other tabs' pages are kept hidden), after checking that the bar has selected its item. */
    private static Fragment page(MainV3Activity activity, int itemId) {
        ShadowLooper.idleMainLooper();
        assertEquals(itemId, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getSelectedItemId());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frame_content && !f.isHidden()) return f;
        }
        return null;
    }

    private static List<String> texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts(((android.view.ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    @Test
    public void eachCallersExtrasOpenTheTabTheyName() {
        ActivityController<MainV3Activity> login = Robolectric.buildActivity(MainV3Activity.class,
                main().putExtra("main_activity_extra_navigation", NavigationV3Type.HOME)).setup();
        assertTrue(page(login.get(), R.id.navigation_home) instanceof HomeFragment);
        login.pause().stop().destroy();

        ActivityController<MainV3Activity> account = Robolectric.buildActivity(MainV3Activity.class,
                main().putExtra("id.co.obrolia.extra_open_account", true)).setup();
        assertTrue(page(account.get(), R.id.navigation_profile) instanceof ProfileFragment);
        account.pause().stop().destroy();

        GameData game = new GameData();
        game.setSlug("mobile-legends");
        ActivityController<MainV3Activity> feed = Robolectric.buildActivity(MainV3Activity.class, main()
                .putExtra("id.co.obrolia.extra_open_game_feed", true).putExtra("id.co.obrolia.extra_game_data", game)).setup();
        Fragment gameFeed = page(feed.get(), R.id.navigation_game_feed);
        assertTrue(gameFeed instanceof GameFeedFragment);
        assertEquals("mobile-legends", ((GameData) gameFeed.requireArguments().getParcelable("id.co.obrolia.extra_game_data")).getSlug());

        // The chat route (PeldavikApplication.gotoLandingChatRoom(context, true)) reusing the open screen.
        feed.newIntent(main().putExtra("id.co.obrolia.extra_open_chat", true)
                .putExtra("id.co.obrolia.extra_open_chat_data", "tabPersonalChat"));
        Fragment chat = page(feed.get(), R.id.navigation_chat);
        assertTrue(chat instanceof LandingChatRoomV2Fragment);
        assertFalse(chat.requireArguments().getBoolean("id.co.obrolia.tab_chat_room"));
        feed.pause().stop().destroy();
    }

    @Test
    public void aTapOnEachBarItemShowsItsPage() {
        // As the launcher opens it: no extras, the home page.
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class, main()).setup();
        MainV3Activity activity = controller.get();
        assertTrue(page(activity, R.id.navigation_home) instanceof HomeFragment);
        assertEquals(List.of("Home", "Game feed", "Chat", "Profile"), texts(activity.findViewById(R.id.navigation), new ArrayList<>()));

        activity.findViewById(R.id.navigation_profile).performClick();
        assertTrue(texts(page(activity, R.id.navigation_profile).requireView(), new ArrayList<>()).contains("Sign in"));

        activity.findViewById(R.id.navigation_chat).performClick();
        Fragment chat = page(activity, R.id.navigation_chat);
        assertTrue(chat instanceof LandingChatRoomV2Fragment);
        // Signed out, the chat landing shows its no-login page, which offers the find-rooms screen.
        assertTrue(texts(chat.requireView(), new ArrayList<>()).contains("Find rooms"));

        activity.findViewById(R.id.navigation_game_feed).performClick();
        assertTrue(texts(page(activity, R.id.navigation_game_feed).requireView(), new ArrayList<>()).contains("Join a tournament"));

        activity.findViewById(R.id.navigation_home).performClick();
        assertTrue(page(activity, R.id.navigation_home) instanceof HomeFragment);
        controller.pause().stop().destroy();
    }

    private static String news(int page, int count, int perPage) {
        String items = "";
        for (int i = 1; i <= count; i++) {
            items += (i > 1 ? "," : "") + "{\"slug\":\"news-" + page + "-" + i + "\",\"title\":\"News " + page + "." + i
                    + "\",\"type\":\"article\",\"publishedDate\":\"2026-12-01 10:00:00\"}";
        }
        return "{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":[" + items + "],\"meta\":{\"pagination\":{\"total\":"
                + (perPage + 2) + ",\"count\":" + count + ",\"per_page\":" + perPage + ",\"current_page\":" + page + ",\"total_pages\":2}}}}";
    }

    @Test
    public void theGameFeedsNewsShowsViewMoreAfterItsFirstPageAndATapLoadsTheNext() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/api/content/v2/all")) return new MockResponse().setResponseCode(404);
                paths.add(request.getPath());
                return new MockResponse().setBody(request.getPath().contains("page=2") ? news(2, 2, 5) : news(1, 5, 5));
            }
        });
        server.start();
        Servers.pointAppAt(server);
        GameData game = new GameData();
        game.setGameId("g-ml");
        game.setSlug("mobile-legends");
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class, main()
                .putExtra("id.co.obrolia.extra_open_game_feed", true).putExtra("id.co.obrolia.extra_game_data", game)).setup();
        View feed = page(controller.get(), R.id.navigation_game_feed).requireView();
        RecyclerView list = feed.findViewById(R.id.listDailyUpdate);
        TextView more = feed.findViewById(R.id.textDailyUpdateMore);
        Waiting.await(() -> list.getAdapter().getItemCount() == 5 && more.isShown());
        assertTrue("the first page asks the game's news: " + paths, paths.size() == 1 && paths.get(0).contains("page=1"));
        assertTrue("the button shows after the first page", more.isShown());
        assertEquals("View more", more.getText().toString());

        feed.findViewById(R.id.viewDailyUpdateMoreButton).performClick();
        Waiting.await(() -> list.getAdapter().getItemCount() == 7);
        assertTrue("the tap asks the next page: " + paths, paths.size() == 2 && paths.get(1).contains("page=2"));
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue("the button stays, now to see all", more.isShown());
        assertEquals("View all", more.getText().toString());
        controller.pause().stop().destroy();
        server.shutdown();
    }

    private static NotifPopupData popup(PopupType type) {
        ContentPopupData content = new ContentPopupData();
        content.setTypePopup(type);
        PopupData popup = new PopupData();
        popup.setContent(content);
        NotifPopupData data = new NotifPopupData();
        data.setData(popup);
        return data;
    }

    @Test
    public void aPopupAdOpensTheAdDialogOfItsKindAndAnImagePopupNone() {
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class).setup();
        MainV3Activity activity = controller.get();
        activity.presenter.onSuccess(popup(PopupType.IMAGE));
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("popup"));

        activity.presenter.onSuccess(popup(PopupType.ZALLEDEX_320));
        ShadowLooper.idleMainLooper();
        AdDialogFragment dialog = (AdDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("popup");
        assertTrue(dialog.requireArguments().containsKey(BookmarkResultParser.Popup.getKey()));
        controller.pause().stop().destroy();
    }

    private static String feedGame(MainV3Activity activity) {
        GameData game = page(activity, R.id.navigation_game_feed).requireArguments().getParcelable("id.co.obrolia.extra_game_data");
        return game == null ? null : game.getSlug();
    }

    @Test
    public void theGameFeedTabShowsTheFirstFollowedGameUnlessTheCallerNamedOne() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                if (!request.getPath().contains("/gamefollowed/byuser")) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"games\":["
                        + "{\"id\":\"g-1\",\"slug\":\"arena\",\"name\":\"Mobile Arena\"},{\"id\":\"g-2\",\"slug\":\"racer\",\"name\":\"Racer\"}]}}");
            }
        });
        server.start();
        Servers.pointAppAt(server);

        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class,
                main().putExtra("id.co.obrolia.extra_open_game_feed", true)).setup();
        MainV3Activity activity = controller.get();
        for (int i = 0; i < 100 && !"arena".equals(feedGame(activity)); i++) Thread.sleep(30);
        assertEquals("arena", feedGame(activity));
        for (int i = 0; i < 100 && paths.stream().noneMatch(p -> p.contains("arena")); i++) Thread.sleep(30);
        assertTrue("the feed asks for the followed game's content: " + paths, paths.stream().anyMatch(p -> p.contains("arena")));

        GameData named = new GameData();
        named.setSlug("mobile-legends");
        controller.newIntent(main().putExtra("id.co.obrolia.extra_open_game_feed", true).putExtra("id.co.obrolia.extra_game_data", named));
        assertEquals("mobile-legends", feedGame(activity));
        // a later chat route and a tap on the bar's game feed no longer carry the earlier caller's game
        controller.newIntent(main().putExtra("id.co.obrolia.extra_open_chat", true));
        page(activity, R.id.navigation_chat);
        activity.findViewById(R.id.navigation_game_feed).performClick();
        assertEquals("arena", feedGame(activity));
        controller.pause().stop().destroy();
        server.shutdown();
    }

    @Test
    public void aFollowedGameThatArrivesWhileTheScreenIsStoppedShowsWhenItComesBack() {
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class,
                main().putExtra("id.co.obrolia.extra_open_game_feed", true)).setup();
        MainV3Activity activity = controller.get();
        page(activity, R.id.navigation_game_feed);
        controller.pause().stop();
        GameData game = new GameData();
        game.setSlug("arena");
        activity.showGame(game);
        controller.start().resume();
        assertEquals("arena", feedGame(activity));
        controller.pause().stop().destroy();
    }

    @Test
    public void aRunningFlashSaleShowsOnTheGameFeed() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        Servers.pointAppAt(server);
        GameData game = new GameData();
        game.setSlug("mobile-legends");
        ActivityController<MainV3Activity> controller = Robolectric.buildActivity(MainV3Activity.class, main()
                .putExtra("id.co.obrolia.extra_open_game_feed", true).putExtra("id.co.obrolia.extra_game_data", game)).setup();
        GameFeedFragment feed = (GameFeedFragment) page(controller.get(), R.id.navigation_game_feed);
        // the feed's own flash sale request (3 s after it opens) fails first
        for (int i = 0; i < 100 && paths.stream().noneMatch(p -> p.contains("limited_offer")); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        feed.showLimitedOfferBanner(TopupV3ActivityTest.runningSale());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, feed.requireView().findViewById(R.id.containerFlashSale).getVisibility());
        controller.pause().stop().destroy();
        server.shutdown();
    }
}
