package id.co.obrolia.page.filter_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.SortType;
import id.co.obrolia.model.genre_v3.GenreData;
import id.co.obrolia.page.filter_v3.genre.FilterGenreActivity;
import id.co.obrolia.constants.GameType;
import id.co.obrolia.constants.PlatformType;
import id.co.obrolia.model.base.PaginationData;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.model.platform_v3.PlatformData;
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData;
import id.co.obrolia.model.tournament_v3.region_v3.RegionData;
import id.co.obrolia.page.filter_v3.category.FilterCategoryActivity;
import id.co.obrolia.page.filter_v3.game.FilterGameActivity;
import id.co.obrolia.page.filter_v3.platform.FilterPlatformActivity;
import id.co.obrolia.page.filter_v3.region.FilterRegionActivity;
import java.util.ArrayList;
import id.co.obrolia.page.filter_v3.sort_by.FilterSortByActivity;

import id.co.obrolia.testing.Servers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;

/**
 * The one-choice filter screens: each lists its choices with the caller's choice ticked, a tap on
 * another choice turns Apply on, and Apply hands the new choice back under the key it came in with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FilterV3ActivitiesTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Waits (a few seconds at most) for the failed request's answer to reach the screen. */
    private static void waitFor(java.util.function.BooleanSupplier shown) {
        for (int i = 0; i < 50 && !shown.getAsBoolean(); i++) {
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
            ShadowLooper.idleMainLooper();
        }
    }

    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.listFilter);
        Layouts.layOut(list);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the ticks' fade animations end
        return list;
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.textFilterName)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private static boolean ticked(View row) {
        return row.findViewById(R.id.imageFilterCheck).getVisibility() == View.VISIBLE;
    }

    @Test
    public void sortFromTheGameFeedOffersPopularityAndReturnsTheNewChoice() {
        // as the game feed opens it: its current sort, popularity allowed
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterSortByActivity.class)
                .putExtra("id.co.obrolia.extra_sort_data", SortType.POPULARITY)
                .putExtra("id.co.obrolia.extra_is_popularity", true);
        FilterSortByActivity activity = Robolectric.buildActivity(FilterSortByActivity.class, intent).setup().get();
        RecyclerView list = laidOut(activity);
        assertEquals(3, list.getAdapter().getItemCount()); // popularity, A-Z, Z-A: no newest/oldest
        View apply = activity.findViewById(R.id.buttonFilterApply);
        assertFalse(apply.isEnabled());

        row(list, "A-Z").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(apply.isEnabled());
        apply.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(SortType.A_Z, shadowOf(activity).getResultIntent().getSerializableExtra("id.co.obrolia.extra_sort_data"));
    }

    @Test
    public void genreTicksTheCallersGenreAndReturnsTheTappedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterGenreActivity.class)
                .putExtra("id.co.obrolia.extra_genre_data", new GenreData("5", "RPG", true, 100));
        FilterGenreActivity activity = Robolectric.buildActivity(FilterGenreActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // no server here: the load fails and offers a retry
        TextView message = activity.findViewById(R.id.textFilterEmpty);
        waitFor(() -> message.getText().length() > 0);
        assertEquals(activity.getString(R.string.error_something_tap_to_retry), message.getText().toString());

        activity.showGenres(Arrays.asList(new GenreData("5", "RPG", false, 100), new GenreData("7", "Racing", false, 100)));
        RecyclerView list = laidOut(activity);
        assertTrue(ticked(row(list, "RPG")));
        assertFalse(ticked(row(list, "Racing")));

        row(list, "Racing").performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.buttonFilterApply).performClick();
        ShadowLooper.idleMainLooper();
        GenreData back = shadowOf(activity).getResultIntent().getParcelableExtra("id.co.obrolia.extra_genre_data");
        assertEquals("7", back.getGenreId());
    }

    private static <T extends Activity> T apply(T activity, View row) {
        row.performClick();
        ShadowLooper.idleMainLooper();
        View apply = activity.findViewById(R.id.buttonFilterApply);
        assertTrue(apply.isEnabled());
        apply.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return activity;
    }

    @Test
    public void platformFromTheTournamentSearchReturnsTheTappedPlatform() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterPlatformActivity.class)
                .putExtra("id.co.obrolia.extra_platform_type", PlatformType.TOURNAMENT)
                .putExtra("id.co.obrolia.extra_platform_data", new PlatformData("1", "Mobile", true, 100));
        FilterPlatformActivity activity = Robolectric.buildActivity(FilterPlatformActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        activity.showPlatforms(Arrays.asList(new PlatformData("1", "Mobile", false, 100), new PlatformData("2", "PC", false, 100)));
        RecyclerView list = laidOut(activity);
        assertTrue(ticked(row(list, "Mobile")));
        apply(activity, row(list, "PC"));
        PlatformData back = shadowOf(activity).getResultIntent().getParcelableExtra("id.co.obrolia.extra_platform_data");
        assertEquals("2", back.getPlatformId());
    }

    @Test
    public void platformFromTheGameCatalogueShowsTheServersPlatforms() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                + "{\"id\":\"1\",\"name\":\"Mobile\"},{\"id\":\"2\",\"name\":\"PC\"}]}}"));
        server.start();
        Servers.pointAppAt(server);
        // as the game catalogue opens it, with no platform chosen yet
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterPlatformActivity.class)
                .putExtra("id.co.obrolia.extra_platform_type", PlatformType.GAME)
                .putExtra("id.co.obrolia.extra_platform_data", (PlatformData) null);
        FilterPlatformActivity activity = Robolectric.buildActivity(FilterPlatformActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.listFilter);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getVisibility() == View.VISIBLE);
        assertEquals("/api/game/v1/platform", server.takeRequest().getPath());

        Layouts.layOut(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the ticks' fade animations end
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue("the list has room on the screen", list.getHeight() > 0);
        assertFalse(ticked(row(list, "Mobile")));
        assertFalse(ticked(row(list, "PC")));
    }

    @Test
    public void gameFromTheArticleSearchReturnsTheTappedGame() {
        GameData arena = new GameData();
        arena.setGameId("g-1");
        arena.setName("Mobile Arena");
        GameData racer = new GameData();
        racer.setGameId("g-2");
        racer.setName("Street Racer");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterGameActivity.class)
                .putExtra("id.co.obrolia.extra_game_type", GameType.GAME)
                .putExtra("id.co.obrolia.extra_game_data", arena);
        FilterGameActivity activity = Robolectric.buildActivity(FilterGameActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        activity.showGames(Arrays.asList(arena, racer));
        RecyclerView list = laidOut(activity);
        assertTrue(ticked(row(list, "Mobile Arena")));
        apply(activity, row(list, "Street Racer"));
        GameData back = shadowOf(activity).getResultIntent().getParcelableExtra("id.co.obrolia.extra_game_data");
        assertEquals("g-2", back.getGameId());
    }

    @Test
    public void categoryReturnsTheTappedTopic() {
        FilterCategoryActivity activity = Robolectric.buildActivity(FilterCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilterCategoryActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        activity.showTopics(Arrays.asList(new NewsUpdateTopicData("1", "esports", "Esports", null, false, 100),
                new NewsUpdateTopicData("2", "guides", "Guides", null, false, 100)));
        apply(activity, row(laidOut(activity), "Guides"));
        NewsUpdateTopicData back = shadowOf(activity).getResultIntent().getParcelableExtra("id.co.obrolia.extra_category_data");
        assertEquals("guides", back.getSlug());
    }

    @Test
    public void aRequiredRegionCannotBeClearedButCanBeChanged() {
        // as the teammate location setting opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterRegionActivity.class)
                .putExtra("id.co.obrolia.extra_region_data", new RegionData("31", null, false, 100))
                .putExtra("id.co.obrolia.extra_open_from_data", "IxdeMexSettingLocationActivity")
                .putExtra("id.co.obrolia.extra_required_data", true);
        FilterRegionActivity activity = Robolectric.buildActivity(FilterRegionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        PaginationData paging = new PaginationData();
        paging.setCurrentPage(1);
        paging.setTotalPages(1);
        activity.showRegions(new ArrayList<>(Arrays.asList(new RegionData("31", "Jakarta", false, 100),
                new RegionData("32", "Bandung", false, 100))), paging);
        RecyclerView list = laidOut(activity);
        assertTrue(ticked(row(list, "Jakarta")));
        View applyButton = activity.findViewById(R.id.buttonFilterApply);
        assertFalse(applyButton.isEnabled());

        row(list, "Jakarta").performClick(); // untick the region it came with
        ShadowLooper.idleMainLooper();
        assertFalse(applyButton.isEnabled());

        apply(activity, row(laidOut(activity), "Bandung"));
        RegionData back = shadowOf(activity).getResultIntent().getParcelableExtra("id.co.obrolia.extra_region_data");
        assertEquals("32", back.getRegionId());
    }
}
