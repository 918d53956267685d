package com.peldavik.forum.domain.usecase.post;

import static org.junit.Assert.assertEquals;

import app.usecase.UseCaseParam;
import com.peldavik.forum.ForumServer;
import com.peldavik.forum.domain.entity.post.Post;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed job: the latest posts of a game, page by page, as the feed presenter asks for them. */
@RunWith(RobolectricTestRunner.class)
public class GetPostsUseCaseTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFeedLoadsPageOneThenTheNextPageAndMapsEachPost() throws Exception {
        server.enqueue(new MockResponse().setBody(page(ForumServer.post("p1", "First"), "2")));
        server.enqueue(new MockResponse().setBody(page(ForumServer.post("p2", "Second"), "null")));
        GetPostsUseCase useCase = new GetPostsUseCase(ForumServer.posts(server), new CompositeDisposable(),
                Schedulers::trampoline, Schedulers::trampoline);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("sort", "latest");
        params.put("game_id", "5");
        List<Post> shown = new ArrayList<>();

        useCase.execute(into(shown), new UseCaseParam<>(false, true, params));
        useCase.execute(into(shown), new UseCaseParam<>(false, false, params));

        assertEquals("/v2/posts?sort=latest&game_id=5&page=1", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/v2/posts?sort=latest&game_id=5&page=2", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(2, shown.size());
        Post first = shown.get(0);
        assertEquals("p1", first.getId());
        assertEquals("First", first.getContent());
        assertEquals("budi", first.getUsername());
        assertEquals(5, first.getGameInfo().getId());
        assertEquals(Long.valueOf(3), first.getTotalLike());
        assertEquals("https://cdn.example/a.jpg", first.getMedia().get(0).getLinkMedia());
        assertEquals("Second", shown.get(1).getContent());
    }

    static String page(String post, String nextPage) {
        return "{\"data\":[" + post + "],\"meta\":{\"pagination\":{\"count\":1,\"current_page\":1,\"next_page\":"
                + nextPage + ",\"total_pages\":2}}}";
    }

    static DisposableObserver<List<? extends Post>> into(List<Post> shown) {
        return new DisposableObserver<List<? extends Post>>() {
            @Override public void onNext(List<? extends Post> posts) { shown.addAll(posts); }
            @Override public void onError(Throwable e) { throw new AssertionError(e); }
            @Override public void onComplete() {}
        };
    }
}
