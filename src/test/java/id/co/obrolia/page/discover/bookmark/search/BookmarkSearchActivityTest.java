package id.co.obrolia.page.discover.bookmark.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.bookmark.BookmarkToggleEvent;
import app.bookmark.NewsOpenEvent;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.ArticleType;
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData;
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity;
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity;
import id.co.obrolia.testing.Servers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Searching the article bookmarks: the found bookmarks are listed, an article opens the article page
 * and a video the video page, and the bookmarks removed here go back to the caller (result 302).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class BookmarkSearchActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static NewsUpdateData news(String slug, String type) {
        NewsUpdateData data = new NewsUpdateData();
        data.setSlug(slug);
        data.setTitle("Title " + slug);
        data.setType(type);
        data.setViewType(100);
        data.setDatetime("2026-12-01 10:00:00");
        return data;
    }

    @Test
    public void listsOpensAndReportsRemovedBookmarks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookmarkSearchActivity.class)
                .putExtra("id.co.obrolia.extra_article_type", ArticleType.ARTICLE);
        BookmarkSearchActivity activity = Robolectric.buildActivity(BookmarkSearchActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        activity.showNews(Arrays.asList(news("patch-notes", "article"), news("recap", "video")), null);
        RecyclerView list = activity.findViewById(R.id.listSearchBookmark);
        assertEquals(2, list.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the results are laid out on screen
        assertNotNull("the results list has no room", list.getLayoutManager().findViewByPosition(1));

        EventBus.getDefault().post(new NewsOpenEvent(news("patch-notes", "article")));
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscoverArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("patch-notes", article.getStringExtra("id.co.obrolia.extra_slug"));
        EventBus.getDefault().post(new NewsOpenEvent(news("recap", "video")));
        assertEquals(VideoDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.showBookmarkStatus("patch-notes");
        assertEquals(1, list.getAdapter().getItemCount());
        activity.onBackPressed();
        assertEquals(302, shadowOf(activity).getResultCode());
        ArrayList<?> removed = (ArrayList<?>) shadowOf(activity).getResultIntent()
                .getSerializableExtra("id.co.obrolia.extra_bookmark_slug_list");
        assertEquals(Arrays.asList("patch-notes"), removed);
    }

    @Test
    public void removingABookmarkDropsItFromTheResults() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{}}"));
        server.start();
        Servers.pointAppAt(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookmarkSearchActivity.class)
                .putExtra("id.co.obrolia.extra_article_type", ArticleType.ARTICLE);
        ActivityController<BookmarkSearchActivity> controller = Robolectric.buildActivity(BookmarkSearchActivity.class, intent).setup();
        controller.get().showNews(Arrays.asList(news("patch-notes", "article"), news("recap", "article")), null);
        RecyclerView list = controller.get().findViewById(R.id.listSearchBookmark);

        EventBus.getDefault().post(new BookmarkToggleEvent(news("patch-notes", "article")));
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 2; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }
}
