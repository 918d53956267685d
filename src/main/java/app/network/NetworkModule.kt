/*
 * Builds the shared networking objects: a Gson instance, logging and inspection interceptors, one
 * shared Dispatcher, three OkHttpClient variants and several Retrofit instances, each for its own
 * base URL. Gson flows into GsonConverterFactory, which every Retrofit builder takes alongside
 * RxJava call adapter factories and an OkHttpClient. The clients differ in timeouts and in which
 * auth interceptor they carry. The Dispatcher, logging interceptor and inspection interceptor can
 * be handed to all three clients. ConnectionState.active is read only when the logging interceptor
 * and the clients are built.
 */
package app.network

import android.content.Context
import app.core.ConnectionState
import app.network2.AppInterceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.peldavik.commons.core.network.retrofit.api.RefreshTokenService
import com.peldavik.commons.core.network.retrofit.api.RemoteConfigService
import di.interceptor.AuthHeaderInterceptor
import di.interceptor.TokenRefreshInterceptor
import token.RefreshTokenRepository
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {
    @Singleton
    fun provideGson() =
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

    @Singleton
    fun provideLoggingInterceptor() = HttpLoggingInterceptor()
        .apply {
            // This branch runs once, when the interceptor is created, so changing
            // ConnectionState.active later does not change the log level.
            level = if (ConnectionState.active) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }

    @Singleton
    fun provideChuckerInterceptor(
        context: Context
    ) = AppInterceptor.Builder(context).build()

    @Singleton
    fun provideRequestInterceptor() = AuthHeaderInterceptor()

    @Singleton
    fun provideDispatcher() = Dispatcher().apply {
        // Any client built with this dispatcher runs at most one request at a time, and further
        // calls wait in its queue. Because the three clients below all take this Dispatcher, one
        // slow 60-second call can delay requests made through the other clients.
        maxRequests = 1
    }
    @Singleton
    fun provideSecondaryClient(
        dispatcher: Dispatcher,
        requestInterceptor: TokenRefreshInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: AppInterceptor
    ) = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .dispatcher(dispatcher)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(requestInterceptor)
        .addInterceptor {
            // Passes the request on unchanged, so removing this interceptor does not change what
            // is sent.
            val request = it.request()
            it.proceed(request)
        }
        .apply {
            // Checked at build time only; when inactive, the inspection interceptor is never in
            // this client's chain.
            if (ConnectionState.active) {
                addInterceptor(chuckerInterceptor)
            }
        }
        .build()

    @Singleton
    fun provideDefaultClient(
        dispatcher: Dispatcher,
        requestInterceptor: AuthHeaderInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: AppInterceptor
    ) = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .dispatcher(dispatcher)
        .addInterceptor(requestInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor {
            val request = it.request()
            it.proceed(request)
        }
        .apply {
            if (ConnectionState.active) {
                addInterceptor(chuckerInterceptor)
            }
        }
        .build()
    @Singleton
    fun provideLongTimeoutClient(
        dispatcher: Dispatcher,
        requestInterceptor: TokenRefreshInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: AppInterceptor
    ) = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .callTimeout(60, TimeUnit.SECONDS)
        .dispatcher(dispatcher)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(requestInterceptor)
        .addInterceptor {
            val request = it.request()
            it.proceed(request)
        }
        .apply {
            if (ConnectionState.active) {
                addInterceptor(chuckerInterceptor)
            }
        }
        .build()

    @Singleton
    fun provideChatRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        rxJavaCallAdapterFactory: RxJavaCallAdapterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        client: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl("https://api.gameportal.example/api/chat/")
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJavaCallAdapterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .client(client)
        .build()

    @Singleton
    fun provideApiRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        client: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl("https://api.gameportal.example/api/")
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .client(client)
        .build()
    @Singleton
    fun provideChatbotsRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        client: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl("https://api.gameportal.example/chatbots/")
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .client(client)
        .build()

    @Singleton
    fun provideFriendsRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        client: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl("https://api.gameportal.example/api/chat/friends/")
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .client(client)
        .build()
    @Singleton
    fun providePostsRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        client: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl("https://api.gameportal.example/api/chat/posts/")
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .client(client)
        .build()

    @Singleton
    fun provideCallRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        client: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl("https://call.gameportal.example/")
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .client(client)
        .build()

    @Singleton
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    @Singleton
    fun provideRxJava2CallAdapterFactory(): RxJava2CallAdapterFactory =
        RxJava2CallAdapterFactory.create()

    @Singleton
    fun provideRxJavaCallAdapterFactory(): RxJavaCallAdapterFactory =
        RxJavaCallAdapterFactory.create()

    @Singleton
    fun provideRefreshTokenService(retrofit: Retrofit): RefreshTokenService = retrofit.create(RefreshTokenService::class.java)

    /**
     * Like the refresh service, this uses the base URL and client of the Retrofit it receives.
     */
    @Singleton
    fun provideRemoteConfigService(retrofit: Retrofit): RemoteConfigService = retrofit.create(RemoteConfigService::class.java)


    @Singleton
    fun provideAuthInterceptor(authRepositoryImpl: RefreshTokenRepository): TokenRefreshInterceptor {
        return TokenRefreshInterceptor(authRepositoryImpl)
    }

    companion object

}
