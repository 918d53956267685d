/*
 * Builds the injection bindings for the content API. Each OkHttpClient method creates a client
 * with its own named disk cache, 60-second read and connect timeouts, certificate pinning, three
 * application interceptors and one network interceptor. Each Retrofit method wraps one qualified
 * client with the shared Gson converter and RxJava2 call adapter factories. Clients and Retrofits
 * are linked only through matching @Named strings, so a Retrofit parameter resolves to whichever
 * method carries the identical qualifier, wherever it sits in the class. Being @Singleton, each
 * binding is built once per component scope, which keeps one cache per name alive.
 */
package app.di2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import network.AuthInterceptor;
import network.DeviceBrandInterceptor;
import network.DiscoverCache;
import app.network2.AppInterceptor;
import network.RequestBodyUtils;

/**
 * Networking 2nd helper
 */
public class NetworkModule2 {

    /**
     * Seconds, used by every client method for both the read and the connect timeout. The write
     * timeout is never set here and stays at OkHttp's default.
     */
    private static final long TIMEOUT = 60;

    /**
     * Tests the FLAG_DEBUGGABLE bit of the installed app's flags. A debuggable build gets BODY,
     * which logs headers and full bodies of requests and responses; any other build gets NONE and
     * logs nothing.
     */
    private static HttpLoggingInterceptor.Level logLevel(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    /**
     * provideArticleDetailRetrofit finds this client only through this exact qualifier string.
     * ArticleDetailOkHttpClientFactory calls the method directly, so reuse comes from component
     * scoping, not from this method, which builds a new client and cache on every call.
     */
    @Named("id.co.obrolia.article_detail_okhttp_client")
    @Singleton
    OkHttpClient provideArticleDetailOkHttpClient(Context context) {
        // Each client method passes a different name, so no two of the seven client methods ask
        // DiscoverCache for the same cache.
        Cache cache = DiscoverCache.createCache(context, "discover-article-detail");
        // This is the last application interceptor added. In debuggable builds it logs each request after
        // AuthInterceptor and DeviceBrandInterceptor have run, but before HeaderInterceptor, which
        // is a network interceptor, has run.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel(context));
        // OkHttp runs application interceptors in the order added: AuthInterceptor, then
        // DeviceBrandInterceptor, then logging, and they see calls answered from the cache too.
        // The AppInterceptor network interceptor sits after the cache, so it runs only for
        // requests that actually go to the server.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .certificatePinner(RequestBodyUtils.createCertificatePinner())
                .cache(cache)
                .addNetworkInterceptor(new AppInterceptor.Builder(context).build())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context))
                .addInterceptor(interceptor);

        // A plain new Builder gives each client its own connection pool and dispatcher, because
        // nothing is shared through newBuilder(). Only @Singleton scoping stops repeated
        // construction.
        return builder.build();
    }

    /**
     * Unlike the other Retrofit methods, this one takes the client qualified as
     * no_cache_okhttp_client. Video calls therefore use none of the client instances, and none of
     * the named caches, that this class creates.
     */
    @Named("id.co.obrolia.discover_retrofit_video")
    @Singleton
    Retrofit provideVideoRetrofit(GsonConverterFactory gsonConverterFactory,
                                  RxJava2CallAdapterFactory callAdapterFactory,
                                  @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        // Retrofit rejects a base URL whose path does not end with a slash. Relative endpoint
        // paths in service interfaces resolve under it.
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl("https://api.portal.example/api/content/v2/")
                .client(okHttpClient)
                .build();
    }

    /**
     * provideLiveRetrofit asks for exactly this qualifier string, character for character, so both
     * spellings must change together.
     */
    @Named("id.co.obrolia.discover_llive_okhttp_client")
    @Singleton
    OkHttpClient provideLiveOkHttpClient(Context context) {
        // Same construction as the article-detail client apart from the cache name.
        Cache cache = DiscoverCache.createCache(context, "discover-live");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel(context));
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .certificatePinner(RequestBodyUtils.createCertificatePinner())
                .cache(cache)
                .addNetworkInterceptor(new AppInterceptor.Builder(context).build())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context))
                .addInterceptor(interceptor);

        return builder.build();
    }

    /**
     * All content Retrofits share the converter, the call adapter and the base URL. A service
     * created here differs from the others only by its client instance and cache.
     */
    @Named("id.co.obrolia.discover_retrofit_live")
    @Singleton
    Retrofit provideLiveRetrofit(GsonConverterFactory gsonConverterFactory,
                                 RxJava2CallAdapterFactory callAdapterFactory,
                                 @Named("id.co.obrolia.discover_llive_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl("https://api.portal.example/api/content/v2/")
                .client(okHttpClient)
                .build();
    }

    /**
     * Paired by qualifier with provideLatestRetrofit. Changing the string on one side only makes
     * Dagger report a missing binding.
     */
    @Named("id.co.obrolia.discover_latest_okhttp_client")
    @Singleton
    OkHttpClient provideLatestOkHttpClient(Context context) {
        Cache cache = DiscoverCache.createCache(context, "discover-latest");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel(context));
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .certificatePinner(RequestBodyUtils.createCertificatePinner())
                .cache(cache)
                .addNetworkInterceptor(new AppInterceptor.Builder(context).build())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context))
                .addInterceptor(interceptor);

        return builder.build();
    }

    /**
     * A separate Retrofit instance, so service proxies created from it don't share a client with
     * those from the other content Retrofits.
     */
    @Named("id.co.obrolia.discover_retrofit_latest")
    @Singleton
    Retrofit provideLatestRetrofit(GsonConverterFactory gsonConverterFactory,
                                   RxJava2CallAdapterFactory callAdapterFactory,
                                   @Named("id.co.obrolia.discover_latest_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl("https://api.portal.example/api/content/v2/")
                .client(okHttpClient)
                .build();
    }

    /**
     * Same timeouts, pinning and interceptor order as the other clients; only the cache name
     * differs.
     */
    @Named("id.co.obrolia.discover_popular_okhttp_client")
    @Singleton
    OkHttpClient providePopularOkHttpClient(Context context) {
        Cache cache = DiscoverCache.createCache(context, "discover-popular");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel(context));
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .certificatePinner(RequestBodyUtils.createCertificatePinner())
                .cache(cache)
                .addNetworkInterceptor(new AppInterceptor.Builder(context).build())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context))
                .addInterceptor(interceptor);

        return builder.build();
    }

    @Named("id.co.obrolia.discover_retrofit_popular")
    @Singleton
    Retrofit providePopularRetrofit(GsonConverterFactory gsonConverterFactory,
                                    RxJava2CallAdapterFactory callAdapterFactory,
                                    @Named("id.co.obrolia.discover_popular_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl("https://api.portal.example/api/content/v2/")
                .client(okHttpClient)
                .build();
    }

    /**
     * A fresh AuthInterceptor and DeviceBrandInterceptor are made for each client, so whatever
     * state they hold isn't shared across this module's clients.
     */
    @Named("id.co.obrolia.discover_influencer_okhttp_client")
    @Singleton
    OkHttpClient provideInfluencerOkHttpClient(Context context) {
        Cache cache = DiscoverCache.createCache(context, "discover-influencer");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel(context));
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .certificatePinner(RequestBodyUtils.createCertificatePinner())
                .cache(cache)
                .addNetworkInterceptor(new AppInterceptor.Builder(context).build())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context))
                .addInterceptor(interceptor);

        return builder.build();
    }

    @Named("id.co.obrolia.discover_retrofit_influencer")
    @Singleton
    Retrofit provideInfluencerRetrofit(GsonConverterFactory gsonConverterFactory,
                                       RxJava2CallAdapterFactory callAdapterFactory,
                                       @Named("id.co.obrolia.discover_influencer_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl("https://api.portal.example/api/content/v2/")
                .client(okHttpClient)
                .build();
    }

    /**
     * Consumed by provideVideoDetailRetrofit, while provideVideoRetrofit uses a different
     * qualified client, so the two video Retrofits never share a client instance.
     */
    @Named("id.co.obrolia.video_detail_okhttp_client")
    @Singleton
    OkHttpClient provideVideoDetailOkHttpClient(Context context) {
        Cache cache = DiscoverCache.createCache(context, "discover-video-detail");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel(context));
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .certificatePinner(RequestBodyUtils.createCertificatePinner())
                .cache(cache)
                .addNetworkInterceptor(new AppInterceptor.Builder(context).build())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context))
                .addInterceptor(interceptor);

        return builder.build();
    }

    /**
     * Requests the highlight client declared at the end of the class. Dagger matches by qualifier,
     * not by declaration order, so the later placement has no effect.
     */
    @Named("id.co.obrolia.discover_retrofit_highlight")
    @Singleton
    Retrofit provideHighlightRetrofit(GsonConverterFactory gsonConverterFactory,
                                      RxJava2CallAdapterFactory callAdapterFactory,
                                      @Named("id.co.obrolia.discover_highlight_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl("https://api.portal.example/api/content/v2/")
                .client(okHttpClient)
                .build();
    }

    @Named("id.co.obrolia.video_detail_retrofit")
    @Singleton
    Retrofit provideVideoDetailRetrofit(GsonConverterFactory gsonConverterFactory,
                                        RxJava2CallAdapterFactory callAdapterFactory,
                                        @Named("id.co.obrolia.video_detail_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl("https://api.portal.example/api/content/v2/")
                .client(okHttpClient)
                .build();
    }

    /**
     * Built on the same article-detail client that ArticleDetailOkHttpClientFactory obtains by
     * calling provideArticleDetailOkHttpClient.
     */
    @Named("id.co.obrolia.article_detail_retrofit")
    @Singleton
    Retrofit provideArticleDetailRetrofit(GsonConverterFactory gsonConverterFactory,
                                          RxJava2CallAdapterFactory callAdapterFactory,
                                          @Named("id.co.obrolia.article_detail_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl("https://api.portal.example/api/content/v2/")
                .client(okHttpClient)
                .build();
    }

    /**
     * Last client declared; its cache name is distinct from those of the six other client methods.
     */
    @Named("id.co.obrolia.discover_highlight_okhttp_client")
    @Singleton
    OkHttpClient provideHighlightOkHttpClient(Context context) {
        Cache cache = DiscoverCache.createCache(context, "discover-highlight");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(logLevel(context));
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .certificatePinner(RequestBodyUtils.createCertificatePinner())
                .cache(cache)
                .addNetworkInterceptor(new AppInterceptor.Builder(context).build())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context))
                .addInterceptor(interceptor);

        return builder.build();
    }

}
