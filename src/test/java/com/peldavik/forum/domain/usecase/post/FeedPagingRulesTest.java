package com.peldavik.forum.domain.usecase.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.usecase.UseCaseParam;
import com.peldavik.forum.ForumServer;
import com.peldavik.forum.domain.entity.post.Post;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paging rules the feed rests on (PaginatedUseCase through GetPostsUseCase): when it asks the server again. */
@RunWith(RobolectricTestRunner.class)
public class FeedPagingRulesTest {
    private final MockWebServer server = new MockWebServer();
    private final List<Post> shown = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void aRefreshAfterAFailedLoadAsksAgain() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(GetPostsUseCaseTest.page(ForumServer.post("p1", "Back"), "null")));
        GetPostsUseCase useCase = useCase();

        useCase.execute(observer(), new UseCaseParam<>(false, true, Collections.emptyMap()));
        useCase.execute(observer(), new UseCaseParam<>(false, true, Collections.emptyMap()));

        assertEquals(1, errors.size());
        assertEquals("/v2/posts?page=1", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/v2/posts?page=1", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("Back", shown.get(0).getContent());
    }

    @Test
    public void afterTheLastPageScrollingAsksNothingButARefreshStartsAgain() throws Exception {
        server.enqueue(new MockResponse().setBody(GetPostsUseCaseTest.page(ForumServer.post("p1", "Only"), "null")));
        server.enqueue(new MockResponse().setBody(GetPostsUseCaseTest.page(ForumServer.post("p2", "New"), "null")));
        GetPostsUseCase useCase = useCase();

        useCase.execute(observer(), new UseCaseParam<>(false, true, Collections.emptyMap()));
        assertEquals("/v2/posts?page=1", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        useCase.execute(observer(), new UseCaseParam<>(false, false, Collections.emptyMap()));
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
        useCase.execute(observer(), new UseCaseParam<>(false, true, Collections.emptyMap()));

        assertEquals("/v2/posts?page=1", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(2, shown.size());
        assertEquals("New", shown.get(1).getContent());
    }

    private GetPostsUseCase useCase() {
        return new GetPostsUseCase(ForumServer.posts(server), new CompositeDisposable(),
                Schedulers::trampoline, Schedulers::trampoline);
    }

    private DisposableObserver<List<? extends Post>> observer() {
        return new DisposableObserver<List<? extends Post>>() {
            @Override public void onNext(List<? extends Post> posts) { shown.addAll(posts); }
            @Override public void onError(Throwable e) { errors.add(e); }
            @Override public void onComplete() {}
        };
    }
}
