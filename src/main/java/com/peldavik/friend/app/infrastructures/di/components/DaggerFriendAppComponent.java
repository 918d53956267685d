/*
 * Builds and holds the object graph for the friend feature: six modules enter through the Builder,
 * initialize turns them into a chain of providers, and the inject methods hand finished use cases,
 * or one repository, to the presenters and to FriendCore. Data flows from Gson, call adapters and
 * two OkHttp clients into three Retrofit instances, then to service interfaces, data sources,
 * mappers, repositories and finally use cases. Most providers are wrapped in DoubleCheck, so each
 * such object is made on its first get() and then shared by every later injection from the same
 * component. initialize must assign providers in dependency order, while the objects themselves
 * are built only when an inject method first calls get().
 */
package com.peldavik.friend.app.infrastructures.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavik.commons.core.network.retrofit.api.RefreshTokenService;
import com.peldavik.friend.FriendCore;
import com.peldavik.friend.FriendCore_MembersInjector;
import com.peldavik.friend.app.infrastructures.api.BlockService;
import com.peldavik.friend.app.infrastructures.api.FriendsService;
import com.peldavik.friend.app.infrastructures.api.ReportFriendService;
import com.peldavik.friend.app.infrastructures.di.module.AndroidModule;
import com.peldavik.friend.app.infrastructures.di.module.AndroidModule_ProvideCompositeDisposableFactory;
import com.peldavik.friend.app.infrastructures.di.module.AndroidModule_ProvideContextFactory;
import com.peldavik.friend.app.infrastructures.di.module.ApiModule;
import com.peldavik.friend.app.infrastructures.di.module.ApiModule_ProvideBlockApiFactory;
import com.peldavik.friend.app.infrastructures.di.module.ApiModule_ProvideFriendsApiFactory;
import com.peldavik.friend.app.infrastructures.di.module.ApiModule_ProvideReportUserApiFactory;
import com.peldavik.friend.app.infrastructures.di.module.DataSourceModule;
import com.peldavik.friend.app.infrastructures.di.module.DataSourceModule_ProvideBlockDataSourceFactory;
import com.peldavik.friend.app.infrastructures.di.module.DataSourceModule_ProvideFriendsDataSourceFactory;
import com.peldavik.friend.app.infrastructures.di.module.DataSourceModule_ProvideReportUserDataSourceFactory;
import com.peldavik.friend.app.infrastructures.di.module.MapperModule;
import com.peldavik.friend.app.infrastructures.di.module.MapperModule_ProvideFriendsMapperFactory;
import com.peldavik.friend.app.infrastructures.di.module.MapperModule_ProvideReportMapperFactory;
import com.peldavik.friend.app.infrastructures.di.module.RepositoryModule;
import com.peldavik.friend.app.infrastructures.di.module.RepositoryModule_ProvideBlockRepositoryFactory;
import com.peldavik.friend.app.infrastructures.di.module.RepositoryModule_ProvideFriendRepositoryFactory;
import com.peldavik.friend.app.infrastructures.di.module.RepositoryModule_ProvideReportRepositoryFactory;
import com.peldavik.friend.app.infrastructures.sharedpref.SettingPreferences;
import com.peldavik.friend.app.infrastructures.sharedpref.SettingPreferences_Factory;
import com.peldavik.friend.app.infrastructures.sharedpref.UserPreferences;
import com.peldavik.friend.app.ui.activities.friend_request.FriendRequestPresenter;
import com.peldavik.friend.app.ui.activities.friend_request.FriendRequestPresenter_MembersInjector;
import com.peldavik.friend.app.ui.activities.my_friend.MyFriendsPresenter;
import com.peldavik.friend.app.ui.activities.my_friend.MyFriendsPresenter_MembersInjector;
import com.peldavik.friend.app.ui.activities.search_friend.SearchFriendPresenter;
import com.peldavik.friend.app.ui.activities.search_friend.SearchFriendPresenter_MembersInjector;
import com.peldavik.friend.app.ui.bottomsheet.report.ReportFriendBottomSheetPresenter;
import com.peldavik.friend.app.ui.bottomsheet.report.ReportFriendBottomSheetPresenter_MembersInjector;
import com.peldavik.friend.data.datasource.block.BlockDataSource;
import com.peldavik.friend.data.datasource.friends.FriendsDataSource;
import com.peldavik.friend.data.datasource.report.ReportUserDataSource;
import com.peldavik.friend.data.mapper.FriendsMapper;
import com.peldavik.friend.data.mapper.ReportMapper;
import com.peldavik.friend.data.repository.BlockRepositoryImpl;
import com.peldavik.friend.data.repository.FriendsRepositoryImpl;
import com.peldavik.friend.data.repository.ReportUserRepositoryImpl;
import com.peldavik.friend.domain.usecase.block.BlockUserUseCase;
import com.peldavik.friend.domain.usecase.block.BlockUserUseCase_Factory;
import com.peldavik.friend.domain.usecase.block.CheckBlockUserUseCase;
import com.peldavik.friend.domain.usecase.block.CheckBlockUserUseCase_Factory;
import com.peldavik.friend.domain.usecase.block.UnBlockUserUseCase;
import com.peldavik.friend.domain.usecase.block.UnBlockUserUseCase_Factory;
import com.peldavik.friend.domain.usecase.friends.AcceptFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.AcceptFriendRequestUseCase_Factory;
import com.peldavik.friend.domain.usecase.friends.DeleteCountFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.DeleteCountFriendRequestUseCase_Factory;
import com.peldavik.friend.domain.usecase.friends.GetCountFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.GetCountFriendRequestUseCase_Factory;
import com.peldavik.friend.domain.usecase.friends.GetFriendStatusUseCase;
import com.peldavik.friend.domain.usecase.friends.GetFriendStatusUseCase_Factory;
import com.peldavik.friend.domain.usecase.friends.GetFriendsRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.GetFriendsRequestUseCase_Factory;
import com.peldavik.friend.domain.usecase.friends.GetMyFriendsUseCase;
import com.peldavik.friend.domain.usecase.friends.GetMyFriendsUseCase_Factory;
import com.peldavik.friend.domain.usecase.friends.RejectFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.RejectFriendRequestUseCase_Factory;
import com.peldavik.friend.domain.usecase.friends.SendFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.SendFriendRequestUseCase_Factory;
import com.peldavik.friend.domain.usecase.friends.UnfriendUseCase;
import com.peldavik.friend.domain.usecase.friends.UnfriendUseCase_Factory;
import com.peldavik.friend.domain.usecase.report.CreateReportUserUseCase;
import com.peldavik.friend.domain.usecase.report.CreateReportUserUseCase_Factory;
import com.peldavik.friend.domain.usecase.report.GetReportsUserUseCase;
import com.peldavik.friend.domain.usecase.report.GetReportsUserUseCase_Factory;

import app.network.NetworkModule;
import app.network.StorageServiceFactory;
import app.network.HttpClientFactory;
import app.network.SessionManagerFactory;
import app.network.ApiRetrofitFactory;
import app.network.DispatcherFactory;
import app.network.ServiceRetrofitFactory;
import app.network.GsonConverterFactoryProvider;
import app.network.GsonFactory;
import app.network.LoggingInterceptorFactory;
import app.network.SecureHttpClientFactory;
import app.network.RxJava2AdapterFactory;
import app.network.RxJavaAdapterFactory;
import app.network.RefreshTokenServiceFactory;
import app.network.SessionStoreFactory;
import app.network.RetrofitProvider;

import app.factory.MainThreadScheduler;
import app.factory.IoScheduler;
import app.factory.StoreFactory;
import app.factory.GatewayFactory;

import token.RefreshTokenRepository;
import token.RefreshTokenRepositoryFactory;

import di.interceptor.AuthHeaderInterceptor;
import di.interceptor.TokenRefreshInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.reactivex.disposables.CompositeDisposable;
import app.network2.AppInterceptor;

/**
 * Implements FriendAppComponent with one provider field per binding. The fields are assigned once,
 * in initialize, and never reassigned, so the shared objects stay shared only while callers keep
 * using one component instance.
 */
public final class DaggerFriendAppComponent implements FriendAppComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() goes back to AndroidModule; its only consumer is
   * provideChuckerInterceptorProvider.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<GsonConverterFactory> provideGsonAdapterProvider;

  private Provider<RxJava2CallAdapterFactory> provideRXJava2AdapterProvider;

  /**
   * One Dispatcher serves both OkHttp clients, since both client factories receive this same
   * cached provider.
   */
  private Provider<Dispatcher> provideDispatcherProvider;

  /**
   * Goes only into the first client, provideDGOkHttpProvider; the second client takes
   * provideRequestInterceptorProvider in the same argument slot.
   */
  private Provider<AuthHeaderInterceptor> provideDGRequestInterceptorProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Built by StorageServiceFactory from the Context provider, and added to both OkHttp clients.
   */
  private Provider<AppInterceptor> provideChuckerInterceptorProvider;

  /**
   * First of two OkHttp clients; its only consumer is provideDGRetrofitProvider, which in turn
   * serves only RefreshTokenService.
   */
  private Provider<OkHttpClient> provideDGOkHttpProvider;

  private Provider<Retrofit> provideDGRetrofitProvider;

  private Provider<RefreshTokenService> provideRefreshTokenApiProvider;

  /**
   * Sits between the two clients: it depends on RefreshTokenService from the first Retrofit and is
   * itself a dependency of the second client's interceptor.
   */
  private Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  private Provider<TokenRefreshInterceptor> provideRequestInterceptorProvider;

  /**
   * Second client, carrying TokenRefreshInterceptor; provideFiendsRetrofitProvider and
   * provideRetrofitProvider both build on it, so friend, block and report calls all go through
   * this client.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * Retrofit whose only consumer is the FriendsService provider.
   */
  private Provider<Retrofit> provideFiendsRetrofitProvider;

  private Provider<FriendsService> provideFriendsApiProvider;

  private Provider<FriendsDataSource> provideFriendsDataSourceProvider;

  private Provider<FriendsMapper> provideFriendsMapperProvider;

  private Provider<FriendsRepositoryImpl> provideFriendRepositoryProvider;

  /**
   * Like the Context provider, left uncached, so separate get() calls reach AndroidModule
   * separately instead of sharing one stored value.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Comes from StoreFactory.getInstance() rather than from a module; DoubleCheck keeps one
   * instance, which every use case receives.
   */
  private Provider<IoScheduler> iOThreadExecutorProvider;

  /**
   * Comes from GatewayFactory.getInstance(); like the IO provider, it is cached and shared by all
   * use cases.
   */
  private Provider<MainThreadScheduler> androidMainPostExecutorProvider;

  private Provider<GetFriendsRequestUseCase> getFriendsRequestUseCaseProvider;

  private Provider<AcceptFriendRequestUseCase> acceptFriendRequestUseCaseProvider;

  private Provider<RejectFriendRequestUseCase> rejectFriendRequestUseCaseProvider;

  private Provider<SendFriendRequestUseCase> sendFriendRequestUseCaseProvider;

  private Provider<GetCountFriendRequestUseCase> getCountFriendRequestUseCaseProvider;

  private Provider<DeleteCountFriendRequestUseCase> deleteCountFriendRequestUseCaseProvider;

  private Provider<GetFriendStatusUseCase> getFriendStatusUseCaseProvider;

  private Provider<UnfriendUseCase> unfriendUseCaseProvider;

  private Provider<GetMyFriendsUseCase> getMyFriendsUseCaseProvider;

  private Provider<RxJavaCallAdapterFactory> provideRXJavaAdapterProvider;

  /**
   * Third Retrofit, the only one given both the RxJava and the RxJava2 call adapters; BlockService
   * and ReportFriendService are both created from it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<BlockService> provideBlockApiProvider;

  private Provider<BlockDataSource> provideBlockDataSourceProvider;

  private Provider<BlockRepositoryImpl> provideBlockRepositoryProvider;

  private Provider<BlockUserUseCase> blockUserUseCaseProvider;

  private Provider<UnBlockUserUseCase> unBlockUserUseCaseProvider;

  private Provider<CheckBlockUserUseCase> checkBlockUserUseCaseProvider;

  private Provider<ReportFriendService> provideReportUserApiProvider;

  private Provider<ReportUserDataSource> provideReportUserDataSourceProvider;

  private Provider<ReportMapper> provideReportMapperProvider;

  private Provider<ReportUserRepositoryImpl> provideReportRepositoryProvider;

  private Provider<GetReportsUserUseCase> getReportsUserUseCaseProvider;

  private Provider<CreateReportUserUseCase> createReportUserUseCaseProvider;

  /**
   * Made by a factory that takes no inputs and no module; the report repository is its only
   * consumer.
   */
  private Provider<SettingPreferences> settingPreferencesProvider;

  private final DaggerFriendAppComponent friendAppComponent = this;

  /**
   * Private, so the only way in is Builder.build or create, which guarantees that every module
   * argument is non-null before initialize runs.
   */
  private DaggerFriendAppComponent(
    final AndroidModule androidModuleParam,
    final NetworkModule retrofitModuleParam,
    final ApiModule apiModuleParam,
    final MapperModule mapperModuleParam,
    final DataSourceModule dataSourceModuleParam,
    final RepositoryModule repositoryModuleParam
  ){
    initialize(androidModuleParam, retrofitModuleParam, apiModuleParam, mapperModuleParam,
        dataSourceModuleParam, repositoryModuleParam);
  }

  /**
   * Same as builder().build() with no module set, so build substitutes a no-arg instance of each
   * of the six modules.
   */
  public static FriendAppComponent create() {
    return new Builder().build();
  }

  /**
   * For callers that pass their own module instances; any module left unset falls back to its
   * no-arg constructor in build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field from the six modules. Order matters: each factory receives the
   * provider fields as they are at that moment, so a field must be assigned before any later
   * statement passes it on; moving provideOkHttpProvider below provideFiendsRetrofitProvider, for
   * example, would pass null to that factory. DoubleCheck defers each wrapped factory until its
   * first get().
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(
    final AndroidModule androidModuleParam,
    final NetworkModule retrofitModuleParam,
    final ApiModule apiModuleParam,
    final MapperModule mapperModuleParam,
    final DataSourceModule dataSourceModuleParam,
    final RepositoryModule repositoryModuleParam
  ){
    // Plain module factory: Context is fetched from AndroidModule again on every get().
    this.provideContextProvider = AndroidModule_ProvideContextFactory.create(androidModuleParam);
    // Gson is cached and feeds the converter factory below; all three Retrofit instances reuse
    // that single converter.
    this.provideGsonProvider = DoubleCheck.provider(GsonFactory.create(retrofitModuleParam));
    this.provideGsonAdapterProvider =
        DoubleCheck.provider(GsonConverterFactoryProvider.create(retrofitModuleParam, provideGsonProvider));
    // The RxJava2 adapter is shared by all three Retrofit instances; the RxJava adapter is made
    // later and used only by provideRetrofitProvider.
    this.provideRXJava2AdapterProvider =
        DoubleCheck.provider(RxJava2AdapterFactory.create(retrofitModuleParam));
    this.provideDispatcherProvider =
        DoubleCheck.provider(DispatcherFactory.create(retrofitModuleParam));
    this.provideDGRequestInterceptorProvider =
        DoubleCheck.provider(SessionManagerFactory.create(retrofitModuleParam));
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(LoggingInterceptorFactory.create(retrofitModuleParam));
    this.provideChuckerInterceptorProvider =
        DoubleCheck.provider(
            StorageServiceFactory.create(
                retrofitModuleParam, provideContextProvider));
    // First client: Dispatcher, AuthHeaderInterceptor, logging and the StorageServiceFactory
    // interceptor. Because RefreshTokenService is built on this client and not on the second, the
    // graph has no cycle: the second client needs RefreshTokenRepository, which needs this client,
    // never the reverse.
    this.provideDGOkHttpProvider =
        DoubleCheck.provider(
            HttpClientFactory.create(
                retrofitModuleParam,
                provideDispatcherProvider,
                provideDGRequestInterceptorProvider,
                provideHttpLoggingInterceptorProvider,
                provideChuckerInterceptorProvider));
    // Retrofit on the first client with the shared converter and RxJava2 adapter.
    this.provideDGRetrofitProvider =
        DoubleCheck.provider(
            ApiRetrofitFactory.create(
                retrofitModuleParam,
                    provideGsonAdapterProvider,
                    provideRXJava2AdapterProvider,
                    provideDGOkHttpProvider));
    // RefreshTokenService is created from the first Retrofit; the repository below wraps it and is
    // then handed to SessionStoreFactory to make the TokenRefreshInterceptor.
    this.provideRefreshTokenApiProvider =
        DoubleCheck.provider(
            RefreshTokenServiceFactory.create(
                retrofitModuleParam, provideDGRetrofitProvider));
    this.refreshTokenRepositoryProvider =
        DoubleCheck.provider(RefreshTokenRepositoryFactory.create(provideRefreshTokenApiProvider));
    // Cached, so one TokenRefreshInterceptor, holding one RefreshTokenRepository, serves every
    // request on the second client.
    this.provideRequestInterceptorProvider =
        DoubleCheck.provider(
            SessionStoreFactory.create(
                retrofitModuleParam, refreshTokenRepositoryProvider));
    // Second client differs from the first only in the interceptor in the third argument slot; the
    // Dispatcher, logging and StorageServiceFactory interceptor are the same shared instances as
    // in the first.
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            SecureHttpClientFactory.create(
                retrofitModuleParam,
                provideDispatcherProvider,
                provideRequestInterceptorProvider,
                provideHttpLoggingInterceptorProvider,
                provideChuckerInterceptorProvider));
    // Same converter and RxJava2 adapter as the first Retrofit, but built on the second client.
    this.provideFiendsRetrofitProvider =
        DoubleCheck.provider(
            ServiceRetrofitFactory.create(
                retrofitModuleParam,
                    provideGsonAdapterProvider,
                    provideRXJava2AdapterProvider,
                    provideOkHttpProvider));
    // Friends chain: service and data source, then mapper, feed the repository. Each link is
    // cached, so the repository ends up holding the single FriendsService instance of this
    // component.
    this.provideFriendsApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideFriendsApiFactory.create(
                apiModuleParam, provideFiendsRetrofitProvider));
    this.provideFriendsDataSourceProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideFriendsDataSourceFactory.create(
                dataSourceModuleParam, provideFriendsApiProvider));
    this.provideFriendsMapperProvider =
        DoubleCheck.provider(MapperModule_ProvideFriendsMapperFactory.create(mapperModuleParam));
    // This one FriendsRepositoryImpl is shared by all nine friend use cases below and by
    // FriendCore.
    this.provideFriendRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideFriendRepositoryFactory.create(
                repositoryModuleParam,
                provideFriendsDataSourceProvider,
                provideFriendsMapperProvider));
    // Left uncached, so separate get() calls reach AndroidModule separately rather than sharing
    // one stored value.
    this.provideCompositeDisposableProvider =
        AndroidModule_ProvideCompositeDisposableFactory.create(androidModuleParam);
    // Both scheduler providers wrap a getInstance() result in DoubleCheck, so every use case gets
    // the same two scheduler instances.
    this.iOThreadExecutorProvider =
        DoubleCheck.provider(StoreFactory.getInstance());
    this.androidMainPostExecutorProvider = DoubleCheck.provider(GatewayFactory.getInstance());
    // Each use case takes the same four inputs: repository, disposable provider, IO scheduler and
    // main scheduler. The raw Provider casts, allowed by the @SuppressWarnings on initialize, pass
    // the typed providers without generic checks. Because the use case itself is cached, its
    // receivers share one object: GetFriendsRequestUseCase goes to SearchFriendPresenter,
    // MyFriendsPresenter and FriendRequestPresenter, and all three get the same instance.
    this.getFriendsRequestUseCaseProvider =
        DoubleCheck.provider(
            GetFriendsRequestUseCase_Factory.create(
                (Provider) provideFriendRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    this.acceptFriendRequestUseCaseProvider =
        DoubleCheck.provider(
            AcceptFriendRequestUseCase_Factory.create(
                (Provider) provideFriendRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    this.rejectFriendRequestUseCaseProvider =
        DoubleCheck.provider(
            RejectFriendRequestUseCase_Factory.create(
                (Provider) provideFriendRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    // SendFriendRequestUseCase, GetCountFriendRequestUseCase, DeleteCountFriendRequestUseCase and
    // GetFriendStatusUseCase are injected only into MyFriendsPresenter.
    this.sendFriendRequestUseCaseProvider =
        DoubleCheck.provider(
            SendFriendRequestUseCase_Factory.create(
                (Provider) provideFriendRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    this.getCountFriendRequestUseCaseProvider =
        DoubleCheck.provider(
            GetCountFriendRequestUseCase_Factory.create(
                (Provider) provideFriendRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    this.deleteCountFriendRequestUseCaseProvider =
        DoubleCheck.provider(
            DeleteCountFriendRequestUseCase_Factory.create(
                (Provider) provideFriendRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    this.getFriendStatusUseCaseProvider =
        DoubleCheck.provider(
            GetFriendStatusUseCase_Factory.create(
                (Provider) provideFriendRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    // UnfriendUseCase and GetMyFriendsUseCase go to SearchFriendPresenter and MyFriendsPresenter
    // but not to FriendRequestPresenter.
    this.unfriendUseCaseProvider =
        DoubleCheck.provider(
            UnfriendUseCase_Factory.create(
                (Provider) provideFriendRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    this.getMyFriendsUseCaseProvider =
        DoubleCheck.provider(
            GetMyFriendsUseCase_Factory.create(
                (Provider) provideFriendRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    // Its only consumer is provideRetrofitProvider, so it must be assigned before that statement.
    this.provideRXJavaAdapterProvider =
        DoubleCheck.provider(RxJavaAdapterFactory.create(retrofitModuleParam));
    // Third Retrofit: shared converter, RxJava adapter and RxJava2 adapter, on the second client.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RetrofitProvider.create(
                retrofitModuleParam,
                    provideGsonAdapterProvider,
                    provideRXJavaAdapterProvider,
                    provideRXJava2AdapterProvider,
                    provideOkHttpProvider));
    // Block chain has no mapper: the repository takes only the data source.
    this.provideBlockApiProvider =
        DoubleCheck.provider(ApiModule_ProvideBlockApiFactory.create(apiModuleParam, provideRetrofitProvider));
    this.provideBlockDataSourceProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideBlockDataSourceFactory.create(
                dataSourceModuleParam, provideBlockApiProvider));
    this.provideBlockRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideBlockRepositoryFactory.create(
                repositoryModuleParam, provideBlockDataSourceProvider));
    // The three block use cases share the one BlockRepositoryImpl. BlockUserUseCase goes to both
    // SearchFriendPresenter and MyFriendsPresenter; the unblock and check use cases go only to
    // MyFriendsPresenter.
    this.blockUserUseCaseProvider =
        DoubleCheck.provider(
            BlockUserUseCase_Factory.create(
                (Provider) provideBlockRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    this.unBlockUserUseCaseProvider =
        DoubleCheck.provider(
            UnBlockUserUseCase_Factory.create(
                (Provider) provideBlockRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    this.checkBlockUserUseCaseProvider =
        DoubleCheck.provider(
            CheckBlockUserUseCase_Factory.create(
                (Provider) provideBlockRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    // Report chain shares provideRetrofitProvider, and so the second client, with the block chain.
    this.provideReportUserApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideReportUserApiFactory.create(
                apiModuleParam, provideRetrofitProvider));
    this.provideReportUserDataSourceProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideReportUserDataSourceFactory.create(
                dataSourceModuleParam, provideReportUserApiProvider));
    this.provideReportMapperProvider =
        DoubleCheck.provider(MapperModule_ProvideReportMapperFactory.create(mapperModuleParam));
    // Must be assigned before the report repository statement, its only consumer; its place after
    // the mapper has no effect.
    this.settingPreferencesProvider =
        DoubleCheck.provider(SettingPreferences_Factory.create());
    // Unlike the friend and block repositories, this one also receives SettingPreferences; both
    // report use cases share this single cached instance.
    this.provideReportRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideReportRepositoryFactory.create(
                repositoryModuleParam,
                provideReportUserDataSourceProvider,
                settingPreferencesProvider,
                provideReportMapperProvider));
    // Both report use cases are injected only into ReportFriendBottomSheetPresenter.
    this.getReportsUserUseCaseProvider =
        DoubleCheck.provider(
            GetReportsUserUseCase_Factory.create(
                (Provider) provideReportRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
    this.createReportUserUseCaseProvider =
        DoubleCheck.provider(
            CreateReportUserUseCase_Factory.create(
                (Provider) provideReportRepositoryProvider,
                provideCompositeDisposableProvider,
                (Provider) iOThreadExecutorProvider,
                (Provider) androidMainPostExecutorProvider));
  }

  /**
   * Each inject override delegates to a private helper that sets fields through the matching
   * MembersInjector; the target must already exist, as this component constructs no presenter and
   * no FriendCore.
   */
  @Override
  public void inject(ReportFriendBottomSheetPresenter presenter) {
    injectReportFriendBottomSheetPresenter(presenter);
  }

  @Override
  public void inject(SearchFriendPresenter presenter) {
    injectSearchFriendPresenter(presenter);
  }

  @Override
  public void inject(MyFriendsPresenter presenter) {
    injectMyFriendsPresenter(presenter);
  }

  @Override
  public void inject(FriendRequestPresenter presenter) {
    injectFriendRequestPresenter(presenter);
  }

  @Override
  public void inject(UserPreferences userPreferences) {
  }

  @Override
  public void inject(FriendCore friendCore) {
    injectFriendCore(friendCore);
  }

  /**
   * The first get() here builds the whole report chain, including the third Retrofit and the
   * second client, unless an earlier injection already built the shared parts; later calls return
   * the cached objects.
   */
  private ReportFriendBottomSheetPresenter injectReportFriendBottomSheetPresenter(ReportFriendBottomSheetPresenter instance) {
    ReportFriendBottomSheetPresenter_MembersInjector.injectGetListReportUserUseCase(instance, getReportsUserUseCaseProvider.get());
    ReportFriendBottomSheetPresenter_MembersInjector.injectCreateReportUserUseCase(instance, createReportUserUseCaseProvider.get());
    return instance;
  }

  /**
   * Sets six fields in a fixed order. If a get() throws while building the network chain, the
   * exception leaves this method after the earlier fields are already set, so the presenter is
   * only partly injected.
   */
  private SearchFriendPresenter injectSearchFriendPresenter(SearchFriendPresenter instance) {
    SearchFriendPresenter_MembersInjector.injectGetFriendsRequestUseCase(instance, getFriendsRequestUseCaseProvider.get());
    SearchFriendPresenter_MembersInjector.injectAcceptFriendRequestUseCase(instance, acceptFriendRequestUseCaseProvider.get());
    SearchFriendPresenter_MembersInjector.injectRejectFriendRequestUseCase(instance, rejectFriendRequestUseCaseProvider.get());
    SearchFriendPresenter_MembersInjector.injectUnfriendUseCase(instance, unfriendUseCaseProvider.get());
    SearchFriendPresenter_MembersInjector.injectGetMyFriendsUseCase(instance, getMyFriendsUseCaseProvider.get());
    SearchFriendPresenter_MembersInjector.injectBlockUserUseCase(instance, blockUserUseCaseProvider.get());
    return instance;
  }

  /**
   * Receives twelve use cases, the most of any target here: all nine friend use cases and all
   * three block use cases.
   */
  private MyFriendsPresenter injectMyFriendsPresenter(MyFriendsPresenter instance) {
    MyFriendsPresenter_MembersInjector.injectGetFriendsRequestUseCase(instance, getFriendsRequestUseCaseProvider.get());
    MyFriendsPresenter_MembersInjector.injectAcceptFriendRequestUseCase(instance, acceptFriendRequestUseCaseProvider.get());
    MyFriendsPresenter_MembersInjector.injectRejectFriendRequestUseCase(instance, rejectFriendRequestUseCaseProvider.get());
    MyFriendsPresenter_MembersInjector.injectSendFriendRequestUseCase(instance, sendFriendRequestUseCaseProvider.get());
    MyFriendsPresenter_MembersInjector.injectGetCountFriendRequestUseCase(instance, getCountFriendRequestUseCaseProvider.get());
    MyFriendsPresenter_MembersInjector.injectDeleteCountFriendRequestUseCase(instance, deleteCountFriendRequestUseCaseProvider.get());
    MyFriendsPresenter_MembersInjector.injectGetFriendStatusUseCase(instance, getFriendStatusUseCaseProvider.get());
    MyFriendsPresenter_MembersInjector.injectUnfriendUseCase(instance, unfriendUseCaseProvider.get());
    MyFriendsPresenter_MembersInjector.injectGetMyFriendsUseCase(instance, getMyFriendsUseCaseProvider.get());
    MyFriendsPresenter_MembersInjector.injectBlockUserUseCase(instance, blockUserUseCaseProvider.get());
    MyFriendsPresenter_MembersInjector.injectUnblockUserUseCase(instance, unBlockUserUseCaseProvider.get());
    MyFriendsPresenter_MembersInjector.injectCheckBlockUserUseCase(instance, checkBlockUserUseCaseProvider.get());
    return instance;
  }

  /**
   * Construction order on a first injection: getFriendsRequestUseCaseProvider.get() builds
   * FriendsRepositoryImpl, which needs FriendsService, then the friends Retrofit, the second
   * client, TokenRefreshInterceptor, RefreshTokenRepository, RefreshTokenService, the first
   * Retrofit and finally the first client. The next two get() calls reuse that repository.
   */
  private FriendRequestPresenter injectFriendRequestPresenter(FriendRequestPresenter instance) {
    FriendRequestPresenter_MembersInjector.injectGetFriendsRequestUseCase(instance, getFriendsRequestUseCaseProvider.get());
    FriendRequestPresenter_MembersInjector.injectAcceptFriendRequestUseCase(instance, acceptFriendRequestUseCaseProvider.get());
    FriendRequestPresenter_MembersInjector.injectRejectFriendRequestUseCase(instance, rejectFriendRequestUseCaseProvider.get());
    return instance;
  }

  /**
   * FriendCore receives the repository directly rather than a use case; it is the same
   * FriendsRepositoryImpl that the friend use cases hold, so both work against one repository
   * object.
   */
  private FriendCore injectFriendCore(FriendCore instance) {
    FriendCore_MembersInjector.injectFriendRepository(instance, provideFriendRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects optional module instances. Each setter rejects null through
   * Preconditions.checkNotNull, which throws NullPointerException, and returns the builder for
   * chaining; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    /**
     * Typed NetworkModule; set through retrofitModule and used by every Gson, adapter, OkHttp,
     * interceptor, refresh-token and Retrofit provider in initialize.
     */
    private NetworkModule retrofitModule;

    private ApiModule apiModule;

    private MapperModule mapperModule;

    private DataSourceModule dataSourceModule;

    private RepositoryModule repositoryModule;

    /**
     * Reachable only through builder() and create().
     */
    private Builder() {
    }

    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder retrofitModule(NetworkModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder mapperModule(MapperModule mapperModule) {
      this.mapperModule = Preconditions.checkNotNull(mapperModule);
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Fills each unset module with its no-arg instance, so a caller may set any subset, including
     * none. Calling build twice yields two components with separate DoubleCheck caches, so each
     * one builds its own Gson, clients and repositories even when both share the same module
     * objects.
     */
    public FriendAppComponent build() {
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (mapperModule == null) {
        this.mapperModule = new MapperModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerFriendAppComponent(
          androidModule,
          retrofitModule,
          apiModule,
          mapperModule,
          dataSourceModule,
          repositoryModule);
    }
  }
}
