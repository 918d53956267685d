package com.peldavik.forum.app.ui.activities.reaction;

import static org.junit.Assert.assertEquals;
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
import com.peldavik.forum.app.infrastructures.events.UpdatePostEvent;
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref;
import com.peldavik.forum.data.datasource.emojis.EmojisLocalDataSource;
import com.peldavik.forum.data.mapper.CreatorMapper;
import com.peldavik.forum.data.mapper.EmojisMapper;
import com.peldavik.forum.data.mapper.ReactionMapper;
import com.peldavik.forum.data.payload.api.reaction.UpdatePostReactionRequest;
import com.peldavik.forum.data.repository.ReactionRepositoryImpl;
import com.peldavik.forum.domain.entity.emojis.Emojis;
import com.peldavik.forum.domain.entity.emojis.Language;
import com.peldavik.forum.domain.entity.post.Post;
import com.peldavik.forum.domain.entity.reaction.ReactionCount;
import com.peldavik.forum.domain.usecase.reaction.CreateOrDeletePostReactionUseCase;
import id.co.obrolia.AppApplication;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The reaction rules: what a tap sends, and how the counts on the reactions screen go down as reactions go. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ReactionCountingRulesTest {

    @Test
    public void aTapWithAnEmojiAddsTheReactionAndOneWithoutRemovesIt() throws Exception {
        MockWebServer server = new MockWebServer();
        try {
            server.enqueue(new MockResponse().setBody("{\"data\":" + ForumServer.post("p1", "x") + "}"));
            server.enqueue(new MockResponse().setBody("{\"data\":" + ForumServer.post("p1", "x") + "}"));
            Application app = RuntimeEnvironment.getApplication();
            CreateOrDeletePostReactionUseCase useCase = new CreateOrDeletePostReactionUseCase(
                    new ReactionRepositoryImpl(ForumServer.retrofit(server).create(ReactionService.class),
                            new EmojisLocalDataSource(new GameFeedConfigPref(app, new Gson())),
                            new ReactionMapper(new CreatorMapper(), new EmojisMapper()), ForumServer.postMapper()),
                    new CompositeDisposable(), Schedulers::trampoline, Schedulers::trampoline);

            useCase.build(new UpdatePostReactionRequest("p1", "e1")).blockingFirst();
            useCase.build(new UpdatePostReactionRequest("p1", null)).blockingFirst();

            RecordedRequest add = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("POST /v1/posts/p1/likes HTTP/1.1", add.getRequestLine());
            assertEquals("{\"emoji_id\":\"e1\"}", add.getBody().readUtf8());
            assertEquals("DELETE /v1/posts/p1/likes HTTP/1.1", server.takeRequest(5, TimeUnit.SECONDS).getRequestLine());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aRemovedReactionLowersAllAndItsEmojiAndTheLastOneClosesTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ReactionActivity.Companion.launch(detail, ForumServer.samplePost("p1", "x"));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ReactionActivity activity = Robolectric.buildActivity(ReactionActivity.class, intent).setup().get();
        activity.onSuccessGetReactionCount(new ArrayList<>(Arrays.asList(
                new ReactionCount("p1", new Emojis("e1", new Language("Suka", "Like"), "A", 1)),
                new ReactionCount("p1", new Emojis("e2", new Language("Tawa", "Laugh"), "B", 2)))));
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        String all = app.getString(R.string.label_all);

        activity.updateTablayout("e1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getTabCount());
        assertEquals(all + " 2", tabs.getTabAt(0).getText().toString().replace("  ", " "));
        assertEquals("B  2", tabs.getTabAt(1).getText().toString());

        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            activity.updateTablayout("e2");
            activity.updateTablayout("e2");
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertTrue(activity.isFinishing());
        assertEquals(1, listener.posts.size());
        assertEquals(Long.valueOf(0), listener.posts.get(0).getTotalLike());
    }

    public static class Listener {
        final List<Post> posts = new ArrayList<>();

        @Subscribe
        public void on(UpdatePostEvent event) {
            posts.add(event.getPost());
        }
    }
}
