package id.co.obrolia.page.discover.bookmark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.ArticleType;
import id.co.obrolia.page.discover.bookmark.search.BookmarkSearchActivity;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.Taps;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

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
 * The bookmarks screen (the /profile/bookmark link opens it), with the content API on a mock server:
 * the article tab lists the bookmarked articles and the video tab the bookmarked videos; search opens
 * the bookmark search of the tab's type, and the articles it reports removed (302) leave the list; a tap on an
 * article's bookmark icon removes its bookmark, and a removal that leaves one bookmark lists it once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BookmarkActivityTest {
    private final MockWebServer server = new MockWebServer();
    private ActivityController<BookmarkActivity> controller;

    private static final String PAGE = "\"meta\":{\"pagination\":{\"current_page\":1,\"total_pages\":1}}";

    @After
    public void stop() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.shutdown();
    }

    private static String article(int id, String slug, String title) {
        return "{\"id\":" + id + ",\"slug\":\"" + slug + "\",\"title\":\"" + title + "\",\"type\":\"article\","
                + "\"publishedDate\":\"2026-12-01 10:00:00\",\"isBookmarked\":1}";
    }

    private static String video(int id, String slug, String title) {
        return "{\"videoId\":" + id + ",\"detail\":{\"slug\":\"" + slug + "\",\"title\":\"" + title + "\"},"
                + "\"publishedDate\":\"2026-12-01 10:00:00\",\"isBookmarked\":1}";
    }

    private static void waitFor(View root, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Layouts.layOut(root);
            Thread.sleep(20);
        }
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.textNewsUpdateTitle)).getText().toString();
    }

    @Test
    public void listsTheTabsBookmarksAndDropsTheOnesSearchRemoved() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String data = request.getPath().startsWith("/api/content/v1/my-bookmarks/article")
                        ? article(1, "patch-notes", "Patch notes") + "," + article(2, "weekend-cup", "Weekend cup")
                        : request.getPath().startsWith("/api/content/v1/my-bookmarks/video")
                        ? video(7, "grand-final", "Grand final") + "," + video(8, "highlights", "Highlights")
                        : "";
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                        + data + "]," + PAGE + "}}");
            }
        });
        server.start();
        Servers.pointAt("discover_retrofitRetrofitProvider", server);

        controller = Robolectric.buildActivity(BookmarkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookmarkActivity.class)).setup();
        BookmarkActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        waitFor(root, () -> {
            RecyclerView list = screen.findViewById(R.id.listArticleBookmark);
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView articles = screen.findViewById(R.id.listArticleBookmark);
        assertEquals("Patch notes", title(articles, 0));
        assertEquals("Weekend cup", title(articles, 1));

        shadowOf(screen).clickMenuItem(R.id.action_bar_search);
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BookmarkSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(ArticleType.ARTICLE, search.intent.getSerializableExtra("id.co.obrolia.extra_article_type"));
        shadowOf(screen).receiveResult(search.intent, 302, new Intent().putExtra("id.co.obrolia.extra_bookmark_slug_list",
                new ArrayList<>(Collections.singletonList("patch-notes"))));
        waitFor(root, () -> articles.getChildCount() == 1);
        assertEquals(1, articles.getAdapter().getItemCount());
        assertEquals("Weekend cup", title(articles, 0));

        ((ViewPager2) screen.findViewById(R.id.pagerBookmark)).setCurrentItem(1, false);
        waitFor(root, () -> {
            RecyclerView list = screen.findViewById(R.id.listVideoBookmark);
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView videos = screen.findViewById(R.id.listVideoBookmark);
        assertEquals("Grand final", title(videos, 0));
        assertEquals("Highlights", title(videos, 1));
        shadowOf(screen).clickMenuItem(R.id.action_bar_search);
        assertEquals(ArticleType.VIDEO, shadowOf(screen).getNextStartedActivityForResult().intent
                .getSerializableExtra("id.co.obrolia.extra_article_type"));
    }

    @Test
    public void afterTheScreenIsRecreatedTheBookmarksSearchRemovedLeaveTheShownList() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String data = request.getPath().startsWith("/api/content/v1/my-bookmarks/article")
                        ? article(1, "patch-notes", "Patch notes") + "," + article(2, "weekend-cup", "Weekend cup") : "";
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"data\":["
                        + data + "]," + PAGE + "}}");
            }
        });
        server.start();
        Servers.pointAt("discover_retrofitRetrofitProvider", server);

        controller = Robolectric.buildActivity(BookmarkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookmarkActivity.class)).setup();
        waitFor(controller.get().getWindow().getDecorView(), () -> {
            RecyclerView list = controller.get().findViewById(R.id.listArticleBookmark);
            return list != null && list.getChildCount() == 2;
        });
        // e.g. a rotation
        controller.recreate();
        BookmarkActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        waitFor(root, () -> {
            RecyclerView list = screen.findViewById(R.id.listArticleBookmark);
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView articles = screen.findViewById(R.id.listArticleBookmark);

        shadowOf(screen).clickMenuItem(R.id.action_bar_search);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 302,
                new Intent().putExtra("id.co.obrolia.extra_bookmark_slug_list", new ArrayList<>(Collections.singletonList("patch-notes"))));
        waitFor(root, () -> articles.getChildCount() == 1);
        assertEquals(1, articles.getAdapter().getItemCount());
        assertEquals("Weekend cup", title(articles, 0));
    }

    @Test
    public void aTapOnAnArticlesBookmarkIconRemovesIt() throws Exception {
        java.util.List<String> removed = Collections.synchronizedList(new ArrayList<>());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("/unbookmarks")) removed.add(path);
                String data = path.endsWith("/unbookmarks") ? "{\"slug\":\"patch-notes\"}"
                        : path.startsWith("/api/content/v1/my-bookmarks/article")
                        ? "{\"data\":[" + (removed.isEmpty() ? article(1, "patch-notes", "Patch notes") + "," : "")
                        + article(2, "weekend-cup", "Weekend cup") + "]," + PAGE + "}"
                        : "{\"data\":[]," + PAGE + "}";
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":" + data + "}");
            }
        });
        server.start();
        Servers.pointAppAt(server);

        controller = Robolectric.buildActivity(BookmarkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookmarkActivity.class)).setup();
        BookmarkActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        waitFor(root, () -> {
            RecyclerView list = screen.findViewById(R.id.listArticleBookmark);
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView articles = screen.findViewById(R.id.listArticleBookmark);
        assertEquals("Patch notes", title(articles, 0));

        Taps.tap(articles.getChildAt(0).findViewById(R.id.imageNewsUpdateBookmark));
        waitFor(root, () -> articles.getAdapter().getItemCount() < 2);
        assertEquals(Collections.singletonList("/api/content/v1/articles/patch-notes/unbookmarks"), removed);

        // One row left: page 1 is loaded again 500 ms later and lists the one bookmark once.
        int[] reloaded = {0};
        articles.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0]++;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(root, () -> reloaded[0] > 0);
        assertEquals(1, articles.getAdapter().getItemCount());
        assertEquals("Weekend cup", title(articles, 0));
    }
}
