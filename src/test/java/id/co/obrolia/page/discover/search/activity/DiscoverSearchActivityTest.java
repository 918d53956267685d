package id.co.obrolia.page.discover.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;


import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.discover.DiscoverSearchResponse;
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.Servers;
import id.co.obrolia.testing.Waiting;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Discover search: the typed words are searched (after the typing pause), the results are listed with
 * their title and "category | date" line, a tapped article opens by its slug, and a search with no
 * result says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DiscoverSearchActivityTest {

    private static String item(String slug, String title) {
        return "{\"slug\":\"" + slug + "\",\"title\":\"" + title + "\",\"type\":\"article\",\"publishedDate\":\"2026-12-01 10:00:00\","
                + "\"category\":{\"slug\":\"guides\",\"translation\":{\"name\":\"Guides\"}}}";
    }

    @Test
    public void listsTheResultsAndOpensATappedArticle() {
        DiscoverSearchActivity activity = Robolectric.buildActivity(DiscoverSearchActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.field_search);
        field.setText("patch");
        ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS); // the search runs (no server here)

        activity.showSearchResults(new Gson().fromJson("{\"data\":[" + item("patch-notes", "Patch notes") + ","
                + item("meta-guide", "Meta guide") + "]}", DiscoverSearchResponse.class));
        RecyclerView list = activity.findViewById(R.id.list_discover);
        Layouts.layOut(list);
        assertEquals(2, list.getAdapter().getItemCount()); // a short first page: no loading row
        View first = list.getChildAt(0);
        assertEquals("Patch notes", ((TextView) first.findViewById(R.id.text_article_title)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.text_article_detail)).getText().toString().startsWith("Guides | "));
        assertEquals(View.GONE, activity.findViewById(R.id.text_empty_data).getVisibility());

        first.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscoverArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("patch-notes", article.getStringExtra("id.co.obrolia.extra_slug"));

        activity.showSearchResults(new Gson().fromJson("{\"data\":[]}", DiscoverSearchResponse.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_empty_data).getVisibility());
    }

    @Test
    public void anEmptyLaterPageKeepsTheListedResults() throws Exception {
        StringBuilder firstPage = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            firstPage.append(i > 1 ? "," : "").append(item("patch-" + i, "Patch " + i));
        }
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("/search?") && path.contains("page=1")) {
                    return new MockResponse().setBody("{\"status\":{\"code\":0},\"data\":{\"data\":[" + firstPage + "]}}");
                } else if (path.contains("/search?")) {
                    return new MockResponse().setBody("{\"status\":{\"code\":0},\"data\":{\"data\":[]}}");
                }
                return new MockResponse().setResponseCode(404).setBody("{\"status\":{\"code\":404,\"message\":\"\"}}");
            }
        });
        server.start();
        try {
            Servers.pointAppAt(server);
            DiscoverSearchActivity activity = Robolectric.buildActivity(DiscoverSearchActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.list_discover);
            ((EditText) activity.findViewById(R.id.field_search)).setText("patch");
            Waiting.await(() -> list.getAdapter().getItemCount() == 11); // a full first page and its loading row

            // scrolled to the end of the list, which stops there: the next page is asked for a second later
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 400);
            list.scrollBy(0, 10_000);
            assertTrue(list.fling(0, -2000));
            list.stopScroll();
            ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Waiting.await(() -> list.getAdapter().getItemCount() == 10); // the empty page drops the loading row

            assertEquals(10, list.getAdapter().getItemCount());
            assertEquals(View.GONE, activity.findViewById(R.id.text_empty_data).getVisibility());
        } finally {
            server.shutdown();
        }
    }
}
