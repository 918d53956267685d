package com.peldavik.forum.app.ui.activities.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.peldavik.forum.ForumServer;
import com.peldavik.forum.R;
import com.peldavik.forum.app.infrastructures.api.ReactionService;
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref;
import com.peldavik.forum.data.datasource.emojis.EmojisLocalDataSource;
import com.peldavik.forum.data.mapper.CreatorMapper;
import com.peldavik.forum.data.mapper.EmojisMapper;
import com.peldavik.forum.data.mapper.ReactionMapper;
import com.peldavik.forum.data.repository.ReactionRepositoryImpl;
import com.peldavik.forum.domain.entity.reaction.ReactionCount;
import com.peldavik.forum.domain.usecase.reaction.GetPostReactionsUseCase;
import id.co.obrolia.AppApplication;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The reactions screen of a post: the counts the forum API gives for the post (through the real use case, repository
 * and mapper) become an "All" tab with their sum and one tab per emoji.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ReactionActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsAnAllTabWithTheSumAndATabPerEmoji() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ReactionActivity.Companion.launch(detail, ForumServer.samplePost("p1", "Hello forum"));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ReactionActivity activity = Robolectric.buildActivity(ReactionActivity.class, intent).setup().get();

        server.enqueue(new MockResponse().setBody("{\"data\":["
                + "{\"emoji_id\":\"e1\",\"emoji_name\":{\"id\":\"Suka\",\"en\":\"Like\"},\"emoji\":\"A\",\"count\":3},"
                + "{\"emoji_id\":\"e2\",\"emoji_name\":{\"id\":\"Tawa\",\"en\":\"Laugh\"},\"emoji\":\"B\",\"count\":998}]}"));
        EmojisMapper emojisMapper = new EmojisMapper();
        ReactionRepositoryImpl repository = new ReactionRepositoryImpl(
                ForumServer.retrofit(server).create(ReactionService.class),
                new EmojisLocalDataSource(new GameFeedConfigPref(app, new Gson())),
                new ReactionMapper(new CreatorMapper(), emojisMapper), ForumServer.postMapper());
        List<ReactionCount> counts = new GetPostReactionsUseCase(repository, new CompositeDisposable(),
                Schedulers::trampoline, Schedulers::trampoline).build("p1").blockingFirst();
        assertEquals("/v1/posts/p1/like-count", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        activity.onSuccessGetReactionCount(counts);
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.label_all) + "  1K", tabs.getTabAt(0).getText().toString());
        assertEquals("A  3", tabs.getTabAt(1).getText().toString());
        assertEquals("B  998", tabs.getTabAt(2).getText().toString());
    }

    /** With no server the request fails: the user is told and the screen closes, not left loading. */
    @Test
    public void aFailedRequestIsShownAndClosesTheScreen() throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ReactionActivity.Companion.launch(detail, ForumServer.samplePost("p1", "Hello forum"));
        ReactionActivity activity = Robolectric.buildActivity(ReactionActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
