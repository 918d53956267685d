package com.peldavik.forum.domain.usecase.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.peldavik.forum.ForumServer;
import com.peldavik.forum.data.payload.api.post.CreatePostRequest;
import com.peldavik.forum.data.repository.PostRepositoryImpl;
import com.peldavik.forum.domain.entity.common.Media;
import com.peldavik.forum.domain.entity.game.Game;
import com.peldavik.forum.domain.entity.post.Post;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The create-post job: a picture picked from the phone is uploaded first, then the post is sent with its link. */
@RunWith(RobolectricTestRunner.class)
public class CreatePostV2UseCaseTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void uploadsThePictureThenCreatesThePostWithItsLink() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"url\":\"https://cdn.example/up.jpg\"}}"));
        server.enqueue(new MockResponse().setBody("{\"data\":" + ForumServer.post("p9", "Hello forum") + "}"));
        PostRepositoryImpl repository = ForumServer.posts(server);
        CompositeDisposable disposables = new CompositeDisposable();
        CreatePostV2UseCase useCase = new CreatePostV2UseCase(
                new UploadMediaUseCase(repository, disposables, Schedulers::trampoline, Schedulers::trampoline),
                repository, disposables, Schedulers::trampoline, Schedulers::trampoline);
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "shot.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        List<Media> media = new ArrayList<>();
        media.add(new Media(UUID.randomUUID(), "file_attachment_image", "", picture, false, 0f));
        Post draft = new Post("", new Game(5, "Mobile Legends", "mlbb"), null, "Hello forum", media, null, null,
                new ArrayList<>(), null, false, false, null, "", null, null);
        List<Media> updates = new ArrayList<>();

        Post created = useCase.build(new CreatePostRequest(draft, updates::add)).blockingFirst();

        RecordedRequest upload = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /v1/media HTTP/1.1", upload.getRequestLine());
        String form = upload.getBody().readUtf8();
        assertTrue(form, form.contains("name=\"game\"") && form.contains("mlbb"));
        assertTrue(form, form.contains("name=\"media\"; filename=\"shot.jpg\""));
        RecordedRequest create = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /v1/posts HTTP/1.1", create.getRequestLine());
        assertEquals("{\"content\":\"Hello forum\",\"game_id\":5,\"media\":[\"https://cdn.example/up.jpg\"]}",
                create.getBody().readUtf8());
        assertEquals("p9", created.getId());
        assertEquals("https://cdn.example/up.jpg", updates.get(updates.size() - 1).getLinkMedia());
    }
}
