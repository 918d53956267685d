package id.co.obrolia.page.news_update_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.List;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.base.PaginationData;
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData;
import id.co.obrolia.model.newsupdate_v3.per_topic.NewsUpdatePerTopicListData;
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData;
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity;
import id.co.obrolia.testing.Layouts;
import newsupdate.NewsUpdateSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The news page: with no server its topic section offers a retry; once the topics come in it loads
 * the feed of the checked chip (Latest), lists the news it gets, and a tapped article opens the article
 * page by its slug; a news page after a topic section takes the place of its loading row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class NewsUpdateActivityTest {

    /** Waits (a few seconds at most) for the failed request's answer to reach the screen. */
    private static void waitFor(java.util.function.BooleanSupplier shown) {
        for (int i = 0; i < 50 && !shown.getAsBoolean(); i++) {
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
            ShadowLooper.idleMainLooper();
        }
    }

    private static NewsUpdateData news(String slug) {
        NewsUpdateData data = new NewsUpdateData();
        data.setSlug(slug);
        data.setTitle("Title " + slug);
        data.setType("article");
        data.setViewType(100);
        return data;
    }

    @Test
    public void topicsStartTheLatestFeedAndAnArticleOpensBySlug() {
        ActivityController<NewsUpdateActivity> screen = Robolectric.buildActivity(NewsUpdateActivity.class).setup();
        NewsUpdateActivity activity = screen.get();
        ShadowLooper.idleMainLooper();
        String retry = activity.getString(R.string.error_something_tap_to_retry);
        TextView topicsFailed = activity.findViewById(R.id.textTopicSectionFailed);
        TextView dailyFailed = activity.findViewById(R.id.textDailyUpdateFailed);
        // no server: the topics offer a retry; the header's failure comes back as a plain list state, which
        // the presenter routes to the daily list's retry (first-commit routing)
        waitFor(() -> topicsFailed.getText().length() > 0 && dailyFailed.getText().length() > 0);
        assertEquals(retry, topicsFailed.getText().toString());

        NewsUpdateTopicData topic = new NewsUpdateTopicData("1", "esports", "Esports", null, false, 100);
        activity.showTopicsAndHeaders(Arrays.asList(topic), Arrays.asList(topic));
        assertEquals(View.GONE, dailyFailed.getVisibility()); // cleared for the feed of the checked chip
        waitFor(() -> dailyFailed.getVisibility() == View.VISIBLE);
        // the Latest feed was requested (and, with no server, failed to its retry text)
        assertEquals(View.VISIBLE, dailyFailed.getVisibility());
        assertEquals(retry, dailyFailed.getText().toString());

        PaginationData paging = new PaginationData();
        paging.setCurrentPage(1);
        paging.setTotalPages(3);
        activity.showNewsList(Arrays.asList(news("patch-1"), news("patch-2")), paging);
        RecyclerView daily = activity.findViewById(R.id.listDailyUpdate);
        assertEquals(View.VISIBLE, daily.getVisibility());
        assertEquals(2, daily.getAdapter().getItemCount());

        EventBus.getDefault().post(new NewsUpdateSelectedEvent(news("patch-2")));
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscoverArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("patch-2", article.getStringExtra("id.co.obrolia.extra_slug"));
        // A failed answer of the screen's requests can still wait on the main looper, which is reset when
        // the test ends; its 30 s timeout would then fire in another test. Closing the screen disposes it.
        screen.pause().stop().destroy();
    }

    @Test
    public void aNewsPageAfterTheSecondTopicTakesTheLoadingRowAway() {
        ActivityController<NewsUpdateActivity> screen = Robolectric.buildActivity(NewsUpdateActivity.class).setup();
        NewsUpdateActivity activity = screen.get();
        List<NewsUpdateTopicData> topics = Arrays.asList(
                new NewsUpdateTopicData("1", "esports", "Esports", null, false, 100),
                new NewsUpdateTopicData("2", "games", "Games", null, false, 100),
                new NewsUpdateTopicData("3", "gadgets", "Gadgets", null, false, 100));
        activity.showTopicsAndHeaders(topics, topics);
        PaginationData paging = new PaginationData();
        paging.setCurrentPage(1);
        paging.setTotalPages(3);

        activity.showNewsList(Arrays.asList(news("patch-1")), paging); // the daily list; asks for a topic
        activity.showTopicNewsList(new NewsUpdatePerTopicListData()); // section, loading row
        activity.showNewsList(Arrays.asList(news("patch-2")), paging); // the loading row becomes a page
        activity.showTopicNewsList(new NewsUpdatePerTopicListData());
        activity.showNewsList(Arrays.asList(news("patch-3")), paging);

        RecyclerView perTopic = activity.findViewById(R.id.listNewsUpdatePerTopicSection);
        assertEquals(4, perTopic.getAdapter().getItemCount()); // section, page, section, page
        for (int i = 0; i < 4; i++) {
            assertNotEquals(404, perTopic.getAdapter().getItemViewType(i));
        }
        screen.pause().stop().destroy();
    }

    @Test
    public void theHeaderNewsArePagesOfTheSlider() {
        ActivityController<NewsUpdateActivity> screen = Robolectric.buildActivity(NewsUpdateActivity.class).setup();
        NewsUpdateActivity activity = screen.get();
        NewsUpdateData first = news("final");
        NewsUpdateData second = news("semi");
        first.setDatetime("2026-12-01 10:00:00");
        second.setDatetime("2026-12-01 09:00:00");
        activity.showHeaderNews(Arrays.asList(first, second));
        ViewPager2 header = activity.findViewById(R.id.viewPagerNewsUpdateHeader);
        Layouts.layOut(header); // a page that doesn't fill the slider throws here
        RecyclerView pages = (RecyclerView) header.getChildAt(0);
        assertEquals(2, header.getAdapter().getItemCount());
        assertEquals("Title final", ((TextView) pages.getChildAt(0).findViewById(R.id.textNewsUpdateHeaderTitle)).getText().toString());
        screen.pause().stop().destroy();
    }
}
