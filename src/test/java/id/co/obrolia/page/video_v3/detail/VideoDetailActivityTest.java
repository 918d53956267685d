package id.co.obrolia.page.video_v3.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import an.VideoRemoteDataSourceImpl;
import app.config.LanguageCodeUseCase;
import app.result.Result;
import authentication.usecase.AuthenticationTokenFetcher;
import component.DaggerBoosterModule;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.data.service.discover.DiscoverRemoteService;
import id.co.obrolia.data.service.video.VideoV1RemoteService;
import id.co.obrolia.data.service.video.VideoV2RemoteService;
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData;
import javax.inject.Provider;
import kotlinx.coroutines.Dispatchers;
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
import org.robolectric.shadows.ShadowLooper;
import remote.json.GsonResponseParser;
import repository.video.VideoRepositoryImpl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import video.VideoRepository;
import video.detail.presenter.VideoDetailPresenter;
import video2.GetVideoDetailUseCaseImpl;
import video2.SubmitVideoViewUseCaseImpl;
import video2.VideoBookmarkStatusFetchingUseCaseImpl;
import video2.VideoBookmarkSubmitterImpl;
import video2.VideoBookmarkSubmittingAltImpl;
import video2.VideoFetcherImpl;
import video2.VideoInfoFetcherImpl;

/**
 * The video detail screen, opened the way the video landing opens it (slug and title), loads its
 * video through VideoDetailPresenter and the app's video use cases from the content API (a mock
 * server here): the title, the description, the view count; a description taller than the
 * collapsed height folds behind "view more", whose tap unfolds it. A tap on a related update
 * opens that video's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class VideoDetailActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private ActivityController<VideoDetailActivity> controller;

    @After
    public void stop() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.shutdown();
    }

    @Test
    public void loadsTheVideoOfItsSlugAndFoldsALongDescriptionBehindViewMore() throws Exception {
        serve();
        VideoDetailActivity screen = open("grand-final", "Grand final (from the list)");

        TextView views = screen.findViewById(R.id.textVideoDetailView);
        for (int i = 0; i < 100 && !"1200".contentEquals(views.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(paths.toString(), paths.contains("/api/content/v2/video/grand-final"));
        assertEquals("Grand Final", ((TextView) screen.findViewById(R.id.textVideoDetailTitle)).getText().toString());
        assertEquals("1200", views.getText().toString());
        WebView web = screen.findViewById(R.id.textVideoDetailDescWeb);
        assertEquals(DESCRIPTION, shadowOf(web).getLastLoadDataWithBaseURL().data);

        int collapsed = screen.getCollapsedContentHeight();
        web.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(collapsed * 3, View.MeasureSpec.EXACTLY));
        web.getViewTreeObserver().dispatchOnPreDraw();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View viewMore = screen.findViewById(R.id.layoutVideoDetailDescViewMore);
        assertEquals(View.VISIBLE, viewMore.getVisibility());
        assertEquals("View more", ((TextView) viewMore.findViewById(R.id.tvViewMore)).getText().toString());
        assertEquals(collapsed, web.getLayoutParams().height);
        assertEquals(View.GONE, screen.findViewById(R.id.bottomSpace).getVisibility());

        viewMore.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, viewMore.getVisibility());
        assertEquals(collapsed * 3, web.getLayoutParams().height);
    }

    @Test
    public void aSecondDrawPassKeepsViewMoreAndLetsTheDrawGoOn() throws Exception {
        serve();
        VideoDetailActivity screen = open("grand-final", "Grand Final");
        WebView web = screen.findViewById(R.id.textVideoDetailDescWeb);
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        int collapsed = screen.getCollapsedContentHeight();
        web.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(collapsed * 3, View.MeasureSpec.EXACTLY));
        boolean drawCancelled = web.getViewTreeObserver().dispatchOnPreDraw();
        web.getViewTreeObserver().dispatchOnPreDraw();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse("the draw pass was cancelled", drawCancelled);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutVideoDetailDescViewMore).getVisibility());
    }

    @Test
    public void aTapOnARelatedUpdateOpensItsVideo() throws Exception {
        serve();
        VideoDetailActivity screen = open("grand-final", "Grand Final");
        NewsUpdateData related = new NewsUpdateData();
        related.setSlug("semi-final");
        related.setTitle("Semi Final");
        related.setDatetime("2026-01-02 10:00:00");
        related.setViewers("12");
        related.setViewType(100);
        screen.showNewsUpdates(java.util.Collections.singletonList(related));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.listDailyUpdate);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);
        ShadowLooper.idleMainLooper();
        assertEquals("Semi Final", ((TextView) list.getChildAt(0).findViewById(R.id.textNewsUpdateTitle)).getText().toString());

        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("semi-final", next.getStringExtra("id.co.obrolia.extra_slug"));
    }

    private static final String DESCRIPTION = "<p>Recap of the grand final</p>";

    /** Answers the video "grand-final", its info (1200 views), bookmark status and view count. */
    private void serve() throws Exception {
        String video = "{\"videoId\":\"v1\",\"detail\":{\"slug\":\"grand-final\",\"title\":\"Grand Final\",\"desc\":\""
                + DESCRIPTION + "\"}}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                String data = request.getPath().endsWith("/info") ? "{\"view\":1200,\"like\":45}"
                        : request.getPath().endsWith("/isBookmarked") ? "{\"isBookmarked\":false}"
                        : request.getPath().startsWith("/api/content/v2/video/") ? video : "{}";
                return new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"ok\"},\"data\":" + data + "}");
            }
        });
        server.start();
    }

    /** Opens the screen as VideoLandingActivity does, its presenter's use cases on the mock content API. */
    private VideoDetailActivity open(String slug, String title) throws Exception {
        GsonConverterFactory gson = GsonConverterFactory.create();
        Retrofit v1 = new Retrofit.Builder().baseUrl(server.url("/api/content/v1/")).addConverterFactory(gson).build();
        Retrofit v2 = new Retrofit.Builder().baseUrl(server.url("/api/content/v2/")).addConverterFactory(gson).build();
        VideoRepository repository = new VideoRepositoryImpl(new VideoRemoteDataSourceImpl(v1.create(DiscoverRemoteService.class),
                v2.create(VideoV2RemoteService.class), v1.create(VideoV1RemoteService.class)), new GsonResponseParser());
        AuthenticationTokenFetcher signedOut = () -> new Result.Error("no session");
        LanguageCodeUseCase english = () -> new Result.Success<>("en", null);
        VideoInfoFetcherImpl info = new VideoInfoFetcherImpl(repository, signedOut, english);
        VideoDetailPresenter presenter = new VideoDetailPresenter(
                new GetVideoDetailUseCaseImpl(new VideoFetcherImpl(repository, signedOut, english), info,
                        new VideoBookmarkStatusFetchingUseCaseImpl(repository, signedOut), Dispatchers.getIO()),
                new SubmitVideoViewUseCaseImpl(repository, signedOut, english, info),
                new VideoBookmarkSubmitterImpl(repository, signedOut, english),
                new VideoBookmarkSubmittingAltImpl(repository, signedOut, english));
        Field provider = DaggerBoosterModule.class.getDeclaredField("provideVideoDetailPresenterProvider");
        provider.setAccessible(true);
        provider.set(AppApplication.getAppComponent(), (Provider<VideoDetailPresenter>) () -> presenter);

        controller = Robolectric.buildActivity(VideoDetailActivity.class,
                VideoDetailActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), slug, title)).setup();
        return controller.get();
    }
}
