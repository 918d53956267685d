package app.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.peldavik.chat.ChatCore;
import com.peldavik.chat.app.infrastructures.di.components.AppComponent;
import com.peldavik.chat.app.ui.v2.activities.TeaserJoinActivity;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;
import id.co.obrolia.page.news_update_v3.NewsUpdateActivity;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/**
 * The home page opened from the main screen, with every server it asks (the app's APIs and the chat's)
 * on a mock server: each section its code loads shows the server's two items, and their pictures are
 * fetched from the addresses the items carry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class HomeFragmentServerTest {
    private static final String OK = "{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":";
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);

    private final MockWebServer server = new MockWebServer();
    private final Set<String> paths = ConcurrentHashMap.newKeySet();
    private ActivityController<MainV3Activity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.shutdown();
        AppComponent.Companion.getComponent().inject(ChatCore.INSTANCE); // the chat's rooms back on its own servers
    }

    private String image(String name) {
        return server.url("/img/" + name + ".png").toString();
    }

    private String articles(String section) {
        String items = "";
        for (int i = 1; i <= 2; i++) {
            items += (i > 1 ? "," : "") + "{\"slug\":\"" + section + "-" + i + "\",\"title\":\"" + section + " " + i
                    + "\",\"type\":\"article\",\"publishedDate\":\"2026-12-01 10:00:00\",\"image\":\"" + image(section + i)
                    + "\",\"category\":{\"slug\":\"esports\",\"translation\":{\"name\":\"Esports\"}}}";
        }
        return OK + "{\"data\":[" + items + "],\"meta\":{\"pagination\":{\"total\":2,\"count\":2,\"per_page\":5,"
                + "\"current_page\":1,\"total_pages\":1}}}}";
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath();
        paths.add(path.replaceAll("\\?.*", ""));
        String body = null;
        if (path.startsWith("/img/")) return new MockResponse().setBody(new Buffer().write(PNG)).setHeader("Content-Type", "image/png");
        if (path.contains("pageName=superapp_menu_mobile")) {
            body = OK + "{\"data\":[{\"key\":\"topup_menu\",\"contents\":\"{\\\"order\\\":1,\\\"isShow\\\":true,\\\"isMaintenance\\\":false,"
                    + "\\\"label\\\":\\\"Top up\\\",\\\"icon\\\":\\\"" + image("menu1") + "\\\"}\"},"
                    + "{\"key\":\"news_update_menu\",\"contents\":\"{\\\"order\\\":2,\\\"isShow\\\":true,\\\"isMaintenance\\\":false,"
                    + "\\\"label\\\":\\\"News\\\",\\\"icon\\\":\\\"" + image("menu2") + "\\\"}\"}]}}";
        } else if (path.contains("promotion_card")) {
            body = OK + "{\"data\":[{\"id\":\"1\",\"mobileImage\":\"" + image("promo1") + "\"},{\"id\":\"2\",\"mobileImage\":\""
                    + image("promo2") + "\"}]}}";
        } else if (path.contains("discover_top_section")) {
            body = articles("highlight");
        } else if (path.startsWith("/api/content/v2/all")) {
            body = articles("news");
        } else if (path.contains("tournament")) {
            String items = "";
            for (int i = 1; i <= 2; i++) {
                items += (i > 1 ? "," : "") + "{\"name\":\"Cup " + i + "\",\"slug\":\"cup-" + i + "\",\"isFree\":true,"
                        + "\"maximumParticipants\":16,\"availableSlot\":4,\"banner\":\"" + image("cup" + i) + "\","
                        + "\"games\":{\"name\":\"Mobile Legends\",\"logo\":\"" + image("game" + i) + "\"}}";
            }
            body = OK + "{\"data\":[" + items + "]}}";
        } else if (path.contains("/v2/rooms")) {
            String items = "";
            for (int i = 1; i <= 2; i++) {
                items += (i > 1 ? "," : "") + "{\"rooms_id\":" + i + ",\"name\":\"Official " + i + "\",\"creator\":{\"users_id\":1,"
                        + "\"fullname\":\"Admin\",\"dg_users_id\":\"d1\",\"peldavik_users_id\":\"p1\"},\"game\":\"ml\",\"avatar\":\""
                        + image("room" + i) + "\",\"is_official\":true,\"is_public\":true,\"participant_total\":10,\"platform\":\"mobile\"}";
            }
            body = "{\"data\":{\"data\":[" + items + "],\"last_page\":1,\"total\":2}}";
        } else if (path.contains("dg-verse")) {
            body = OK + "{\"id\":1,\"name\":\"Verse\",\"image\":\"" + image("verse") + "\",\"isActive\":\"1\",\"url\":\"https://verse.example/\"}}";
        } else if (path.contains("product")) {
            String items = "";
            for (int i = 1; i <= 2; i++) {
                items += (i > 1 ? "," : "") + "{\"id\":\"" + i + "\",\"slug\":\"game-" + i + "\",\"name\":\"Game " + i
                        + "\",\"productType\":\"non-telco\",\"criteriaItemCount\":3,\"image\":\"" + image("logo" + i)
                        + "\",\"imageBanner\":\"" + image("banner" + i) + "\"}";
            }
            body = OK + "{\"data\":[" + items + "]},\"meta\":{\"pagination\":{\"total\":2,\"count\":2,\"per_page\":20,"
                    + "\"current_page\":1,\"total_pages\":1}}}";
        }
        if (body == null) {
            System.out.println("home test: unanswered " + path);
            return new MockResponse().setResponseCode(404).setBody("{\"status\":{\"code\":404,\"message\":\"none\"}}");
        }
        return new MockResponse().setBody(body);
    }

    private void await(View root, BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Layouts.layOut(root);
            Thread.sleep(20);
        }
    }

    private static Intent opened(MainV3Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int count(View list) {
        RecyclerView.Adapter<?> adapter = list instanceof ViewPager2 ? ((ViewPager2) list).getAdapter() : ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void eachSectionShowsTheServersTwoItemsWithTheirPictures() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start();
        Servers.pointAppAt(server);
        AppComponent chat = AppComponent.Companion.getComponent();
        Servers.pointAllAt(chat, server);
        chat.inject(ChatCore.INSTANCE);

        controller = Robolectric.buildActivity(MainV3Activity.class).setup();
        MainV3Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        View menu = activity.findViewById(R.id.rv_home_menu);
        ViewPager2 slider = activity.findViewById(R.id.sliderHighlightSectionBanner);
        View news = activity.findViewById(R.id.listDailyUpdate);
        View products = activity.findViewById(R.id.rvTopup);
        View tournaments = activity.findViewById(R.id.listTournament);
        RecyclerView rooms = activity.findViewById(R.id.rv_rooms);
        View fab = activity.findViewById(R.id.fab_dg_verse);
        await(root, () -> count(menu) == 2 && count(slider) == 4 && count(news) == 2 && count(products) == 2
                && count(tournaments) == 3 && count(rooms) == 2 && fab.getVisibility() == View.VISIBLE, 20_000);

        assertEquals(2, count(menu));
        assertEquals("News", ((TextView) ((RecyclerView) menu).getChildAt(1).findViewById(R.id.tv_menu_home)).getText().toString());
        assertEquals("promotion banners, then the news highlights", 4, count(slider));
        assertEquals(2, count(news));
        assertEquals("news 1", ((TextView) ((RecyclerView) news).getChildAt(0).findViewById(R.id.textNewsUpdateTitleBig)).getText().toString());
        assertEquals(2, count(products));
        assertEquals("two tournaments and the view-all card", 3, count(tournaments));
        assertEquals("Cup 1", ((TextView) ((RecyclerView) tournaments).getChildAt(0).findViewById(R.id.textTournamentName)).getText().toString());
        assertEquals(2, count(rooms));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutOfficialRoom).getVisibility());
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_home_welcome_user).getVisibility());

        Set<String> pictures = new java.util.TreeSet<>();
        for (String name : new String[]{"menu", "promo", "highlight", "news", "logo", "banner", "cup", "room"}) {
            pictures.add("/img/" + name + "1.png");
            pictures.add("/img/" + name + "2.png");
        }
        pictures.add("/img/verse.png");
        for (int page = 1; page < 4; page++) { // the slider binds the page it shows
            slider.setCurrentItem(page, false);
            await(root, () -> false, 300);
        }
        rooms.scrollToPosition(1);
        await(root, () -> paths.containsAll(pictures), 20_000);
        for (String picture : pictures) assertTrue(picture + " in " + paths, paths.contains(picture));
        ImageView logo = ((RecyclerView) products).getChildAt(0).findViewById(R.id.ivVoucherLogo);
        assertNotNull(logo.getDrawable());

        // Each section's taps open what its code names.
        ((RecyclerView) menu).getChildAt(1).performClick();
        assertEquals(NewsUpdateActivity.class.getName(), opened(activity).getComponent().getClassName());
        ((RecyclerView) news).getChildAt(0).performClick();
        assertEquals("news-1", opened(activity).getStringExtra("id.co.obrolia.extra_slug"));
        activity.findViewById(R.id.viewDailyUpdateMoreButton).performClick();
        assertEquals(NewsUpdateActivity.class.getName(), opened(activity).getComponent().getClassName());
        ((RecyclerView) slider.getChildAt(0)).findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("highlight-2", opened(activity).getStringExtra("id.co.obrolia.extra_slug"));
        ((RecyclerView) tournaments).getChildAt(0).findViewById(R.id.cardTournament).performClick();
        Intent tournament = opened(activity);
        assertEquals(TournamentDetailActivity.class.getName(), tournament.getComponent().getClassName());
        assertEquals("cup-1", tournament.getStringExtra("id.co.obrolia.extra_tournament_slug"));
        fab.performClick();
        assertEquals("https://verse.example/", opened(activity).getStringExtra("id.co.obrolia.extra_url"));
        rooms.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("an official room the user hasn't joined opens the chat's join page",
                TeaserJoinActivity.class.getName(), opened(activity).getComponent().getClassName());
    }
}
