package id.co.obrolia.page.discover.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse;
import id.co.obrolia.data.remote.response.discover.VideoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A discover video opened by its slug (as from a notification): once its detail comes it shows the
 * title, "category | date", its creator and tags, plays an embedded source in the web player, and
 * then shows its view and like counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DiscoverVideoV2ActivityTest {

    @Test
    public void showsTheVideoItWasOpenedForAndItsCounts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverVideoV2Activity.class)
                .putExtra("id.co.obrolia.extra_slug", "grand-final-recap");
        DiscoverVideoV2Activity activity = Robolectric.buildActivity(DiscoverVideoV2Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        VideoResponse video = new Gson().fromJson("{\"videoId\":\"v-9\",\"slug\":\"grand-final-recap\",\"source\":\"maxstream\","
                + "\"videoUrl\":\"https://video.example/embed/9\",\"publishedDate\":\"2026-12-01 10:00:00\","
                + "\"author\":{\"userName\":\"caster\"},\"category\":{\"translation\":{\"name\":\"Esports\"}},"
                + "\"detail\":{\"title\":\"Grand final recap\",\"desc\":\"<p>All the plays</p>\"},"
                + "\"tags\":[{\"id\":1,\"slug\":\"finals\"},{\"id\":2,\"slug\":\"recap\"}]}", VideoResponse.class);
        activity.showVideo(video);
        ShadowLooper.idleMainLooper();
        assertEquals("Grand final recap", ((TextView) activity.findViewById(R.id.text_discover_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.text_discover_detail)).getText().toString().startsWith("Esports | "));
        assertEquals(activity.getString(R.string.discover_label_by) + " caster",
                ((TextView) activity.findViewById(R.id.text_discover_author_name)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_discover_tag)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_web_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.youtube_discover).getVisibility());

        activity.showDiscoverInfo(new Gson().fromJson("{\"view\":\"12\",\"like\":5,\"isLiked\":1}", DiscoverInfoResponse.class));
        assertEquals(String.format(activity.getString(R.string.discover_label_views), 12),
                ((TextView) activity.findViewById(R.id.text_view_count)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.text_like_count)).getText().toString());
    }
}
