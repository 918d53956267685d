package id.co.obrolia.page.news_update_v3.news_update_topic_detail_v3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.base.PaginationData;
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData;
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A news topic's page (opened from a section's "more"): titled with the topic, it offers a retry when
 * the load fails, lists the first page it gets (plus a loading row while more pages follow), and
 * names the topic when it has no news.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class NewsUpdateTopicDetailActivityTest {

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
    public void topicPageListsItsNewsAndSaysWhenThereIsNone() {
        NewsUpdateTopicData topic = new NewsUpdateTopicData("3", "esports", "Esports", null, false, 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsUpdateTopicDetailActivity.class)
                .putExtra("id.co.obrolia.extra_topic_data", topic);
        NewsUpdateTopicDetailActivity activity =
                Robolectric.buildActivity(NewsUpdateTopicDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Esports", ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        TextView failure = activity.findViewById(R.id.textTopicFailure);
        waitFor(() -> failure.getText().length() > 0);
        assertEquals(activity.getString(R.string.error_something_tap_to_retry), failure.getText().toString());

        PaginationData paging = new PaginationData();
        paging.setCurrentPage(1);
        paging.setTotalPages(2);
        activity.showNewsList(Arrays.asList(news("a"), news("b"), news("c")), paging);
        RecyclerView list = activity.findViewById(R.id.listNewsUpdateLatest);
        assertEquals(4, list.getAdapter().getItemCount()); // three news and the next page's loading row

        activity.showEmpty();
        assertEquals(String.format(activity.getString(R.string.news_update_category_list_empty), "Esports"),
                failure.getText().toString());
    }
}
