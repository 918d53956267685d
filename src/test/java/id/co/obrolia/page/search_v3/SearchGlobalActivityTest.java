package id.co.obrolia.page.search_v3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData;
import id.co.obrolia.testing.Servers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import videosearch.SearchVideosFragment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Global search opened on a keyword (as the game feed's "view all" opens it) puts the keyword in
 * the search box and goes straight to the six result tabs, the top results first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SearchGlobalActivityTest {

    @Test
    public void openedOnAKeywordShowsTheResultTabs() {
        Activity screen = Robolectric.buildActivity(SearchGlobalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchGlobalActivity.class)
                        .putExtra("id.co.obrolia.page.search_v3.search_keyword", "mobile legends"))
                .setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("mobile legends", ((EditText) screen.findViewById(R.id.edtSearch)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.tabSearch);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(6, tabs.getTabCount());
        assertEquals("Top", tabs.getTabAt(0).getText().toString());
        assertEquals("Vouchers", tabs.getTabAt(5).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.rvRecentSearch).getVisibility());
    }

    /** Opens the videos tab on a keyword and returns the videos tab's searches (page size 10) the server got. */
    private static List<String> videoSearches(MockResponse answer) throws Exception {
        List<String> videos = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/api/search/v1/videos?limit=10")) return new MockResponse().setResponseCode(404);
                videos.add(request.getPath());
                return answer;
            }
        });
        ActivityController<SearchGlobalActivity> controller = Robolectric.buildActivity(SearchGlobalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchGlobalActivity.class)
                        .putExtra("id.co.obrolia.page.search_v3.search_keyword", "mobile legends")).setup();
        ((TabLayout) controller.get().findViewById(R.id.tabSearch)).getTabAt(3).select();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        controller.pause().stop().destroy();
        return videos;
    }

    private static MockWebServer server;

    @Test
    public void theVideosTabAsksOnceOnANotFoundAndOnAnEmptyAnswer() throws Exception {
        server = new MockWebServer();
        server.start();
        Servers.pointAppAt(server);
        assertEquals(1, videoSearches(new MockResponse().setResponseCode(404).setBody("{}")).size());
        assertEquals(1, videoSearches(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"documents\":[]}}")).size());
        server.shutdown();
    }

    @Test
    public void aVideoListWhoseAnswerComesAtOnceShows() throws Exception {
        ActivityController<SearchGlobalActivity> controller = Robolectric.buildActivity(SearchGlobalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchGlobalActivity.class)
                        .putExtra("id.co.obrolia.page.search_v3.search_keyword", "mobile legends")).setup();
        ((TabLayout) controller.get().findViewById(R.id.tabSearch)).getTabAt(3).select();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        SearchVideosFragment videos = (SearchVideosFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f3");
        NewsUpdateData video = new NewsUpdateData();
        video.setSlug("recap");
        video.setTitle("Recap");

        videos.showVideos(List.of(video), null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        videos.showLoading(true); // searching again, the shown list fades out
        videos.showVideos(List.of(video), null); // and the answer comes within the same frame
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, videos.requireView().findViewById(R.id.listSearchVideos).getVisibility());
        controller.pause().stop().destroy();
    }
}
