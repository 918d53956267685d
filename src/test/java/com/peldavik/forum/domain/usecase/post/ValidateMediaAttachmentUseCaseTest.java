package com.peldavik.forum.domain.usecase.post;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.core.AppSingleton;
import com.google.gson.Gson;
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref;
import com.peldavik.forum.domain.entity.common.Media;
import com.peldavik.forum.domain.entity.error.ErrorAttachmentMedia;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The attachment rule of a new post: an image over the size limit is refused and left out. */
@RunWith(RobolectricTestRunner.class)
public class ValidateMediaAttachmentUseCaseTest {

    @Test
    public void anImageOverTheSizeLimitIsRefusedAndDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSingleton.Companion.init(app);
        GameFeedConfigPref pref = new GameFeedConfigPref(app, new Gson());
        pref.setImageLimitSize(1); // 1 MB
        ValidateMediaAttachmentUseCase useCase = new ValidateMediaAttachmentUseCase(pref, app,
                new CompositeDisposable(), Schedulers::trampoline, Schedulers::trampoline);

        Media big = image(file(app, "big.jpg", 2 * 1048576));
        Media small = image(file(app, "small.png", 100));

        Pair<ErrorAttachmentMedia, List<Media>> result =
                useCase.build(new Pair<>(Arrays.asList(big, small), 0)).blockingFirst();

        assertEquals(ErrorAttachmentMedia.ImageErrorLimit.INSTANCE, result.getFirst());
        assertEquals(Collections.singletonList(small), result.getSecond());
    }

    private static Media image(File file) {
        return new Media(UUID.randomUUID(), "file_attachment_image", "", file, false, 0f);
    }

    private static File file(Application app, String name, long length) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(length);
        }
        return file;
    }
}
