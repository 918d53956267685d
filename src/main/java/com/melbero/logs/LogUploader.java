package com.melbero.logs;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Sends collected logs to the upload URL the caller was started with.
 */
public final class LogUploader
{
    private LogUploader()
    {
    }

    /**
     * Posts the text as a file named fileName, as a multipart form ("file" field), on a background
     * thread. An empty URL sends nothing; a failure is only logged.
     */
    public static final class Upload
    {
        public Upload(final String content, final String fileName, final String url)
        {
            if (url == null || url.isEmpty()) return;

            new Thread(() -> {
                RequestBody file = RequestBody.create(content, MediaType.parse("text/plain"));
                RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", fileName, file)
                    .build();
                Request request = new Request.Builder().url(url).post(body).build();
                try (Response response = new OkHttpClient().newCall(request).execute())
                {
                    Timber.d("Log upload answered %d", response.code());
                }
                catch (IOException | IllegalArgumentException e)
                {
                    Timber.e(e);
                }
            }).start();
        }
    }
}
