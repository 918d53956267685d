package id.co.obrolia.page.discover.detail.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.discover.ArticleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * An article opened by its slug shows, once its detail arrives, its title, its category and date
 * line, its reading time, its author and its tags; a review article also fills its rating block.
 * (No content server here: the detail is handed to the screen as the presenter hands it.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DiscoverArticleActivityTest {

    private static final String ARTICLE = "{\"articleId\":\"patch-notes\","
            + "\"author\":{\"fullName\":\"Rina Putri\"},"
            + "\"category\":{\"slug\":\"game-review\",\"translation\":{\"name\":\"Review\"}},"
            + "\"translation\":{\"title\":\"Patch notes\",\"content\":\"<p>Hi</p>\",\"excerpt\":\"What changed\"},"
            + "\"rating\":8.5,\"minRead\":\"3\",\"publishedDate\":\"2026-12-12 10:00:00\","
            + "\"tags\":[{\"slug\":\"moba\"},{\"slug\":\"patch\"}]}";

    @Test
    public void articleShowsItsDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverArticleActivity.class)
                .putExtra("id.co.obrolia.extra_slug", "patch-notes");
        ActivityController<DiscoverArticleActivity> controller = Robolectric.buildActivity(DiscoverArticleActivity.class, intent).setup();
        DiscoverArticleActivity screen = controller.get();

        screen.showArticle(new Gson().fromJson(ARTICLE, ArticleResponse.class));

        assertEquals("Patch notes", text(screen, R.id.text_discover_title));
        assertEquals("Review | 12 December", text(screen, R.id.text_discover_detail));
        assertEquals("3 min reading", text(screen, R.id.text_discover_read_duration));
        assertEquals("What changed", text(screen, R.id.shortDescriptionText));
        assertEquals("by Rina Putri", text(screen, R.id.text_discover_author_name));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_discover_tag)).getAdapter().getItemCount());
        assertEquals("8.5", text(screen, R.id.rating_score));
        // The screen's requests fail at once, but their answer waits on the main looper, which is reset
        // when the test ends; 30 s later their timeout would dismiss the loading dialog from a
        // background thread in another test. Closing the screen disposes them.
        controller.pause().stop().destroy();
    }

    private static String text(DiscoverArticleActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
