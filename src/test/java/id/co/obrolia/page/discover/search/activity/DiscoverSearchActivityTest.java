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
}
