package com.peldavik.chat.app.infrastructures.di.components;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.peldavik.chat.app.infrastructures.api.AuthApi;
import com.peldavik.chat.app.infrastructures.api.BadgeApi;
import com.peldavik.chat.app.infrastructures.api.CallApi;
import com.peldavik.chat.app.infrastructures.api.CallApiV2;
import com.peldavik.chat.app.infrastructures.api.ChannelApi;
import com.peldavik.chat.app.infrastructures.api.ChannelApiV2;
import com.peldavik.chat.app.infrastructures.api.ChannelParticipantApi;
import com.peldavik.chat.app.infrastructures.api.ChatBotApi;
import com.peldavik.chat.app.infrastructures.api.DGAuthApi;
import com.peldavik.chat.app.infrastructures.api.DGGameApi;
import com.peldavik.chat.app.infrastructures.api.DirectMessageApi;
import com.peldavik.chat.app.infrastructures.api.GameApi;
import com.peldavik.chat.app.infrastructures.api.MeetApi;
import com.peldavik.chat.app.infrastructures.api.MessageApi;
import com.peldavik.chat.app.infrastructures.api.MessageApiV2;
import com.peldavik.chat.app.infrastructures.api.ReportApi;
import com.peldavik.chat.app.infrastructures.api.ReportApiV2;
import com.peldavik.chat.app.infrastructures.api.RoomApi;
import com.peldavik.chat.app.infrastructures.api.RoomApiV2;
import com.peldavik.chat.app.infrastructures.api.RoomApiV3;
import com.peldavik.chat.app.infrastructures.api.RoomApiV4;
import com.peldavik.chat.app.infrastructures.api.RoomParticipantApi;
import com.peldavik.chat.app.infrastructures.api.RoomParticipantApiV2;
import com.peldavik.chat.app.infrastructures.api.UserApi;
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.db.sdk.SDKDbDao;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideCompositeDisposableFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideContextFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideSHA1HasherFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideAuthApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideBadgeApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideCallApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideCallApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideChannelApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideChannelApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideChannelParticipantApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideChatBotApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideDGAuthApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideDGGameApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideDirectMessageApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideGameApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideMeetApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideMessageApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideMessageApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideReportApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideReportApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomApiV3Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomApiV4Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomParticipantApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomParticipantApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideUserApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideCallEncrypterFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideDbFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideSDKDbFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideSettingDataFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideUserDataFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule;
import com.peldavik.chat.app.infrastructures.di.modules.ManagerModule;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideSDKDaoFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule;
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter;
import com.peldavik.chat.app.infrastructures.hasher.Sha1Hasher;
import com.peldavik.chat.app.misc.SettingData;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.presenters.BlockedUsersPresenter;
import com.peldavik.chat.app.ui.presenters.BlockedUsersPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.AboutPresenter;
import com.peldavik.chat.app.ui.v2.presenters.AboutPresenter_MembersInjector;
import com.peldavik.chat.usecase.BaseUseCase;
import com.peldavik.chat.usecase.BaseUseCase_MembersInjector;
import com.peldavik.commons.core.network.retrofit.api.RefreshTokenService;

import app.network.NetworkModule;
import app.network.StorageServiceFactory;
import app.network.HttpClientFactory;
import app.network.SessionManagerFactory;
import app.network.ApiRetrofitFactory;
import app.network.DispatcherFactory;
import app.network.GsonConverterFactoryProvider;
import app.network.GsonFactory;
import app.network.LoggingInterceptorFactory;
import app.network.AuthRetrofitFactory;
import app.network.BotRetrofitFactory;
import app.network.SecureHttpClientFactory;
import app.network.RxJava2AdapterFactory;
import app.network.RxJavaAdapterFactory;
import app.network.RefreshTokenServiceFactory;
import app.network.SessionStoreFactory;
import app.network.RetrofitProvider;

import app.factory.IoScheduler;
import app.factory.MainThreadScheduler;
import app.factory.GatewayFactory;
import app.factory.StoreFactory;

import app.crypto.AesCipher;
import app.crypto.AesCipherFactory;

import di.interceptor.AuthHeaderInterceptor;
import di.interceptor.TokenRefreshInterceptor;

import app.token.RefreshTokenRepository;
import app.token.RefreshTokenRepositoryFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One instance of this component owns every scoped object in it. A second DaggerAppComponent would
 * build its own HTTP clients, Retrofits, databases, UserData and SettingData, so the app gets
 * shared state only while it keeps to one component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
    private final AppModule appModule;

    private final UseCaseModule useCaseModule;

    private final AndroidModule androidModule;

    private final DataMapperModule dataMapperModule;

    private final RepositoryModule repositoryModule;

    private final PersistenceModule persistenceModule;

    private final DaggerAppComponent appComponent = this;

    private final ManagerModule managerModule;

    private Provider<Context> provideContextProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<GsonConverterFactory> provideGsonAdapterProvider;

    private Provider<RxJavaCallAdapterFactory> provideRXJavaAdapterProvider;

    private Provider<RxJava2CallAdapterFactory> provideRXJava2AdapterProvider;

    private Provider<Dispatcher> provideDispatcherProvider;

    private Provider<AuthHeaderInterceptor> provideDGRequestInterceptorProvider;

    private Provider<TokenRefreshInterceptor> provideRequestInterceptorProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<v1.a_2> provideChuckerInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<OkHttpClient> provideDGOkHttpProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<Retrofit> provideDGRetrofitProvider;

    private Provider<RefreshTokenService> provideRefreshTokenApiProvider;

    private Provider<RoomApi> provideRoomApiProvider;

    private Provider<RoomApiV2> provideRoomApiV2Provider;

    private Provider<RoomApiV3> provideRoomApiV3Provider;

    private Provider<RoomApiV4> provideRoomApiV4Provider;

    private Provider<AppDatabase> provideDbProvider;

    private Provider<s40.CompositeDisposable> provideCompositeDisposableProvider;

    private Provider<CallEncrypter> provideCallEncrypterProvider;

    private Provider<IoScheduler> iOThreadExecutorProvider;

    private Provider<MainThreadScheduler> androidMainPostExecutorProvider;

    private Provider<GameApi> provideGameApiProvider;

    private Provider<DGAuthApi> provideDGAuthApiProvider;

    private Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<UserData> provideUserDataProvider;

    private Provider<CallApi> provideCallApiProvider;

    private Provider<CallApiV2> provideCallApiV2Provider;

    private Provider<AesCipher> aESEncryptionProvider;

    private Provider<Retrofit> provideMeetRetrofitProvider;

    private Provider<MeetApi> provideMeetApiProvider;

    private Provider<RoomParticipantApi> provideRoomParticipantApiProvider;

    private Provider<RoomParticipantApiV2> provideRoomParticipantApiV2Provider;

    private Provider<ChannelApi> provideChannelApiProvider;

    private Provider<ChannelApiV2> provideChannelApiV2Provider;

    private Provider<ChannelParticipantApi> provideChannelParticipantApiProvider;

    private Provider<BadgeApi> provideBadgeApiProvider;

    private Provider<SettingData> provideSettingDataProvider;

    private Provider<DirectMessageApi> provideDirectMessageApiProvider;

    private Provider<Retrofit> provideBotRetrofitProvider;

    private Provider<ChatBotApi> provideChatBotApiProvider;

    private Provider<MessageApi> provideMessageApiProvider;

    private Provider<MessageApiV2> provideMessageApiV2Provider;

    private Provider<ReportApi> provideReportApiProvider;

    private Provider<ReportApiV2> provideReportApiV2Provider;

    private Provider<DGGameApi> provideDGGameApiProvider;

    private Provider<UserApi> provideUserApiProvider;

    private Provider<SQLiteDatabase> provideSDKDbProvider;

    private Provider<SDKDbDao> provideSDKDaoProvider;

    private Provider<Sha1Hasher> provideSHA1HasherProvider;

    // Scoped bindings are wrapped so that each provider builds its instance only once.
    @SuppressWarnings("unchecked")
    private void initialize(final AndroidModule androidModuleParam, final AppModule appModuleParam,
                            final NetworkModule retrofitModuleParam,
                            final ApiModule apiModuleParam, final DataMapperModule dataMapperModuleParam,
                            final PersistenceModule persistenceModuleParam,
                            final RepositoryModule repositoryModuleParam,
                            final UseCaseModule useCaseModuleParam,
                            final ManagerModule managerModuleParam) {
        // Each factory keeps the Provider object it is given at create time, so every field has to
        // be assigned above any line that passes it on. Moving a line above one of its inputs
        // hands that factory null. Context is not wrapped in DoubleCheck, so every get() asks the
        // module again.
        this.provideContextProvider = AndroidModule_ProvideContextFactory
                .create(androidModuleParam);
        // DoubleCheck runs the wrapped factory at most once, under a lock, and returns the cached
        // value after that. The converter below therefore always wraps this same Gson.
        this.provideGsonProvider = DoubleCheck.provider(GsonFactory.create(retrofitModuleParam));
        // Has to follow the Gson line because it takes provideGsonProvider as input.
        this.provideGsonAdapterProvider = DoubleCheck.provider(GsonConverterFactoryProvider.create(retrofitModuleParam, provideGsonProvider));
        this.provideRXJavaAdapterProvider = DoubleCheck.provider(RxJavaAdapterFactory.create(retrofitModuleParam));
        this.provideRXJava2AdapterProvider = DoubleCheck.provider(RxJava2AdapterFactory.create(retrofitModuleParam));
        this.provideDispatcherProvider = DoubleCheck.provider(DispatcherFactory.create(retrofitModuleParam));
        this.provideDGRequestInterceptorProvider =
                DoubleCheck.provider(SessionManagerFactory.create(retrofitModuleParam));
        this.provideHttpLoggingInterceptorProvider =
                DoubleCheck.provider(LoggingInterceptorFactory.create(retrofitModuleParam));
        // Takes provideContextProvider, so it has to stay below the Context line; both clients
        // below receive this one scoped instance.
        this.provideChuckerInterceptorProvider = DoubleCheck.provider(StorageServiceFactory.create(retrofitModuleParam,
                provideContextProvider));
        // Both OkHttp clients share one Dispatcher, one logging interceptor and the
        // provideChuckerInterceptorProvider instance. The Dispatcher's request limits therefore
        // count calls from both clients together. This DG client gets
        // provideDGRequestInterceptorProvider and not the interceptor that holds the refresh
        // repository.
        this.provideDGOkHttpProvider = DoubleCheck.provider(HttpClientFactory.create(retrofitModuleParam,
                provideDispatcherProvider, provideDGRequestInterceptorProvider,
                provideHttpLoggingInterceptorProvider, provideChuckerInterceptorProvider));
        this.provideDGRetrofitProvider = DoubleCheck.provider(ApiRetrofitFactory.create(retrofitModuleParam,
                provideGsonAdapterProvider, provideRXJava2AdapterProvider, provideDGOkHttpProvider));
        // The refresh token service is built on the DG Retrofit because the main client needs the
        // refresh repository through its request interceptor. The chain runs DG Retrofit, refresh
        // service, repository, request interceptor, main OkHttp client, main Retrofit.
        // provideRetrofitProvider is still unassigned at this point, so wiring the service to it
        // would hand the factory a null provider.
        this.provideRefreshTokenApiProvider = DoubleCheck.provider(RefreshTokenServiceFactory.create(retrofitModuleParam, provideDGRetrofitProvider));
        this.refreshTokenRepositoryProvider = DoubleCheck.provider(RefreshTokenRepositoryFactory.create(provideRefreshTokenApiProvider));
        this.provideRequestInterceptorProvider = DoubleCheck.provider(SessionStoreFactory.create(retrofitModuleParam, refreshTokenRepositoryProvider));
        // The main client takes the same Dispatcher, logging and provideChuckerInterceptorProvider
        // as the DG client and differs only in its request interceptor. Everything built on
        // provideRetrofitProvider, provideMeetRetrofitProvider or provideBotRetrofitProvider sends
        // through this client.
        this.provideOkHttpProvider = DoubleCheck.provider(SecureHttpClientFactory.create(retrofitModuleParam, provideDispatcherProvider,
                        provideRequestInterceptorProvider, provideHttpLoggingInterceptorProvider,
                        provideChuckerInterceptorProvider));
        // Only this Retrofit gets the RxJava 1 adapter as well as the RxJava 2 one. The DG, Meet
        // and Bot Retrofits get only RxJava 2, so an interface served by them can't declare RxJava
        // 1 return types; Retrofit would find no call adapter for them.
        this.provideRetrofitProvider = DoubleCheck.provider(RetrofitProvider.create(retrofitModuleParam,
                        provideGsonAdapterProvider, provideRXJavaAdapterProvider,
                        provideRXJava2AdapterProvider, provideOkHttpProvider));
        // Every API provider is scoped, so each interface is turned into a Retrofit proxy once per
        // component and then shared by all users.
        this.provideRoomApiProvider = DoubleCheck.provider(ApiModule_ProvideRoomApiFactory.create(apiModuleParam,
                provideRetrofitProvider));
        this.provideRoomApiV2Provider = DoubleCheck.provider(ApiModule_ProvideRoomApiV2Factory.create(apiModuleParam,
                provideRetrofitProvider));
        this.provideRoomApiV3Provider = DoubleCheck.provider(ApiModule_ProvideRoomApiV3Factory.create(apiModuleParam, provideRetrofitProvider));
        this.provideRoomApiV4Provider = DoubleCheck.provider(ApiModule_ProvideRoomApiV4Factory.create(apiModuleParam,
                provideRetrofitProvider));
        // The database opens lazily: its factory runs on the first get(), not during initialize.
        this.provideDbProvider = DoubleCheck.provider(AppModule_ProvideDbFactory.create(appModuleParam, provideContextProvider));
        this.provideCompositeDisposableProvider = DoubleCheck.provider(AndroidModule_ProvideCompositeDisposableFactory.create(androidModuleParam));
        this.provideCallEncrypterProvider = DoubleCheck.provider(AppModule_ProvideCallEncrypterFactory.create(appModuleParam));
        // These getInstance() factories take no module or provider, so their place in the sequence
        // doesn't matter. Wrapping still keeps one scheduler per component.
        this.iOThreadExecutorProvider = DoubleCheck.provider(StoreFactory.getInstance());
        this.androidMainPostExecutorProvider = DoubleCheck.provider(GatewayFactory.getInstance());
        this.provideGameApiProvider = DoubleCheck.provider(ApiModule_ProvideGameApiFactory.create(apiModuleParam, provideRetrofitProvider));
        // DGAuthApi uses the DG Retrofit, as do DGGameApi and the refresh service, so its calls
        // skip the request interceptor that holds the refresh repository.
        this.provideDGAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideDGAuthApiFactory.create(apiModuleParam, provideDGRetrofitProvider));
        this.provideAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideUserDataProvider = DoubleCheck.provider(AppModule_ProvideUserDataFactory.create(appModuleParam));
        this.provideCallApiProvider = DoubleCheck.provider(ApiModule_ProvideCallApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideCallApiV2Provider = DoubleCheck.provider(ApiModule_ProvideCallApiV2Factory.create(apiModuleParam, provideRetrofitProvider));
        // Like the schedulers, this takes no inputs and can sit anywhere in the sequence; one
        // AesCipher per component.
        this.aESEncryptionProvider = DoubleCheck.provider(AesCipherFactory.getInstance());
        // Meet and Bot Retrofits reuse the main OkHttp client. They differ from
        // provideRetrofitProvider in their factory and in lacking the RxJava 1 adapter.
        this.provideMeetRetrofitProvider = DoubleCheck.provider(AuthRetrofitFactory.create(retrofitModuleParam, provideGsonAdapterProvider, provideRXJava2AdapterProvider, provideOkHttpProvider));
        this.provideMeetApiProvider = DoubleCheck.provider(ApiModule_ProvideMeetApiFactory.create(apiModuleParam, provideMeetRetrofitProvider));
        this.provideRoomParticipantApiProvider = DoubleCheck.provider(ApiModule_ProvideRoomParticipantApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideRoomParticipantApiV2Provider = DoubleCheck.provider(ApiModule_ProvideRoomParticipantApiV2Factory.create(apiModuleParam, provideRetrofitProvider));
        this.provideChannelApiProvider = DoubleCheck.provider(ApiModule_ProvideChannelApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideChannelApiV2Provider = DoubleCheck.provider(ApiModule_ProvideChannelApiV2Factory.create(apiModuleParam,
                provideRetrofitProvider));
        this.provideChannelParticipantApiProvider = DoubleCheck.provider(ApiModule_ProvideChannelParticipantApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideBadgeApiProvider = DoubleCheck.provider(ApiModule_ProvideBadgeApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideSettingDataProvider = DoubleCheck.provider(AppModule_ProvideSettingDataFactory.create(appModuleParam));
        this.provideDirectMessageApiProvider = DoubleCheck.provider(ApiModule_ProvideDirectMessageApiFactory.create(apiModuleParam,
                provideRetrofitProvider));
        this.provideBotRetrofitProvider = DoubleCheck.provider(BotRetrofitFactory.create(retrofitModuleParam, provideGsonAdapterProvider, provideRXJava2AdapterProvider, provideOkHttpProvider));
        this.provideChatBotApiProvider = DoubleCheck.provider(ApiModule_ProvideChatBotApiFactory.create(apiModuleParam, provideBotRetrofitProvider));
        this.provideMessageApiProvider = DoubleCheck.provider(ApiModule_ProvideMessageApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMessageApiV2Provider = DoubleCheck.provider(ApiModule_ProvideMessageApiV2Factory.create(apiModuleParam, provideRetrofitProvider));
        this.provideReportApiProvider = DoubleCheck.provider(ApiModule_ProvideReportApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideReportApiV2Provider = DoubleCheck.provider(ApiModule_ProvideReportApiV2Factory.create(apiModuleParam, provideRetrofitProvider));
        this.provideDGGameApiProvider = DoubleCheck.provider(ApiModule_ProvideDGGameApiFactory.create(apiModuleParam, provideDGRetrofitProvider));
        this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModuleParam, provideRetrofitProvider));
        // The SDK DAO below takes this provider, so the database line has to come first. Both are
        // scoped, so the DAO and everyone else share one handle.
        this.provideSDKDbProvider = DoubleCheck.provider(AppModule_ProvideSDKDbFactory.create(appModuleParam, provideContextProvider));
        this.provideSDKDaoProvider = DoubleCheck.provider(PersistenceModule_ProvideSDKDaoFactory.create(persistenceModuleParam, provideSDKDbProvider));
        this.provideSHA1HasherProvider = DoubleCheck.provider(AndroidModule_ProvideSHA1HasherFactory.create(androidModuleParam));
    }

    // Sets fields on an instance that already exists and returns that same instance. Nothing here
    // calls the constructor, so AboutPresenter can't use these fields before injection has run.
    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
        // Context is taken straight from the module rather than through provideContextProvider.
        // Since that provider is unscoped, both reach the module on every call.
        AboutPresenter_MembersInjector.injectContext(instance,
                AndroidModule_ProvideContextFactory.provideContext(androidModule));
        AboutPresenter_MembersInjector.injectProfileDbPersistence(instance, profileDbPersistence());
        // UserData is scoped, so this presenter, BaseUseCase and BlockedUsersPresenter all hold
        // one instance, and a change made through one is seen by the others.
        AboutPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
        AboutPresenter_MembersInjector.injectGetRoomsInCommon(instance, namedGetRoomsInCommon());
        AboutPresenter_MembersInjector.injectGetUsersBadge(instance, getUsersBadgeUseCase());
        return instance;
    }

    // Only the base class fields are set here. The same instance is returned, so a caller can
    // inject and keep using it in one expression.
    private BaseUseCase injectBaseUseCase(BaseUseCase instance) {
        BaseUseCase_MembersInjector.injectAuthRepository(instance, dGAuthRepository());
        BaseUseCase_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
        // SettingData is scoped, so every injected use case shares the same instance.
        BaseUseCase_MembersInjector.injectSettingData(instance, provideSettingDataProvider.get());
        return instance;
    }

    private BlockedUsersPresenter injectBlockedUsersPresenter(BlockedUsersPresenter instance) {
        BlockedUsersPresenter_MembersInjector.injectUnBlockedParticipants(instance, namedUnBlockedParticipants());
        BlockedUsersPresenter_MembersInjector.injectUsersBlocked(instance, getParticipantsBlocked());
        BlockedUsersPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
        return instance;
    }
}
