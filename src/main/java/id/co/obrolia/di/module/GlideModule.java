/*
 * Configures Glide for the app: network image loads go through an OkHttp client with 45-second
 * connect, read and write timeouts, and the disk cache lives in the app's internal cache directory
 * with a size limit. Glide calls applyOptions while building its instance and registerComponents
 * to fill its registry.
 */
package id.co.obrolia.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule {
    @Override
    public void registerComponents(
            @NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry
    ) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS);
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(
                httpClient.build()
        );
        // replace removes the existing GlideUrl-to-InputStream loaders, so every URL load uses the
        // client built above.
        glide.getRegistry().replace(
                GlideUrl.class, InputStream.class, factory
        );
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 104857600 bytes is 100 × 1024 × 1024, that is 100 MiB.
        int maxCacheSize = 104857600;
        builder.setDiskCache(
                new InternalCacheDiskCacheFactory(context, Long.parseLong(String.valueOf(maxCacheSize))));
    }

}
