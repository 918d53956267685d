package com.peldavik.forum.app.ui.fragments.post.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.forum.ForumApplication;
import com.peldavik.forum.ForumServer;
import com.peldavik.forum.R;
import com.peldavik.forum.app.ui.fragments.post.feed.my.MyPostFeedFragment;
import com.peldavik.forum.domain.usecase.post.GetMyPostsUseCase;

import id.co.obrolia.AppApplication;
import id.co.obrolia.page.profile_v3.ProfileV3Activity;
import id.co.obrolia.testing.Layouts;
import id.co.obrolia.testing.SignedIn;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A forum feed (here the own profile's Posts tab, MyPostFeedFragment) shows the posts the forum serves: the list gets
 * the room under its flipper and refresh layout. The forum's posts base URL is fixed in NetworkModule, so the feed's
 * presenter gets its posts use case on the mock server (as ReactionActivityTest does) and the feed fetches again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PostFeedFragmentTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void theOwnPostsTabShowsTwoPostsTexts() throws Exception {
        SignedIn.user();
        Application app = RuntimeEnvironment.getApplication();
        ForumApplication.Companion.getForumConfig().getAuthorizedListener().authorized(app, "my_profile", null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<ProfileV3Activity> controller = Robolectric.buildActivity(ProfileV3Activity.class, intent).setup();
        ProfileV3Activity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        MyPostFeedFragment feed = null;
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPostFeedFragment) feed = (MyPostFeedFragment) f;
        }

        server.enqueue(new MockResponse().setBody("{\"data\":[" + ForumServer.post("p1", "First forum post") + ","
                + ForumServer.post("p2", "Second forum post") + "]}"));
        ((PostPresenter) feed.getPresenter()).setGetMyPostsUseCase(new GetMyPostsUseCase(ForumServer.posts(server),
                new CompositeDisposable(), Schedulers::io, AndroidSchedulers::mainThread));
        feed.getMyPosts(true);
        assertEquals("/v1/posts/me", server.takeRequest(5, TimeUnit.SECONDS).getPath().split("\\?")[0]);
        RecyclerView list = activity.findViewById(R.id.rv_post);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Layouts.layOut(activity.getWindow().getDecorView());

        assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.vf_post)).getDisplayedChild());
        assertTrue("the list has no room", list.getHeight() > 0);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        list.scrollToPosition(1);
        Layouts.layOut(activity.getWindow().getDecorView());
        collect(list, texts);
        assertTrue(texts.toString(), texts.contains("First forum post") && texts.contains("Second forum post"));
        controller.pause().stop().destroy();
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
