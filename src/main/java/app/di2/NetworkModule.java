/*
 * Builds the app's HTTP stack: six OkHttpClient variants that differ in timeouts, response caching
 * and interceptor order, and a set of Retrofit instances, each tied to one base path and one of
 * those clients under a @Named qualifier and marked @Singleton. Every Retrofit shares the same
 * Gson converter factory and RxJava 2 call adapter factory, so all services decode JSON with a
 * default Gson and return RxJava 2 types. The client qualifier a Retrofit method asks for decides
 * its caching and timeouts. The auth0v2 method also derives its own client, which stops OkHttp
 * from following a 302 whose target carries a code query parameter. Changing a client here changes
 * every Retrofit that names it.
 */
package app.di2;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import network.AuthInterceptor;
import network.DeviceBrandInterceptor;
import network.DiscoverCache;
import app.network2.AppInterceptor;
import network.RequestBodyUtils;

public class NetworkModule {
    /**
     * Built with create(), the adapter is synchronous: each returned Observable or Single runs its
     * HTTP call on the thread that subscribes, so callers have to choose a scheduler to keep
     * network work off the main thread.
     */
    @Singleton
    RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    /**
     * create() wraps a default Gson, so JSON keys map to field names exactly unless the model
     * classes carry their own annotations; this one instance is shared by every Retrofit below.
     */
    @Singleton
    GsonConverterFactory provideGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    /**
     * Product API, version 1, over the no-cache client. Retrofit rejects a base URL that does not
     * end in a slash and resolves endpoint paths against it, so an endpoint path that starts with
     * a slash would drop the version segment.
     */
    @Named("id.co.obrolia.product_retrofit")
    @Singleton
    Retrofit productRetrofit(GsonConverterFactory gsonConverterFactory,
                             RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                             @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/product/v1/")
                .client(okHttpClient).build();
    }

    /**
     * Same wiring as the version 1 product Retrofit with only the version segment changed; all
     * three product instances share one no-cache client and so one connection pool.
     */
    @Named("id.co.obrolia.product_retrofit_v2")
    @Singleton
    Retrofit productRetrofitV2(GsonConverterFactory gsonConverterFactory,
                               RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                               @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/product/v2/")
                .client(okHttpClient)
                .build();
    }

    /**
     * Third product version; the qualifier is the only thing that tells the three product
     * Retrofits apart, so a service interface has to be created from the one whose version matches
     * its endpoints.
     */
    @Named("id.co.obrolia.product_retrofit_v3")
    @Singleton
    Retrofit productRetrofitV3(GsonConverterFactory gsonConverterFactory,
                               RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                               @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/product/v3/")
                .client(okHttpClient)
                .build();
    }

    /**
     * Reseller API on the no-cache client, so every response comes from the network with no HTTP
     * cache in between.
     */
    @Named("id.co.obrolia.reseller_retrofit")
    @Singleton
    Retrofit resellerRetrofit(GsonConverterFactory gsonConverterFactory,
                              RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                              @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/reseller/v1/")
                .client(okHttpClient).build();
    }

    /**
     * Transaction API on its own client, which matches the no-cache client in timeouts and
     * interceptors but is a separate instance, so transaction calls do not share its connection
     * pool or dispatcher. Qualifier strings are matched exactly, so injection sites must copy this
     * one as written.
     */
    @Named("id.co.dunigames.transaction_retrofit")
    @Singleton
    Retrofit transactionRetrofit(GsonConverterFactory gsonConverterFactory,
                                 RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                 @Named("id.co.obrolia.transaction_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/transaction/")
                .client(okHttpClient).build();
    }

    /**
     * Same base path as the transaction Retrofit, but backed by the client with five-second
     * connect and read timeouts, so these requests fail after five seconds instead of sixty.
     */
    @Named("id.co.obrolia.transaction_status_retrofit")
    @Singleton
    Retrofit transactionStatusRetrofit(GsonConverterFactory gsonConverterFactory,
                                 RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                 @Named("id.co.obrolia.transaction_status_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/transaction/")
                .client(okHttpClient).build();
    }

    /**
     * Search API, version 1, uncached.
     */
    @Named("id.co.obrolia.search_retrofit")
    @Singleton
    Retrofit searchRetrofit(GsonConverterFactory gsonConverterFactory,
                            RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                            @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/search/v1/")
                .client(okHttpClient).build();
    }

    /**
     * Base path already ends in the users segment, so endpoint paths in the service interface are
     * relative to that collection.
     */
    @Named("id.co.obrolia.user_chat_retrofit")
    @Singleton
    Retrofit userChatRetrofit(GsonConverterFactory gsonConverterFactory,
                              RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                              @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/chat/v1/users/")
                .client(okHttpClient).build();
    }

    /**
     * User API; its base path has no version segment, so any version belongs in the endpoint
     * paths.
     */
    @Named("id.co.obrolia.user_retrofit")
    @Singleton
    Retrofit userRetrofit(GsonConverterFactory gsonConverterFactory,
                          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                          @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/user/")
                .client(okHttpClient).build();
    }

    /**
     * Ads endpoints over the no-cache client.
     */
    @Named("id.co.obrolia.ads_retrofit")
    @Singleton
    Retrofit adsRetrofit(GsonConverterFactory gsonConverterFactory,
                         RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                         @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/other/new/v1/")
                .client(okHttpClient).build();
    }

    /**
     * Retrofit for a separate identity host. Its client comes from the no-cache client plus one
     * extra network interceptor. newBuilder() makes a builder for a new client that shares the
     * original's connection pool, dispatcher and interceptors, so the injected singleton is left
     * unchanged and no other Retrofit sees this interceptor.
     */
    @Named("id.co.obrolia.auth0v2_retrofit")
    @Singleton
    Retrofit auth0v2Retrofit(GsonConverterFactory gsonConverterFactory,
                             RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                             @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        // ini stop redirect ketika dapat response 302
        okHttpClient = okHttpClient.newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    // As a network interceptor it sees each raw hop, a 302 included, before
                    // OkHttp's redirect step decides whether to follow it.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Response response = chain.proceed(originalRequest);
                        // Location is read on every response but used only when the status is
                        // exactly 302; 301, 303, 307 and 308 pass through untouched and OkHttp
                        // follows them as usual.
                        String header = response.header("Location");
                        if (response.code() == 302 && header != null) {
                            // Only a redirect whose target has a code query parameter is
                            // rewritten; a 302 without one is returned as it is and followed
                            // normally.
                            Uri uri = Uri.parse(header);
                            if (uri.getQueryParameter("code") != null) {
                                // The Location value is copied onto the request attached to the
                                // new response, so code that reads response.request() can still
                                // find it.
                                Request request = originalRequest.newBuilder()
                                        .addHeader("Location", header)
                                        .build();
                                // The upstream body is closed before it is replaced; if it stayed
                                // open, the connection could not go back to the pool.
                                response.body().close();
                                // The synthetic response has no Location header, so OkHttp's
                                // follow-up step finds nothing to redirect to and hands this 302
                                // to Retrofit. For a Location whose query is code=abc, the message
                                // and the JSON body's single location field both hold that whole
                                // value. Because 302 is outside 2xx, Retrofit delivers the body
                                // through errorBody or an HttpException, not as a parsed success
                                // value.
                                response = new Response.Builder()
                                        .code(302)
                                        .protocol(Protocol.HTTP_2)
                                        .request(request)
                                        .message(header)
                                        .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"),
                                                "{\"location\" : \"" + header + "\"}"))
                                        .build();
                            }
                        }

                        // A response not rewritten above goes back unchanged.
                        return response;
                    }
                })
                .build();
        // Unlike every other Retrofit here, this one points at a different host, and it is the
        // only one that uses the derived client.
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://ciam.portal.example/iam/v1/")
                .client(okHttpClient)
                .build();
    }

    /**
     * City region lookups over the default client, which has an HTTP cache, so OkHttp may answer
     * from disk when the server's cache headers allow it. URL paths are case-sensitive, so the
     * capitalised segment must match the server exactly.
     */
    @Named("id.co.obrolia.city_region_retorfit")
    @Singleton
    Retrofit cityRegionRetrofit(GsonConverterFactory gsonConverterFactory,
                                RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                @Named("id.co.obrolia.default_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/loyalty/CityRegion/")
                .client(okHttpClient).build();
    }

    /**
     * Content API version 2 over the discover client, so these responses go into the discover
     * cache, not the default one.
     */
    @Named("id.co.obrolia.discover_retrofit_content")
    @Singleton
    Retrofit discoverRetrofitContent(GsonConverterFactory gsonConverterFactory,
                                     RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                     @Named("id.co.obrolia.discover_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/content/v2/")
                .client(okHttpClient).build();
    }

    /**
     * Cached client for the content Retrofits. Application interceptors run in the order they are
     * added: logging first, then AuthInterceptor, then DeviceBrandInterceptor, so the log shows
     * each request before those two see it. The cache sits between them and AppInterceptor, which
     * runs as a network interceptor and is skipped on a cache hit.
     */
    @Named("id.co.obrolia.discover_okhttp_client")
    @Singleton
    OkHttpClient discoverOkHttpClient(Context context) {
        // Named discover; the default client passes a different name to DiscoverCache.createCache.
        Cache cache = DiscoverCache.createCache(context, "discover");
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines with timing and body size, not headers or
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The connect timeout covers TCP and TLS setup; the read timeout applies to each wait for
        // response bytes, not to the whole call.
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        // Every client in this module installs the pinner from RequestBodyUtils, so a change there
        // affects all of them; a server certificate that fails it aborts the call with
        // SSLPeerUnverifiedException.
        builder.certificatePinner(RequestBodyUtils.createCertificatePinner());
        builder.addInterceptor(logging)
                .cache(cache)
                .addNetworkInterceptor(new AppInterceptor.Builder(context).build())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context));
        // The built client keeps its own copy of this configuration, so nothing reuses the builder
        // afterwards.
        return builder.build();
    }

    /**
     * Content version 1 goes over the no-cache client, unlike versions 2 and 3, which use the
     * discover cache.
     */
    @Named("id.co.obrolia.discover_retrofit")
    @Singleton
    Retrofit discoverRetrofit(GsonConverterFactory gsonConverterFactory,
                              RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                              @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/content/v1/")
                .client(okHttpClient).build();
    }

    /**
     * Shares the discover client, and so its cache and connection pool, with the version 2 content
     * Retrofit.
     */
    @Named("id.co.obrolia.discover_v3_retrofit")
    @Singleton
    Retrofit discoverV3Retrofit(GsonConverterFactory gsonConverterFactory,
                                RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                @Named("id.co.obrolia.discover_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/content/v3/")
                .client(okHttpClient).build();
    }

    /**
     * Game API over the no-cache client.
     */
    @Named("id.co.obrolia.game_retrofit")
    @Singleton
    Retrofit gameRetrofit(GsonConverterFactory gsonConverterFactory,
                          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                          @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/game/")
                .client(okHttpClient).build();
    }

    /**
     * All five loyalty Retrofits (city region, catalogue, point, expedition and redeem) use the
     * default cached client.
     */
    @Named("id.co.obrolia.loyalty_catalogue_retrofit")
    @Singleton
    Retrofit loyaltyCatalogueRetrofit(GsonConverterFactory gsonConverterFactory,
                                      RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                      @Named("id.co.obrolia.default_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/loyalty/catalogue/")
                .client(okHttpClient).build();
    }

    /**
     * OkHttp reuses a cached response only as the server's cache-control headers permit, so
     * whether point reads are fresh depends on those headers.
     */
    @Named("id.co.obrolia.loyalty_point_retrofit")
    @Singleton
    Retrofit loyaltyPointRetrofit(GsonConverterFactory gsonConverterFactory,
                                  RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                  @Named("id.co.obrolia.default_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/loyalty/point/")
                .client(okHttpClient).build();
    }

    /**
     * Matchmaking API, version 1, uncached.
     */
    @Named("id.co.obrolia.matchmaking_retrofit")
    @Singleton
    Retrofit matchmakingRetrofit(GsonConverterFactory gsonConverterFactory,
                                 RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                 @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/matchmaker/v1/")
                .client(okHttpClient).build();
    }

    /**
     * Cached client with the same timeouts and interceptor layout as the discover client; only the
     * cache name passed to DiscoverCache differs.
     */
    @Named("id.co.obrolia.default_okhttp_client")
    @Singleton
    OkHttpClient defaultOkHttpClient(Context context) {
        // Named http-cache, keeping its entries apart from those of the discover client's cache.
        Cache cache = DiscoverCache.createCache(context, "http-cache");
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.certificatePinner(RequestBodyUtils.createCertificatePinner());
        // Logging is added first, so it is the outermost application interceptor and logs requests
        // before AuthInterceptor and DeviceBrandInterceptor run.
        builder.addInterceptor(logging)
                .cache(cache)
                .addNetworkInterceptor(new AppInterceptor.Builder(context).build())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context));
        return builder.build();
    }

    /**
     * Uncached client with five-minute timeouts, used only by the join tournament Retrofit.
     * Logging is added last, so it sees each request after AuthInterceptor and
     * DeviceBrandInterceptor, the reverse of the two cached clients.
     */
    @Named("id.co.obrolia.join_tournament_okhttp_client")
    @Singleton
    OkHttpClient joinTournamentOkHttpClient(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 300 seconds for both connect and read, so a join request can wait up to five minutes
        // before failing with a SocketTimeoutException.
        builder.readTimeout(300, TimeUnit.SECONDS);
        builder.connectTimeout(300, TimeUnit.SECONDS);
        builder.certificatePinner(RequestBodyUtils.createCertificatePinner());
        builder.addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context))
                .addInterceptor(logging);
        return builder.build();
    }

    /**
     * Client used by most Retrofits. No Cache is set, so OkHttp neither stores nor reads responses
     * for it.
     */
    @Named("id.co.obrolia.no_cache_okhttp_client")
    @Singleton
    OkHttpClient noCacheOkHttpClient(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.certificatePinner(RequestBodyUtils.createCertificatePinner());
        // Logging comes after the two other interceptors here, so the logged request already
        // carries whatever they change.
        builder.addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context))
                .addInterceptor(logging);
        return builder.build();
    }

    /**
     * Same configuration as the no-cache client, built as its own instance for the transaction
     * Retrofit.
     */
    @Named("id.co.obrolia.transaction_okhttp_client")
    @Singleton
    OkHttpClient transactionOkHttpClient(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.certificatePinner(RequestBodyUtils.createCertificatePinner());
        builder.addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context))
                .addInterceptor(logging);
        return builder.build();
    }

    /**
     * Same interceptors as the no-cache client, but with much shorter timeouts.
     */
    @Named("id.co.obrolia.transaction_status_okhttp_client")
    @Singleton
    OkHttpClient transactionStatusOkHttpClient(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Five seconds each; a slower server surfaces as a SocketTimeoutException in the Rx
        // stream's onError.
        builder.readTimeout(5, TimeUnit.SECONDS);
        builder.connectTimeout(5, TimeUnit.SECONDS);
        builder.certificatePinner(RequestBodyUtils.createCertificatePinner());
        builder.addInterceptor(new AuthInterceptor())
                .addInterceptor(new DeviceBrandInterceptor(context))
                .addInterceptor(logging);
        return builder.build();
    }

    /**
     * Loyalty expedition over the default cached client.
     */
    @Named("id.co.obrolia.redeem_expedition_retrofit")
    @Singleton
    Retrofit redeemExpeditionRetrofit(GsonConverterFactory gsonConverterFactory,
                                      RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                      @Named("id.co.obrolia.default_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/loyalty/expedition/")
                .client(okHttpClient).build();
    }

    /**
     * The capitalised segment in this base path must match the server exactly, since URL paths are
     * case-sensitive.
     */
    @Named("id.co.obrolia.redeem_merchandise_retrofit")
    @Singleton
    Retrofit redeemMerchandiseRetrofit(GsonConverterFactory gsonConverterFactory,
                                       RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                       @Named("id.co.obrolia.default_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/loyalty/Redeem/")
                .client(okHttpClient).build();
    }

    /**
     * Same base path as contentNoCacheRetrofit but over the default cached client; the choice
     * between them decides whether responses can come from disk.
     */
    @Named("id.co.obrolia.content_retrofit")
    @Singleton
    Retrofit contentRetrofit(GsonConverterFactory gsonConverterFactory,
                             RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                             @Named("id.co.obrolia.default_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/other/api/v1/")
                .client(okHttpClient).build();
    }

    /**
     * Uncached twin of contentRetrofit for calls whose results must always come from the network.
     */
    @Named("id.co.obrolia.content_no_cache_retrofit")
    @Singleton
    Retrofit contentNoCacheRetrofit(GsonConverterFactory gsonConverterFactory,
                                    RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                    @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .baseUrl("https://api.portal.example/api/other/api/v1/")
            .client(okHttpClient).build();
    }

    /**
     * Tournament API over the no-cache client with sixty-second timeouts.
     */
    @Named("id.co.obrolia.esport_retrofit")
    @Singleton
    Retrofit esportRetrofit(GsonConverterFactory gsonConverterFactory,
                            RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                            @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/tournament/")
                .client(okHttpClient).build();
    }

    /**
     * Same tournament base path as esportRetrofit, but over the five-minute client, so slow join
     * calls are not cut off at sixty seconds.
     */
    @Named("id.co.obrolia.esport_join_tournament_retrofit")
    @Singleton
    Retrofit esportJoinTournamentRetrofit(GsonConverterFactory gsonConverterFactory,
                                          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                          @Named("id.co.obrolia.join_tournament_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/tournament/")
                .client(okHttpClient).build();
    }

    /**
     * Reward API, version 1, uncached.
     */
    @Named("id.co.obrolia.extra_bonus")
    @Singleton
    Retrofit extraBonusRetrofit(GsonConverterFactory gsonConverterFactory,
                                RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/reward/v1/")
                .client(okHttpClient).build();
    }

    /**
     * Inbox API, version 1, uncached.
     */
    @Named("id.co.obrolia.inbox_retrofit")
    @Singleton
    Retrofit inboxRetrofit(GsonConverterFactory gsonConverterFactory,
                           RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                           @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/inbox/v1/")
                .client(okHttpClient).build();
    }

    /**
     * Notification API; its base path has no version segment.
     */
    @Named("id.co.obrolia.notification_retrofit")
    @Singleton
    Retrofit notificationRetrofit(GsonConverterFactory gsonConverterFactory,
                                  RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                  @Named("id.co.obrolia.no_cache_okhttp_client") OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .baseUrl("https://api.portal.example/api/notification/")
                .client(okHttpClient).build();
    }
}
