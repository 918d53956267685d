/*
 * Builds and holds one object graph for the forum screens and a service presenter: HTTP clients,
 * Retrofit APIs, data sources, mappers, repositories and use cases. The Builder collects or
 * defaults ten module objects, and the private constructor hands them to initialize, which assigns
 * every provider field once, in dependency order. After that, the public inject overloads read
 * from those fields and write the results into presenter, sheet and activity fields. Most
 * providers are wrapped in Dagger's DoubleCheck, so one component holds a single instance of each.
 * Context, the AndroidModule Gson and the CompositeDisposable are instead fetched from
 * AndroidModule again on every request.
 */
package com.peldavik.forum.app.infrastructures.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavik.commons.core.network.retrofit.api.RefreshTokenService;
import com.peldavik.commons.core.network.retrofit.api.RemoteConfigService;
import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;
import com.peldavik.forum.app.infrastructures.api.BlockService;
import com.peldavik.forum.app.infrastructures.api.BookMarkService;
import com.peldavik.forum.app.infrastructures.api.CommentService;
import com.peldavik.forum.app.infrastructures.api.PostService;
import com.peldavik.forum.app.infrastructures.api.PostServiceV2;
import com.peldavik.forum.app.infrastructures.api.ReactionService;
import com.peldavik.forum.app.infrastructures.api.ReportService;
import com.peldavik.forum.app.infrastructures.di.modules.AndroidModule;
import com.peldavik.forum.app.infrastructures.di.modules.AndroidModule_ProvideCompositeDisposableFactory;
import com.peldavik.forum.app.infrastructures.di.modules.AndroidModule_ProvideContextFactory;
import com.peldavik.forum.app.infrastructures.di.modules.AndroidModule_ProvideGsonFactory;
import com.peldavik.forum.app.infrastructures.di.modules.ApiModule;
import com.peldavik.forum.app.infrastructures.di.modules.ApiModule_ProvideBlockApiFactory;
import com.peldavik.forum.app.infrastructures.di.modules.ApiModule_ProvideBookmarkApiFactory;
import com.peldavik.forum.app.infrastructures.di.modules.ApiModule_ProvideCommentApiFactory;
import com.peldavik.forum.app.infrastructures.di.modules.ApiModule_ProvideLikeApiFactory;
import com.peldavik.forum.app.infrastructures.di.modules.ApiModule_ProvidePostApiFactory;
import com.peldavik.forum.app.infrastructures.di.modules.ApiModule_ProvidePostApiV2Factory;
import com.peldavik.forum.app.infrastructures.di.modules.ApiModule_ProvideReportApiFactory;
import com.peldavik.forum.app.infrastructures.di.modules.DataSourceModule;
import com.peldavik.forum.app.infrastructures.di.modules.DataSourceModule_ProvideBlockDataSourceFactory;
import com.peldavik.forum.app.infrastructures.di.modules.DataSourceModule_ProvideBookmarkDataSourceFactory;
import com.peldavik.forum.app.infrastructures.di.modules.DataSourceModule_ProvideCommentApiDataSourceFactory;
import com.peldavik.forum.app.infrastructures.di.modules.DataSourceModule_ProvidePostV1DataSourceFactory;
import com.peldavik.forum.app.infrastructures.di.modules.DataSourceModule_ProvidePostV2DataSourceFactory;
import com.peldavik.forum.app.infrastructures.di.modules.DataSourceModule_ProvideReactionLocalDataSourceFactory;
import com.peldavik.forum.app.infrastructures.di.modules.DataSourceModule_ProvideReactionRemoteDataSourceFactory;
import com.peldavik.forum.app.infrastructures.di.modules.DataSourceModule_ProvideReportDataSourceFactory;
import com.peldavik.forum.app.infrastructures.di.modules.MapperModule;
import com.peldavik.forum.app.infrastructures.di.modules.MapperModule_ProvideCommentMapperFactory;
import com.peldavik.forum.app.infrastructures.di.modules.MapperModule_ProvideCreatorMapperFactory;
import com.peldavik.forum.app.infrastructures.di.modules.MapperModule_ProvideEmojisMapperFactory;
import com.peldavik.forum.app.infrastructures.di.modules.MapperModule_ProvideGameMapperFactory;
import com.peldavik.forum.app.infrastructures.di.modules.MapperModule_ProvideMediaMapperFactory;
import com.peldavik.forum.app.infrastructures.di.modules.MapperModule_ProvidePostMapperFactory;
import com.peldavik.forum.app.infrastructures.di.modules.MapperModule_ProvideReactionMapperFactory;
import com.peldavik.forum.app.infrastructures.di.modules.MapperModule_ProvideReportMapperFactory;
import com.peldavik.forum.app.infrastructures.di.modules.RepositoryModule;
import com.peldavik.forum.app.infrastructures.di.modules.RepositoryModule_ProvideBlockRepositoryFactory;
import com.peldavik.forum.app.infrastructures.di.modules.RepositoryModule_ProvideBookmarkRepositoryFactory;
import com.peldavik.forum.app.infrastructures.di.modules.RepositoryModule_ProvideCommentRepositoryFactory;
import com.peldavik.forum.app.infrastructures.di.modules.RepositoryModule_ProvideLikeRepositoryFactory;
import com.peldavik.forum.app.infrastructures.di.modules.RepositoryModule_ProvidePostRepositoryFactory;
import com.peldavik.forum.app.infrastructures.di.modules.RepositoryModule_ProvideReportRepositoryFactory;
import com.peldavik.forum.app.infrastructures.services.main_service.MainServicePresenter;
import com.peldavik.forum.app.infrastructures.services.main_service.MainServicePresenter_MembersInjector;
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref;
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref_Factory;
import com.peldavik.forum.app.infrastructures.sharedpref.SettingPreferences;
import com.peldavik.forum.app.infrastructures.sharedpref.SettingPreferences_Factory;
import com.peldavik.forum.app.infrastructures.sharedpref.UserPreferences;
import com.peldavik.forum.app.ui.activities.deeplink.DeepLinkPresenter;
import com.peldavik.forum.app.ui.activities.deeplink.DeepLinkPresenter_MembersInjector;
import com.peldavik.forum.app.ui.activities.post.create.CreatePostV2Presenter;
import com.peldavik.forum.app.ui.activities.post.create.CreatePostV2Presenter_MembersInjector;
import com.peldavik.forum.app.ui.activities.post.detail.DetailPostActivity;
import com.peldavik.forum.app.ui.activities.post.detail.DetailPostActivity_MembersInjector;
import com.peldavik.forum.app.ui.activities.post.detail.DetailPostPresenter;
import com.peldavik.forum.app.ui.activities.post.detail.DetailPostPresenter_MembersInjector;
import com.peldavik.forum.app.ui.activities.post.update.UpdatePostPresenter;
import com.peldavik.forum.app.ui.activities.post.update.UpdatePostPresenter_MembersInjector;
import com.peldavik.forum.app.ui.activities.reaction.ReactionPresenter;
import com.peldavik.forum.app.ui.activities.reaction.ReactionPresenter_MembersInjector;
import com.peldavik.forum.app.ui.dialog.sheet.post.PostBottomSheet;
import com.peldavik.forum.app.ui.dialog.sheet.post.PostBottomSheet_MembersInjector;
import com.peldavik.forum.app.ui.dialog.sheet.postaction.PostActionPresenter;
import com.peldavik.forum.app.ui.dialog.sheet.postaction.PostActionPresenter_MembersInjector;
import com.peldavik.forum.app.ui.dialog.sheet.report.ReportPostBottomSheetPresenter;
import com.peldavik.forum.app.ui.dialog.sheet.report.ReportPostBottomSheetPresenter_MembersInjector;
import com.peldavik.forum.app.ui.fragments.post.feed.PostPresenter;
import com.peldavik.forum.app.ui.fragments.post.feed.PostPresenter_MembersInjector;
import com.peldavik.forum.app.ui.fragments.reaction.UserReactionPresenter;
import com.peldavik.forum.app.ui.fragments.reaction.UserReactionPresenter_MembersInjector;
import com.peldavik.forum.data.datasource.block.BlockDataSource;
import com.peldavik.forum.data.datasource.bookmark.BookmarkRemoteDataSource;
import com.peldavik.forum.data.datasource.comment.CommentRemoteDataSource;
import com.peldavik.forum.data.datasource.emojis.EmojisLocalDataSource;
import com.peldavik.forum.data.datasource.post.PostRemoteV1DataSource;
import com.peldavik.forum.data.datasource.post.PostRemoteV2DataSource;
import com.peldavik.forum.data.datasource.reaction.ReactionRemoteDataSource;
import com.peldavik.forum.data.datasource.report.ReportDataSource;
import com.peldavik.forum.data.mapper.CommentMapper;
import com.peldavik.forum.data.mapper.CreatorMapper;
import com.peldavik.forum.data.mapper.EmojisMapper;
import com.peldavik.forum.data.mapper.GameMapper;
import com.peldavik.forum.data.mapper.MediaMapper;
import com.peldavik.forum.data.mapper.PostMapper;
import com.peldavik.forum.data.mapper.ReactionMapper;
import com.peldavik.forum.data.mapper.ReportMapper;
import com.peldavik.forum.data.repository.BlockRepositoryImpl;
import com.peldavik.forum.data.repository.BookmarkRepositoryImpl;
import com.peldavik.forum.data.repository.CommentRepositoryImpl;
import com.peldavik.forum.data.repository.PostRepositoryImpl;
import com.peldavik.forum.data.repository.ReactionRepositoryImpl;
import com.peldavik.forum.data.repository.ReportRepositoryImpl;
import com.peldavik.forum.domain.usecase.auth.AuthValidationUseCase;
import com.peldavik.forum.domain.usecase.auth.AuthValidationUseCase_Factory;
import com.peldavik.forum.domain.usecase.block.GetBlockUserStatusUseCase;
import com.peldavik.forum.domain.usecase.block.GetBlockUserStatusUseCase_Factory;
import com.peldavik.forum.domain.usecase.bookmark.BookmarkPostUseCase;
import com.peldavik.forum.domain.usecase.bookmark.BookmarkPostUseCase_Factory;
import com.peldavik.forum.domain.usecase.bookmark.GetBookmarkPostsUseCase;
import com.peldavik.forum.domain.usecase.bookmark.GetBookmarkPostsUseCase_Factory;
import com.peldavik.forum.domain.usecase.bookmark.UnBookmarkPostUseCase;
import com.peldavik.forum.domain.usecase.bookmark.UnBookmarkPostUseCase_Factory;
import com.peldavik.forum.domain.usecase.comment.CreateCommentUseCase;
import com.peldavik.forum.domain.usecase.comment.CreateCommentUseCase_Factory;
import com.peldavik.forum.domain.usecase.comment.DeleteCommentUseCase;
import com.peldavik.forum.domain.usecase.comment.DeleteCommentUseCase_Factory;
import com.peldavik.forum.domain.usecase.comment.GetCommentsUseCase;
import com.peldavik.forum.domain.usecase.comment.GetCommentsUseCase_Factory;
import com.peldavik.forum.domain.usecase.config.GetRemoteConfigsUseCase;
import com.peldavik.forum.domain.usecase.config.GetRemoteConfigsUseCase_Factory;
import com.peldavik.forum.domain.usecase.post.CreatePostV2UseCase;
import com.peldavik.forum.domain.usecase.post.CreatePostV2UseCase_Factory;
import com.peldavik.forum.domain.usecase.post.DeletePostUseCase;
import com.peldavik.forum.domain.usecase.post.DeletePostUseCase_Factory;
import com.peldavik.forum.domain.usecase.post.GetMyPostsUseCase;
import com.peldavik.forum.domain.usecase.post.GetMyPostsUseCase_Factory;
import com.peldavik.forum.domain.usecase.post.GetPostUseCase;
import com.peldavik.forum.domain.usecase.post.GetPostUseCase_Factory;
import com.peldavik.forum.domain.usecase.post.GetPostsUseCase;
import com.peldavik.forum.domain.usecase.post.UpdatePostUseCase;
import com.peldavik.forum.domain.usecase.post.UpdatePostUseCase_Factory;
import com.peldavik.forum.domain.usecase.post.UploadMediaUseCase;
import com.peldavik.forum.domain.usecase.post.UploadMediaUseCase_Factory;
import com.peldavik.forum.domain.usecase.post.ValidateMediaAttachmentUseCase;
import com.peldavik.forum.domain.usecase.post.ValidateMediaAttachmentUseCase_Factory;
import com.peldavik.forum.domain.usecase.reaction.CreateOrDeletePostReactionUseCase;
import com.peldavik.forum.domain.usecase.reaction.CreateOrDeletePostReactionUseCase_Factory;
import com.peldavik.forum.domain.usecase.reaction.GetEmojisUseCase;
import com.peldavik.forum.domain.usecase.reaction.GetEmojisUseCase_Factory;
import com.peldavik.forum.domain.usecase.reaction.GetPostReactionsUseCase;
import com.peldavik.forum.domain.usecase.reaction.GetPostReactionsUseCase_Factory;
import com.peldavik.forum.domain.usecase.reaction.GetUserReactionsUseCase;
import com.peldavik.forum.domain.usecase.reaction.GetUserReactionsUseCase_Factory;
import com.peldavik.forum.domain.usecase.report.post.CreateReportCommentUseCase;
import com.peldavik.forum.domain.usecase.report.post.CreateReportCommentUseCase_Factory;
import com.peldavik.forum.domain.usecase.report.post.CreateReportPostUseCase;
import com.peldavik.forum.domain.usecase.report.post.CreateReportPostUseCase_Factory;
import com.peldavik.forum.domain.usecase.report.post.GetReportsGameFeedUseCase;
import com.peldavik.forum.domain.usecase.report.post.GetReportsGameFeedUseCase_Factory;
import com.peldavik.friend.app.infrastructures.api.ReportFriendService;
import com.peldavik.friend.app.infrastructures.di.module.ApiModule_ProvideReportUserApiFactory;
import com.peldavik.friend.app.infrastructures.di.module.DataSourceModule_ProvideReportUserDataSourceFactory;
import com.peldavik.friend.data.datasource.report.ReportUserDataSource;
import com.peldavik.friend.data.repository.ReportUserRepositoryImpl;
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
import app.network.LoggingHttpClientFactory;
import app.network.GsonConverterFactoryProvider;
import app.network.GsonFactory;
import app.network.LoggingInterceptorFactory;
import app.network.SecureHttpClientFactory;
import app.network.SyncRetrofitFactory;
import app.network.RxJava2AdapterFactory;
import app.network.RxJavaAdapterFactory;
import app.network.RefreshTokenServiceFactory;
import app.network.RemoteConfigServiceFactory;
import app.network.SessionStoreFactory;
import app.network.RetrofitProvider;

import app.factory.IoScheduler;
import app.factory.MainThreadScheduler;
import app.factory.UiThreadScheduler;
import app.factory.GatewayFactory;
import app.factory.StoreFactory;
import app.factory.ClientFactory;

import app.network2.AppInterceptor;

import di.interceptor.AuthHeaderInterceptor;
import di.interceptor.TokenRefreshInterceptor;

import app.bonus.mapper.EligibleBonusMapper;
import app.bonus.mapper.RemoteConfigMapperFactory;

import forum.pagination.PageFactory;
import forum.pagination.PaginationMapperFactory;

import forum.config.repository.RemoteConfigRepository;
import forum.config.repository.RepositoryFactory;

import token.RefreshTokenRepository;
import token.RefreshTokenRepositoryFactory;

import io.reactivex.disposables.CompositeDisposable;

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

/**
 * Callers get a component only through builder() or create(), because the constructor is private.
 * Every provider field below is written once inside initialize and only read afterwards. To add a
 * dependency, add a line to initialize, and if a new consumer needs it, add a line to one of the
 * inject methods.
 */
public final class DaggerForumAppComponent implements ForumAppComponent {
  /**
   * This provider is not wrapped in DoubleCheck, so each get() asks AndroidModule again. It feeds
   * the AppInterceptor provider, GameFeedConfigPref and ValidateMediaAttachmentUseCase.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Gson from the NetworkModule, cached per component. Its only consumer is the converter
   * provider, which all three Retrofit providers share. It is unrelated to provideGsonProvider2.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * This provider is not cached: every get() is a new call to AndroidModule. Every use-case
   * factory receives this same provider object.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * The one GsonConverterFactory that is passed to all three Retrofit providers.
   */
  private Provider<GsonConverterFactory> provideGsonAdapterProvider;

  /**
   * The RxJava2 call adapter; all three Retrofit providers take it.
   */
  private Provider<RxJava2CallAdapterFactory> provideRXJava2AdapterProvider;

  /**
   * The RxJava call adapter. Only provideRetrofitProvider takes it, and that is the one Retrofit
   * given both adapter kinds.
   */
  private Provider<RxJavaCallAdapterFactory> provideRXJavaAdapterProvider;

  /**
   * One cached Dispatcher shared by all three OkHttpClient providers. Calls made through any of
   * the three clients count against the same OkHttp Dispatcher limits.
   */
  private Provider<Dispatcher> provideDispatcherProvider;

  /**
   * Built from the RefreshTokenRepository. It is handed to the game-feed client and to
   * provideOkHttpProvider's client, but not to the client behind provideDGRetrofitProvider, which
   * the refresh-token service itself calls through.
   */
  private Provider<TokenRefreshInterceptor> provideRequestInterceptorProvider;

  /**
   * A single logging interceptor shared by all three clients.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * An AppInterceptor built with Context; the same cached instance is handed to all three clients.
   */
  private Provider<AppInterceptor> provideChuckerInterceptorProvider;

  /**
   * The client from SecureHttpClientFactory. It has the same four inputs as the game-feed client
   * and backs only provideRetrofitProvider.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * The AuthHeaderInterceptor from SessionManagerFactory. Only provideDGOkHttpProvider's client
   * receives it.
   */
  private Provider<AuthHeaderInterceptor> provideDGRequestInterceptorProvider;

  /**
   * The Retrofit over the AuthHeaderInterceptor client. RefreshTokenService and
   * RemoteConfigService are both created from it.
   */
  private Provider<Retrofit> provideDGRetrofitProvider;

  private Provider<RefreshTokenService> provideRefreshTokenApiProvider;

  /**
   * The repository over the refresh-token service; the TokenRefreshInterceptor provider is built
   * from it.
   */
  private Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  /**
   * The client from HttpClientFactory: Dispatcher, AuthHeaderInterceptor, logging interceptor and
   * AppInterceptor.
   */
  private Provider<OkHttpClient> provideDGOkHttpProvider;

  /**
   * The Retrofit from RetrofitProvider, with both RxJava adapters and provideOkHttpProvider's
   * client. Only ReportFriendService and BlockService are created from it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * The friend-side report API; it leads to the friend report data source and the
   * ReportUserRepositoryImpl.
   */
  private Provider<ReportFriendService> provideReportUserApiProvider;

  private Provider<ReportUserDataSource> provideReportUserDataSourceProvider;

  /**
   * The forum SettingPreferences, used only by the forum ReportRepositoryImpl. The friend package
   * has its own type in settingPreferencesProvider2.
   */
  private Provider<SettingPreferences> settingPreferencesProvider;

  /**
   * Gson from AndroidModule, not cached. It feeds GameFeedConfigPref and the EligibleBonusMapper,
   * not the Retrofit converter.
   */
  private Provider<Gson> provideGsonProvider2;

  private Provider<ReportMapper> provideReportMapperProvider;

  /**
   * The forum report repository. It backs GetReportsGameFeedUseCase, CreateReportPostUseCase and
   * CreateReportCommentUseCase.
   */
  private Provider<ReportRepositoryImpl> provideReportRepositoryProvider;

  /**
   * Built over the friend ReportUserRepositoryImpl, not the forum report repository.
   */
  private Provider<GetReportsUserUseCase> getReportsUserUseCaseProvider;

  private Provider<CreateReportUserUseCase> createReportUserUseCaseProvider;

  private Provider<BookMarkService> provideBookmarkApiProvider;

  /**
   * The Retrofit over the game-feed client. Six forum APIs come from it: post, post v2, bookmark,
   * report, like and comment.
   */
  private Provider<Retrofit> providePostRetrofitProvider;

  /**
   * The client from LoggingHttpClientFactory: the shared Dispatcher, logging interceptor and
   * AppInterceptor, plus the TokenRefreshInterceptor.
   */
  private Provider<OkHttpClient> provideGameFeedOkHttpProvider;

  private Provider<ReportService> provideReportApiProvider;

  private Provider<CommentService> provideCommentApiProvider;

  private Provider<PostService> providePostApiProvider;

  private Provider<BookmarkRemoteDataSource> provideBookmarkDataSourceProvider;

  private Provider<PostRemoteV1DataSource> providePostV1DataSourceProvider;

  private Provider<PostServiceV2> providePostApiV2Provider;

  private Provider<PostRemoteV2DataSource> providePostV2DataSourceProvider;

  private Provider<CreatorMapper> provideCreatorMapperProvider;

  private Provider<MediaMapper> provideMediaMapperProvider;

  private Provider<GameMapper> provideGameMapperProvider;

  private Provider<EmojisMapper> provideEmojisMapperProvider;

  /**
   * Comes from PaginationMapperFactory with no module argument. Its only consumer is PostMapper.
   */
  private Provider<PageFactory> paginationMapperProvider;

  /**
   * Built from the creator, media, game, emojis and pagination mappers. The one cached PostMapper
   * is shared by the post, bookmark and reaction repositories.
   */
  private Provider<PostMapper> providePostMapperProvider;

  private Provider<BookmarkRepositoryImpl> provideBookmarkRepositoryProvider;

  private Provider<GetBookmarkPostsUseCase> getBookmarkPostsUseCaseProvider;

  private Provider<GetMyPostsUseCase> getMyPostsUseCaseProvider;

  /**
   * Combines the v1 and v2 post data sources with PostMapper. It backs six cached post use cases
   * and the uncached GetPostsUseCase.
   */
  private Provider<PostRepositoryImpl> providePostRepositoryProvider;

  private Provider<GetPostUseCase> getPostUseCaseProvider;

  private Provider<ReportDataSource> provideReportDataSourceProvider;

  /**
   * The friend-package ReportMapper. It shares a simple name with the forum ReportMapper import,
   * so its type is written fully qualified.
   */
  private Provider<com.peldavik.friend.data.mapper.ReportMapper> provideReportMapperProvider2;

  /**
   * The friend report repository. It backs GetReportsUserUseCase and CreateReportUserUseCase.
   */
  private Provider<ReportUserRepositoryImpl> provideReportRepositoryProvider2;

  private Provider<GetReportsGameFeedUseCase> getReportsGameFeedUseCaseProvider;

  private Provider<CreateReportPostUseCase> createReportPostUseCaseProvider;

  /**
   * One cached UploadMediaUseCase. Both CreatePostV2UseCase and UpdatePostUseCase receive this
   * provider and therefore the same instance.
   */
  private Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;

  private Provider<CreatePostV2UseCase> createPostV2UseCaseProvider;

  private Provider<UpdatePostUseCase> updatePostUseCaseProvider;

  private Provider<ReactionService> provideLikeApiProvider;

  private Provider<ReactionRemoteDataSource> provideReactionRemoteDataSourceProvider;

  /**
   * Built from Context and provideGsonProvider2. The one cached instance feeds the reaction local
   * data source and ValidateMediaAttachmentUseCase, and is injected into CreatePostV2Presenter,
   * DetailPostActivity, UpdatePostPresenter and MainServicePresenter.
   */
  private Provider<GameFeedConfigPref> gameFeedConfigPrefProvider;

  /**
   * The local emojis source, built on top of GameFeedConfigPref.
   */
  private Provider<EmojisLocalDataSource> provideReactionLocalDataSourceProvider;

  private Provider<ReactionMapper> provideReactionMapperProvider;

  /**
   * Built from the remote and local reaction sources, ReactionMapper and PostMapper. It backs four
   * use cases: GetEmojis, CreateOrDeletePostReaction, GetPostReactions and GetUserReactions.
   */
  private Provider<ReactionRepositoryImpl> provideLikeRepositoryProvider;

  private Provider<GetEmojisUseCase> getEmojisUseCaseProvider;

  private Provider<CreateOrDeletePostReactionUseCase> createOrDeletePostReactionUseCaseProvider;

  private Provider<GetPostReactionsUseCase> getPostReactionsUseCaseProvider;

  private Provider<GetUserReactionsUseCase> getUserReactionsUseCaseProvider;

  /**
   * The friend-package SettingPreferences, a different type from the forum one in
   * settingPreferencesProvider.
   */
  private Provider<com.peldavik.friend.app.infrastructures.sharedpref.SettingPreferences> settingPreferencesProvider2;

  private Provider<CreateReportCommentUseCase> createReportCommentUseCaseProvider;

  private Provider<BookmarkPostUseCase> bookmarkPostUseCaseProvider;

  private Provider<DeletePostUseCase> deletePostUseCaseProvider;

  /**
   * Created from provideDGRetrofitProvider, the same Retrofit the refresh-token service uses.
   */
  private Provider<RemoteConfigService> provideRemoteConfigApiProvider;

  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private Provider<GetRemoteConfigsUseCase> getRemoteConfigsUseCaseProvider;

  /**
   * Reads through the BlockService chain, which sits on provideRetrofitProvider rather than the
   * post Retrofit.
   */
  private Provider<GetBlockUserStatusUseCase> getBlockUserStatusUseCaseProvider;

  private Provider<AuthValidationUseCase> authValidationUseCaseProvider;

  private Provider<UnBookmarkPostUseCase> unBookmarkPostUseCaseProvider;

  private Provider<BlockService> provideBlockApiProvider;

  private Provider<BlockDataSource> provideBlockDataSourceProvider;

  private Provider<BlockRepositoryImpl> provideBlockRepositoryProvider;

  private Provider<CreateCommentUseCase> createCommentUseCaseProvider;

  private Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

  private Provider<CommentRemoteDataSource> provideCommentApiDataSourceProvider;

  private Provider<ValidateMediaAttachmentUseCase> validateMediaAttachmentUseCaseProvider;

  private Provider<GetCommentsUseCase> getCommentsUseCaseProvider;

  /**
   * The MainThreadScheduler from GatewayFactory.getInstance(). Every use-case factory in
   * initialize takes it as its last argument, and the sheet PostPresenter gets it directly.
   */
  private Provider<MainThreadScheduler> androidMainPostExecutorProvider;

  /**
   * The IoScheduler from StoreFactory.getInstance(). Most use cases take it;
   * ValidateMediaAttachmentUseCase and AuthValidationUseCase take mainThreadExecutorProvider in
   * its place.
   */
  private Provider<IoScheduler> iOThreadExecutorProvider;

  /**
   * The UiThreadScheduler from ClientFactory.getInstance(). Only ValidateMediaAttachmentUseCase
   * and AuthValidationUseCase receive it.
   */
  private Provider<UiThreadScheduler> mainThreadExecutorProvider;

  private Provider<CommentMapper> provideCommentMapperProvider;

  private Provider<CommentRepositoryImpl> provideCommentRepositoryProvider;

  /**
   * Built by RemoteConfigMapperFactory from provideGsonProvider2; its only consumer is
   * RemoteConfigRepository.
   */
  private Provider<EligibleBonusMapper> remoteConfigMapperProvider;

  /**
   * Kept after construction because getPostsUseCase and several inject methods call
   * AndroidModule's static provide helpers with it on every call. The other modules are used only
   * during initialize and are not stored.
   */
  private final AndroidModule androidModule;

  private final DaggerForumAppComponent forumAppComponent = this;

  /**
   * Reached only through Builder.build, which replaces every missing module with a default, so
   * none of the ten arguments is null here. The parameter order must match the argument order in
   * build.
   */
  private DaggerForumAppComponent(AndroidModule androidModuleParam,
      NetworkModule retrofitModuleParam, ApiModule apiModuleParam, MapperModule mapperModuleParam,
      DataSourceModule dataSourceModuleParam, RepositoryModule repositoryModuleParam,
      com.peldavik.friend.app.infrastructures.di.module.RepositoryModule repositoryModuleParam2,
      com.peldavik.friend.app.infrastructures.di.module.DataSourceModule dataSourceModuleParam2,
      com.peldavik.friend.app.infrastructures.di.module.MapperModule mapperModuleParam2,
      com.peldavik.friend.app.infrastructures.di.module.ApiModule apiModuleParam2) {
    this.androidModule = androidModuleParam;
    // All provider fields are assigned before the component leaves build. No inject method can
    // therefore meet an unassigned provider field.
    initialize(androidModuleParam, retrofitModuleParam, apiModuleParam, mapperModuleParam, dataSourceModuleParam, repositoryModuleParam, repositoryModuleParam2, dataSourceModuleParam2, mapperModuleParam2, apiModuleParam2);
  }

  /**
   * Each Builder is independent. Every build call on it creates a separate component with its own
   * set of cached instances, so two components mean, for example, two of each OkHttpClient.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no setters called, so every module is its default no-argument
   * instance.
   */
  public static ForumAppComponent create() {
    return new Builder().build();
  }

  /**
   * Not cached: each PostPresenter injection gets a new GetPostsUseCase, unlike the other use
   * cases, which exist once per component. The repository and both executors are still the shared
   * instances; only the CompositeDisposable value comes from a fresh module call.
   */
  private GetPostsUseCase getPostsUseCase() {
    // Arguments follow the order the use-case factories use: repository, CompositeDisposable,
    // IoScheduler, MainThreadScheduler.
    return new GetPostsUseCase(providePostRepositoryProvider.get(), AndroidModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(androidModule), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * Assigns every provider field in dependency order. Each factory create call receives the
   * current value of the fields passed to it, so a field must be assigned before any line that
   * passes it; a field not yet assigned would be handed over as null. For example, the
   * TokenRefreshInterceptor needs refreshTokenRepositoryProvider, which needs RefreshTokenService,
   * which needs provideDGRetrofitProvider, so that whole chain is set up first. The suppression
   * covers the raw Provider casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AndroidModule androidModuleParam,
      final NetworkModule retrofitModuleParam, final ApiModule apiModuleParam,
      final MapperModule mapperModuleParam, final DataSourceModule dataSourceModuleParam,
      final RepositoryModule repositoryModuleParam,
      final com.peldavik.friend.app.infrastructures.di.module.RepositoryModule repositoryModuleParam2,
      final com.peldavik.friend.app.infrastructures.di.module.DataSourceModule dataSourceModuleParam2,
      final com.peldavik.friend.app.infrastructures.di.module.MapperModule mapperModuleParam2,
      final com.peldavik.friend.app.infrastructures.di.module.ApiModule apiModuleParam2) {
    // Gson and then the converter built from it come first, because every Retrofit provider below
    // takes the converter.
    this.provideGsonProvider = DoubleCheck.provider(GsonFactory.create(retrofitModuleParam));
    this.provideGsonAdapterProvider = DoubleCheck.provider(GsonConverterFactoryProvider.create(retrofitModuleParam, provideGsonProvider));
    this.provideRXJava2AdapterProvider = DoubleCheck.provider(RxJava2AdapterFactory.create(retrofitModuleParam));
    this.provideDispatcherProvider = DoubleCheck.provider(DispatcherFactory.create(retrofitModuleParam));
    // The AuthHeaderInterceptor depends only on the NetworkModule, so it can be built early. The
    // TokenRefreshInterceptor has to wait for the refresh-token chain.
    this.provideDGRequestInterceptorProvider = DoubleCheck.provider(SessionManagerFactory.create(retrofitModuleParam));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create(retrofitModuleParam));
    // Must be assigned before the AppInterceptor provider on the next line, which takes it.
    // Because it is uncached, each get() is a new AndroidModule call.
    this.provideContextProvider = AndroidModule_ProvideContextFactory.create(androidModuleParam);
    this.provideChuckerInterceptorProvider = DoubleCheck.provider(StorageServiceFactory.create(retrofitModuleParam, provideContextProvider));
    // The first client receives the AuthHeaderInterceptor and is not given the
    // TokenRefreshInterceptor provider. The refresh chain built on it therefore does not depend on
    // itself.
    this.provideDGOkHttpProvider = DoubleCheck.provider(HttpClientFactory.create(retrofitModuleParam, provideDispatcherProvider, provideDGRequestInterceptorProvider, provideHttpLoggingInterceptorProvider, provideChuckerInterceptorProvider));
    this.provideDGRetrofitProvider = DoubleCheck.provider(ApiRetrofitFactory.create(retrofitModuleParam, provideGsonAdapterProvider, provideRXJava2AdapterProvider, provideDGOkHttpProvider));
    // The refresh chain: the service from the first Retrofit, the repository from the service, and
    // then the interceptor from the repository. Reordering these three lines would pass a null
    // provider to the next factory.
    this.provideRefreshTokenApiProvider = DoubleCheck.provider(RefreshTokenServiceFactory.create(retrofitModuleParam, provideDGRetrofitProvider));
    this.refreshTokenRepositoryProvider = DoubleCheck.provider(RefreshTokenRepositoryFactory.create(provideRefreshTokenApiProvider));
    this.provideRequestInterceptorProvider = DoubleCheck.provider(SessionStoreFactory.create(retrofitModuleParam, refreshTokenRepositoryProvider));
    // The game-feed client gets the same Dispatcher, logging interceptor and AppInterceptor as the
    // first client, but the TokenRefreshInterceptor instead of the AuthHeaderInterceptor.
    this.provideGameFeedOkHttpProvider = DoubleCheck.provider(LoggingHttpClientFactory.create(retrofitModuleParam, provideDispatcherProvider, provideRequestInterceptorProvider, provideHttpLoggingInterceptorProvider, provideChuckerInterceptorProvider));
    // All six forum APIs built from this Retrofit reach the network through the game-feed client
    // and its TokenRefreshInterceptor.
    this.providePostRetrofitProvider = DoubleCheck.provider(SyncRetrofitFactory.create(retrofitModuleParam, provideGsonAdapterProvider, provideRXJava2AdapterProvider, provideGameFeedOkHttpProvider));
    this.providePostApiProvider = DoubleCheck.provider(ApiModule_ProvidePostApiFactory.create(apiModuleParam, providePostRetrofitProvider));
    // The v1 and v2 post APIs share one Retrofit. Each gets its own data source, and
    // PostRepositoryImpl takes both.
    this.providePostV1DataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvidePostV1DataSourceFactory.create(dataSourceModuleParam, providePostApiProvider));
    this.providePostApiV2Provider = DoubleCheck.provider(ApiModule_ProvidePostApiV2Factory.create(apiModuleParam, providePostRetrofitProvider));
    this.providePostV2DataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvidePostV2DataSourceFactory.create(dataSourceModuleParam, providePostApiV2Provider));
    // These four mappers have no provider inputs. PostMapper, ReactionMapper and CommentMapper
    // combine them, so they must be assigned first.
    this.provideCreatorMapperProvider = DoubleCheck.provider(MapperModule_ProvideCreatorMapperFactory.create(mapperModuleParam));
    this.provideMediaMapperProvider = DoubleCheck.provider(MapperModule_ProvideMediaMapperFactory.create(mapperModuleParam));
    this.provideGameMapperProvider = DoubleCheck.provider(MapperModule_ProvideGameMapperFactory.create(mapperModuleParam));
    this.provideEmojisMapperProvider = DoubleCheck.provider(MapperModule_ProvideEmojisMapperFactory.create(mapperModuleParam));
    this.paginationMapperProvider = DoubleCheck.provider(PaginationMapperFactory.create());
    this.providePostMapperProvider = DoubleCheck.provider(MapperModule_ProvidePostMapperFactory.create(mapperModuleParam, provideCreatorMapperProvider, provideMediaMapperProvider, provideGameMapperProvider, provideEmojisMapperProvider, paginationMapperProvider));
    // PostRepositoryImpl takes the v1 source, the v2 source and the mapper, in that order.
    this.providePostRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePostRepositoryFactory.create(repositoryModuleParam, providePostV1DataSourceProvider, providePostV2DataSourceProvider, providePostMapperProvider));
    // A plain factory with no DoubleCheck, so every get() is a fresh AndroidModule call. It has to
    // be assigned before the first use-case factory that receives it.
    this.provideCompositeDisposableProvider = AndroidModule_ProvideCompositeDisposableFactory.create(androidModuleParam);
    // The schedulers come from getInstance() factories and are still wrapped in DoubleCheck, so
    // each component keeps one cached scheduler value from each.
    this.iOThreadExecutorProvider = DoubleCheck.provider(StoreFactory.getInstance());
    this.androidMainPostExecutorProvider = DoubleCheck.provider(GatewayFactory.getInstance());
    // Use-case factories take the repository, the CompositeDisposable provider, the IoScheduler and the
    // PostThreadExecutor, in that order. The casts drop the field's type argument so the field
    // fits the factory parameter.
    this.getMyPostsUseCaseProvider = DoubleCheck.provider(GetMyPostsUseCase_Factory.create((Provider) providePostRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.provideBookmarkApiProvider = DoubleCheck.provider(ApiModule_ProvideBookmarkApiFactory.create(apiModuleParam, providePostRetrofitProvider));
    // BookmarkRepositoryImpl uses the same cached PostMapper as PostRepositoryImpl, so bookmarked
    // posts go through the same mapper instance as feed posts.
    this.provideBookmarkDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideBookmarkDataSourceFactory.create(dataSourceModuleParam, provideBookmarkApiProvider));
    this.provideBookmarkRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBookmarkRepositoryFactory.create(repositoryModuleParam, provideBookmarkDataSourceProvider, providePostMapperProvider));
    this.getBookmarkPostsUseCaseProvider = DoubleCheck.provider(GetBookmarkPostsUseCase_Factory.create((Provider) provideBookmarkRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.deletePostUseCaseProvider = DoubleCheck.provider(DeletePostUseCase_Factory.create((Provider) providePostRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    // The forum SettingPreferences comes from a factory with no inputs.
    this.settingPreferencesProvider = DoubleCheck.provider(SettingPreferences_Factory.create());
    this.provideReportApiProvider = DoubleCheck.provider(ApiModule_ProvideReportApiFactory.create(apiModuleParam, providePostRetrofitProvider));
    this.provideReportDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideReportDataSourceFactory.create(dataSourceModuleParam, provideReportApiProvider));
    this.provideReportMapperProvider = DoubleCheck.provider(MapperModule_ProvideReportMapperFactory.create(mapperModuleParam));
    // The forum report repository takes its arguments as settings, data source, mapper. The friend
    // repository further down takes data source, settings, mapper, so the two lines do not line up
    // argument for argument.
    this.provideReportRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReportRepositoryFactory.create(repositoryModuleParam, settingPreferencesProvider, provideReportDataSourceProvider, provideReportMapperProvider));
    this.getReportsGameFeedUseCaseProvider = DoubleCheck.provider(GetReportsGameFeedUseCase_Factory.create((Provider) provideReportRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.provideLikeApiProvider = DoubleCheck.provider(ApiModule_ProvideLikeApiFactory.create(apiModuleParam, providePostRetrofitProvider));
    this.provideReactionRemoteDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideReactionRemoteDataSourceFactory.create(dataSourceModuleParam, provideLikeApiProvider));
    // A second Gson provider, from AndroidModule and not cached. It must exist before
    // GameFeedConfigPref and the EligibleBonusMapper, both of which take it.
    this.provideGsonProvider2 = AndroidModule_ProvideGsonFactory.create(androidModuleParam);
    // GameFeedConfigPref needs Context and provideGsonProvider2, and both are assigned above.
    this.gameFeedConfigPrefProvider = DoubleCheck.provider(GameFeedConfigPref_Factory.create(provideContextProvider, provideGsonProvider2));
    this.provideReactionLocalDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideReactionLocalDataSourceFactory.create(dataSourceModuleParam, gameFeedConfigPrefProvider));
    // ReactionMapper reuses the cached creator and emojis mappers that PostMapper also holds.
    this.provideReactionMapperProvider = DoubleCheck.provider(MapperModule_ProvideReactionMapperFactory.create(mapperModuleParam, provideCreatorMapperProvider, provideEmojisMapperProvider));
    // ReactionRepositoryImpl takes, in order, the remote source, the local source, ReactionMapper
    // and PostMapper.
    this.provideLikeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLikeRepositoryFactory.create(repositoryModuleParam, provideReactionRemoteDataSourceProvider, provideReactionLocalDataSourceProvider, provideReactionMapperProvider, providePostMapperProvider));
    this.getEmojisUseCaseProvider = DoubleCheck.provider(GetEmojisUseCase_Factory.create((Provider) provideLikeRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.createOrDeletePostReactionUseCaseProvider = DoubleCheck.provider(CreateOrDeletePostReactionUseCase_Factory.create((Provider) provideLikeRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.provideCommentApiProvider = DoubleCheck.provider(ApiModule_ProvideCommentApiFactory.create(apiModuleParam, providePostRetrofitProvider));
    this.provideCommentApiDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideCommentApiDataSourceFactory.create(dataSourceModuleParam, provideCommentApiProvider));
    // CommentMapper combines the shared creator and media mappers.
    this.provideCommentMapperProvider = DoubleCheck.provider(MapperModule_ProvideCommentMapperFactory.create(mapperModuleParam, provideCreatorMapperProvider, provideMediaMapperProvider));
    this.provideCommentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCommentRepositoryFactory.create(repositoryModuleParam, provideCommentApiDataSourceProvider, provideCommentMapperProvider));
    // GetComments, CreateComment and DeleteComment all sit on the one cached
    // CommentRepositoryImpl.
    this.getCommentsUseCaseProvider = DoubleCheck.provider(GetCommentsUseCase_Factory.create((Provider) provideCommentRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.createCommentUseCaseProvider = DoubleCheck.provider(CreateCommentUseCase_Factory.create((Provider) provideCommentRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.deleteCommentUseCaseProvider = DoubleCheck.provider(DeleteCommentUseCase_Factory.create((Provider) provideCommentRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.getPostUseCaseProvider = DoubleCheck.provider(GetPostUseCase_Factory.create((Provider) providePostRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.uploadMediaUseCaseProvider = DoubleCheck.provider(UploadMediaUseCase_Factory.create((Provider) providePostRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    // CreatePostV2UseCase takes the UploadMediaUseCase provider ahead of the usual four arguments.
    // That provider is assigned on the line above, and UpdatePostUseCase later receives the same
    // provider.
    this.createPostV2UseCaseProvider = DoubleCheck.provider(CreatePostV2UseCase_Factory.create(uploadMediaUseCaseProvider, (Provider) providePostRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    // The UiThreadScheduler is assigned just before the first use case that takes it.
    this.mainThreadExecutorProvider = DoubleCheck.provider(ClientFactory.getInstance());
    // Takes the MainThreadScheduler in the slot where most use cases take the IoScheduler, and also
    // needs GameFeedConfigPref and Context.
    this.validateMediaAttachmentUseCaseProvider = DoubleCheck.provider(ValidateMediaAttachmentUseCase_Factory.create(gameFeedConfigPrefProvider, provideContextProvider, provideCompositeDisposableProvider, (Provider) mainThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.getPostReactionsUseCaseProvider = DoubleCheck.provider(GetPostReactionsUseCase_Factory.create((Provider) provideLikeRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.getUserReactionsUseCaseProvider = DoubleCheck.provider(GetUserReactionsUseCase_Factory.create((Provider) provideLikeRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.createReportPostUseCaseProvider = DoubleCheck.provider(CreateReportPostUseCase_Factory.create((Provider) provideReportRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.createReportCommentUseCaseProvider = DoubleCheck.provider(CreateReportCommentUseCase_Factory.create((Provider) provideReportRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    // The RxJava adapter is needed only by the third Retrofit, so it is first assigned here.
    this.provideRXJavaAdapterProvider = DoubleCheck.provider(RxJavaAdapterFactory.create(retrofitModuleParam));
    // The third client is built with the same Dispatcher, TokenRefreshInterceptor, logging
    // interceptor and AppInterceptor as the game-feed client.
    this.provideOkHttpProvider = DoubleCheck.provider(SecureHttpClientFactory.create(retrofitModuleParam, provideDispatcherProvider, provideRequestInterceptorProvider, provideHttpLoggingInterceptorProvider, provideChuckerInterceptorProvider));
    // The third Retrofit is the only one given both the RxJava and the RxJava2 call adapters.
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitProvider.create(retrofitModuleParam, provideGsonAdapterProvider, provideRXJavaAdapterProvider, provideRXJava2AdapterProvider, provideOkHttpProvider));
    // The friend ApiModule builds the report-user API on the third Retrofit.
    this.provideReportUserApiProvider = DoubleCheck.provider(ApiModule_ProvideReportUserApiFactory.create(apiModuleParam2, provideRetrofitProvider));
    this.provideReportUserDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideReportUserDataSourceFactory.create(dataSourceModuleParam2, provideReportUserApiProvider));
    this.settingPreferencesProvider2 = DoubleCheck.provider(com.peldavik.friend.app.infrastructures.sharedpref.SettingPreferences_Factory.create());
    this.provideReportMapperProvider2 = DoubleCheck.provider(com.peldavik.friend.app.infrastructures.di.module.MapperModule_ProvideReportMapperFactory.create(mapperModuleParam2));
    // The friend report repository takes data source, settings, mapper, in that order.
    this.provideReportRepositoryProvider2 = DoubleCheck.provider(com.peldavik.friend.app.infrastructures.di.module.RepositoryModule_ProvideReportRepositoryFactory.create(repositoryModuleParam2, provideReportUserDataSourceProvider, settingPreferencesProvider2, provideReportMapperProvider2));
    // Both friend report use cases share the forum component's CompositeDisposable provider and
    // schedulers.
    this.getReportsUserUseCaseProvider = DoubleCheck.provider(GetReportsUserUseCase_Factory.create((Provider) provideReportRepositoryProvider2, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.createReportUserUseCaseProvider = DoubleCheck.provider(CreateReportUserUseCase_Factory.create((Provider) provideReportRepositoryProvider2, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.bookmarkPostUseCaseProvider = DoubleCheck.provider(BookmarkPostUseCase_Factory.create((Provider) provideBookmarkRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    // BlockService comes from the forum ApiModule but is built on provideRetrofitProvider, not on
    // the post Retrofit used by the other forum APIs.
    this.provideBlockApiProvider = DoubleCheck.provider(ApiModule_ProvideBlockApiFactory.create(apiModuleParam, provideRetrofitProvider));
    this.provideBlockDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideBlockDataSourceFactory.create(dataSourceModuleParam, provideBlockApiProvider));
    this.provideBlockRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBlockRepositoryFactory.create(repositoryModuleParam, provideBlockDataSourceProvider));
    this.getBlockUserStatusUseCaseProvider = DoubleCheck.provider(GetBlockUserStatusUseCase_Factory.create((Provider) provideBlockRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    // Receives uploadMediaUseCaseProvider, so the UploadMediaUseCase instance is the same one
    // CreatePostV2UseCase holds.
    this.updatePostUseCaseProvider = DoubleCheck.provider(UpdatePostUseCase_Factory.create(uploadMediaUseCaseProvider, (Provider) providePostRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    // Takes no repository, only the CompositeDisposable provider, the MainThreadScheduler and the
    // PostThreadExecutor.
    this.authValidationUseCaseProvider = DoubleCheck.provider(AuthValidationUseCase_Factory.create(provideCompositeDisposableProvider, (Provider) mainThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    this.unBookmarkPostUseCaseProvider = DoubleCheck.provider(UnBookmarkPostUseCase_Factory.create((Provider) provideBookmarkRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
    // The remote-config API goes through the first Retrofit, the same one used for refresh-token
    // calls.
    this.provideRemoteConfigApiProvider = DoubleCheck.provider(RemoteConfigServiceFactory.create(retrofitModuleParam, provideDGRetrofitProvider));
    // The EligibleBonusMapper reads with the AndroidModule Gson, not with the NetworkModule Gson.
    this.remoteConfigMapperProvider = DoubleCheck.provider(RemoteConfigMapperFactory.create(provideGsonProvider2));
    this.remoteConfigRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(provideRemoteConfigApiProvider, remoteConfigMapperProvider));
    // The remote-config repository provider is passed without a cast, unlike the repository
    // providers of the other use cases.
    this.getRemoteConfigsUseCaseProvider = DoubleCheck.provider(GetRemoteConfigsUseCase_Factory.create(remoteConfigRepositoryProvider, provideCompositeDisposableProvider, (Provider) iOThreadExecutorProvider, (Provider) androidMainPostExecutorProvider));
  }

  /**
   * The BasePresenter field is set first, then the CreatePost-specific fields. Running an inject
   * method again on the same instance overwrites its fields: the cached use cases come back
   * unchanged, but the CompositeDisposable field gets a fresh module value.
   */
  private CreatePostV2Presenter injectCreatePostV2Presenter(CreatePostV2Presenter instance) {
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, AndroidModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(androidModule));
    CreatePostV2Presenter_MembersInjector.injectCreatePostUseCase(instance, createPostV2UseCaseProvider.get());
    // The same cached ValidateMediaAttachmentUseCase is also given to UpdatePostPresenter.
    CreatePostV2Presenter_MembersInjector.injectValidationAttachmentUseCase(instance, validateMediaAttachmentUseCaseProvider.get());
    CreatePostV2Presenter_MembersInjector.injectGameFeedConfigPref(instance, gameFeedConfigPrefProvider.get());
    return instance;
  }

  /**
   * Gets only the cached GetPostUseCase, the same instance DetailPostPresenter receives.
   */
  private DeepLinkPresenter injectDeepLinkPresenter(DeepLinkPresenter instance) {
    DeepLinkPresenter_MembersInjector.injectGetPostUseCase(instance, getPostUseCaseProvider.get());
    return instance;
  }

  /**
   * The activity receives only the shared GameFeedConfigPref.
   */
  private DetailPostActivity injectDetailPostActivity(DetailPostActivity instance) {
    DetailPostActivity_MembersInjector.injectGameFeedConfigPref(instance, gameFeedConfigPrefProvider.get());
    return instance;
  }

  /**
   * Sets seven cached use cases and no CompositeDisposable field. The three comment use cases
   * share one CommentRepositoryImpl. GetEmojis and CreateOrDeletePostReaction are the same
   * instances the feed PostPresenter gets, and MainServicePresenter also gets GetEmojis.
   */
  private DetailPostPresenter injectDetailPostPresenter(DetailPostPresenter instance) {
    DetailPostPresenter_MembersInjector.injectGetCommentsUseCase(instance, getCommentsUseCaseProvider.get());
    DetailPostPresenter_MembersInjector.injectCreateCommentUseCase(instance, createCommentUseCaseProvider.get());
    DetailPostPresenter_MembersInjector.injectDeleteCommentUseCase(instance, deleteCommentUseCaseProvider.get());
    DetailPostPresenter_MembersInjector.injectGetPostUseCase(instance, getPostUseCaseProvider.get());
    DetailPostPresenter_MembersInjector.injectDeletePostUseCase(instance, deletePostUseCaseProvider.get());
    DetailPostPresenter_MembersInjector.injectGetEmojisUseCase(instance, getEmojisUseCaseProvider.get());
    DetailPostPresenter_MembersInjector.injectCreateOrDeletePostReactionUseCase(instance, createOrDeletePostReactionUseCaseProvider.get());
    return instance;
  }

  /**
   * The Gson here is a direct AndroidModule call, not provideGsonProvider2.get(), although both
   * reach the same module method.
   */
  private PostBottomSheet injectPostBottomSheet(PostBottomSheet instance) {
    PostBottomSheet_MembersInjector.injectGson(instance, AndroidModule_ProvideGsonFactory.provideGson(androidModule));
    return instance;
  }

  /**
   * Both reaction presenters read through the one cached ReactionRepositoryImpl.
   */
  private ReactionPresenter injectReactionPresenter(ReactionPresenter instance) {
    ReactionPresenter_MembersInjector.injectGetPostReactionsUseCase(instance, getPostReactionsUseCaseProvider.get());
    return instance;
  }

  private UserReactionPresenter injectUserReactionPresenter(UserReactionPresenter instance) {
    UserReactionPresenter_MembersInjector.injectGetUserReactionsUseCase(instance, getUserReactionsUseCaseProvider.get());
    return instance;
  }

  /**
   * Sets five use cases. The first three are built on the forum ReportRepositoryImpl and the last
   * two on the friend ReportUserRepositoryImpl.
   */
  private ReportPostBottomSheetPresenter injectReportPostBottomSheetPresenter(
      ReportPostBottomSheetPresenter instance) {
    ReportPostBottomSheetPresenter_MembersInjector.injectGetReportsGameFeedUseCase(instance, getReportsGameFeedUseCaseProvider.get());
    ReportPostBottomSheetPresenter_MembersInjector.injectCreateReportPostUseCase(instance, createReportPostUseCaseProvider.get());
    ReportPostBottomSheetPresenter_MembersInjector.injectCreateReportCommentUseCase(instance, createReportCommentUseCaseProvider.get());
    ReportPostBottomSheetPresenter_MembersInjector.injectGetReportsUserUseCase(instance, getReportsUserUseCaseProvider.get());
    ReportPostBottomSheetPresenter_MembersInjector.injectCreateReportUserUseCase(instance, createReportUserUseCaseProvider.get());
    return instance;
  }

  /**
   * Sets the CompositeDisposable field through PostActionPresenter's own injector rather than through
   * BasePresenter_MembersInjector.
   */
  private PostActionPresenter injectPostActionPresenter(PostActionPresenter instance) {
    PostActionPresenter_MembersInjector.injectCompositeDisposable(instance, AndroidModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(androidModule));
    PostActionPresenter_MembersInjector.injectBookmarkPostUseCase(instance, bookmarkPostUseCaseProvider.get());
    PostActionPresenter_MembersInjector.injectUnBookmarkPostUseCase(instance, unBookmarkPostUseCaseProvider.get());
    // The block-status use case reaches BlockService through the third Retrofit.
    PostActionPresenter_MembersInjector.injectGetBlockUserStatusUseCase(instance, getBlockUserStatusUseCaseProvider.get());
    return instance;
  }

  /**
   * The feed PostPresenter gets no CompositeDisposable field directly; of its use cases, only GetPostsUseCase is
   * newly built on each injection.
   */
  private PostPresenter injectPostPresenter(PostPresenter instance) {
    PostPresenter_MembersInjector.injectGetMyPostsUseCase(instance, getMyPostsUseCaseProvider.get());
    PostPresenter_MembersInjector.injectGetBookmarkPostsUseCase(instance, getBookmarkPostsUseCaseProvider.get());
    PostPresenter_MembersInjector.injectGetPostsUseCase(instance, getPostsUseCase());
    PostPresenter_MembersInjector.injectDeletePostUseCase(instance, deletePostUseCaseProvider.get());
    // Shared with ReportPostBottomSheetPresenter, which receives the same cached instance.
    PostPresenter_MembersInjector.injectGetReportsGameFeedUseCase(instance, getReportsGameFeedUseCaseProvider.get());
    PostPresenter_MembersInjector.injectGetEmojisUseCase(instance, getEmojisUseCaseProvider.get());
    PostPresenter_MembersInjector.injectCreateOrDeletePostReactionUseCase(instance, createOrDeletePostReactionUseCaseProvider.get());
    return instance;
  }

  /**
   * The sheet PostPresenter shares its simple name with the feed PostPresenter, so its type is
   * fully qualified. It is the only injection that receives both cached schedulers directly, the
   * same values passed to the use-case factories.
   */
  private com.peldavik.forum.app.ui.dialog.sheet.post.PostPresenter injectPostPresenter2(
      com.peldavik.forum.app.ui.dialog.sheet.post.PostPresenter instance) {
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, AndroidModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(androidModule));
    com.peldavik.forum.app.ui.dialog.sheet.post.PostPresenter_MembersInjector.injectAuthValidationUseCase(instance, authValidationUseCaseProvider.get());
    com.peldavik.forum.app.ui.dialog.sheet.post.PostPresenter_MembersInjector.injectBookmarkPostUseCase(instance, bookmarkPostUseCaseProvider.get());
    com.peldavik.forum.app.ui.dialog.sheet.post.PostPresenter_MembersInjector.injectUnBookmarkPostUseCase(instance, unBookmarkPostUseCaseProvider.get());
    com.peldavik.forum.app.ui.dialog.sheet.post.PostPresenter_MembersInjector.injectGetBlockUserStatusUseCase(instance, getBlockUserStatusUseCaseProvider.get());
    com.peldavik.forum.app.ui.dialog.sheet.post.PostPresenter_MembersInjector.injectThreadExecutor(instance, iOThreadExecutorProvider.get());
    com.peldavik.forum.app.ui.dialog.sheet.post.PostPresenter_MembersInjector.injectPostThreadExecutor(instance, androidMainPostExecutorProvider.get());
    return instance;
  }

  /**
   * Follows the same order as the CreatePostV2Presenter injection: the CompositeDisposable through
   * BasePresenter first, then the update use case, the shared validation use case and
   * GameFeedConfigPref.
   */
  private UpdatePostPresenter injectUpdatePostPresenter(UpdatePostPresenter instance) {
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, AndroidModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(androidModule));
    UpdatePostPresenter_MembersInjector.injectUpdatePostUseCase(instance, updatePostUseCaseProvider.get());
    UpdatePostPresenter_MembersInjector.injectValidationAttachmentUseCase(instance, validateMediaAttachmentUseCaseProvider.get());
    UpdatePostPresenter_MembersInjector.injectGameFeedConfigPref(instance, gameFeedConfigPrefProvider.get());
    return instance;
  }

  /**
   * The CompositeDisposable and the Gson each come from a direct AndroidModule call.
   * GetRemoteConfigsUseCase reaches the network through provideDGRetrofitProvider's client.
   */
  private MainServicePresenter injectMainServicePresenter(MainServicePresenter instance) {
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, AndroidModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(androidModule));
    MainServicePresenter_MembersInjector.injectGetRemoteConfigsUseCase(instance, getRemoteConfigsUseCaseProvider.get());
    MainServicePresenter_MembersInjector.injectGetEmojisUseCase(instance, getEmojisUseCaseProvider.get());
    MainServicePresenter_MembersInjector.injectGameFeedConfigPref(instance, gameFeedConfigPrefProvider.get());
    MainServicePresenter_MembersInjector.injectGson(instance, AndroidModule_ProvideGsonFactory.provideGson(androidModule));
    return instance;
  }

  /**
   * Each public inject overload writes fields on the target and returns nothing. Calling it again
   * on the same target overwrites those fields. Java picks the overload by the argument's static
   * type.
   */
  @Override
  public void inject(CreatePostV2Presenter target) {
    injectCreatePostV2Presenter(target);
  }

  @Override
  public void inject(DeepLinkPresenter target) {
    injectDeepLinkPresenter(target);
  }

  @Override
  public void inject(DetailPostActivity target) {
    injectDetailPostActivity(target);
  }

  @Override
  public void inject(DetailPostPresenter target) {
    injectDetailPostPresenter(target);
  }

  @Override
  public void inject(PostBottomSheet target) {
    injectPostBottomSheet(target);
  }

  @Override
  public void inject(ReactionPresenter target) {
    injectReactionPresenter(target);
  }

  @Override
  public void inject(UserReactionPresenter target) {
    injectUserReactionPresenter(target);
  }

  @Override
  public void inject(ReportPostBottomSheetPresenter target) {
    injectReportPostBottomSheetPresenter(target);
  }

  @Override
  public void inject(PostActionPresenter target) {
    injectPostActionPresenter(target);
  }

  @Override
  public void inject(PostPresenter target) {
    injectPostPresenter(target);
  }

  /**
   * Resolves to injectPostPresenter2 only when the argument's static type is the sheet
   * PostPresenter. A feed PostPresenter reaches the overload above.
   */
  @Override
  public void inject(com.peldavik.forum.app.ui.dialog.sheet.post.PostPresenter target) {
    injectPostPresenter2(target);
  }

  @Override
  public void inject(UpdatePostPresenter target) {
    injectUpdatePostPresenter(target);
  }

  @Override
  public void inject(MainServicePresenter target) {
    injectMainServicePresenter(target);
  }

  /**
   * Sets no fields on the given UserPreferences.
   */
  @Override
  public void inject(UserPreferences userPreferences) {
  }

  /**
   * Each setter rejects null through Dagger's Preconditions.checkNotNull, which throws
   * NullPointerException. build fills any module left unset with a default instance. The Builder
   * keeps its fields after build, so a second build reuses the same module objects but creates a
   * new component with separate cached instances.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private NetworkModule retrofitModule;

    private ApiModule apiModule;

    private MapperModule mapperModule;

    private DataSourceModule dataSourceModule;

    private RepositoryModule repositoryModule;

    private com.peldavik.friend.app.infrastructures.di.module.RepositoryModule repositoryModule2;

    private com.peldavik.friend.app.infrastructures.di.module.DataSourceModule dataSourceModule2;

    private com.peldavik.friend.app.infrastructures.di.module.MapperModule mapperModule2;

    private com.peldavik.friend.app.infrastructures.di.module.ApiModule apiModule2;

    /**
     * Private, so a Builder comes only from DaggerForumAppComponent.builder().
     */
    private Builder() {
    }

    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * The NetworkModule is kept in a field named retrofitModule. It drives every Gson-converter,
     * adapter, Dispatcher, interceptor, client, Retrofit, refresh-token and remote-config
     * provider.
     */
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
     * These four setters share names with the forum setters and are picked by parameter type. A
     * bare null literal therefore does not compile, because the overloads are ambiguous, and a
     * typed null throws at checkNotNull.
     */
    public Builder repositoryModule(
        com.peldavik.friend.app.infrastructures.di.module.RepositoryModule repositoryModule) {
      this.repositoryModule2 = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder dataSourceModule(
        com.peldavik.friend.app.infrastructures.di.module.DataSourceModule dataSourceModule) {
      this.dataSourceModule2 = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder mapperModule(
        com.peldavik.friend.app.infrastructures.di.module.MapperModule mapperModule) {
      this.mapperModule2 = Preconditions.checkNotNull(mapperModule);
      return this;
    }

    public Builder apiModule(com.peldavik.friend.app.infrastructures.di.module.ApiModule apiModule) {
      this.apiModule2 = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * The order of the checks below does not matter, since each one only fills its own field.
     */
    public ForumAppComponent build() {
      // A default is created only when no setter supplied the module; a module given through a
      // setter is never replaced.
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
      if (repositoryModule2 == null) {
        this.repositoryModule2 = new com.peldavik.friend.app.infrastructures.di.module.RepositoryModule();
      }
      if (dataSourceModule2 == null) {
        this.dataSourceModule2 = new com.peldavik.friend.app.infrastructures.di.module.DataSourceModule();
      }
      if (mapperModule2 == null) {
        this.mapperModule2 = new com.peldavik.friend.app.infrastructures.di.module.MapperModule();
      }
      if (apiModule2 == null) {
        this.apiModule2 = new com.peldavik.friend.app.infrastructures.di.module.ApiModule();
      }
      // The arguments must follow the constructor's parameter order. The friend modules come last:
      // repository, data source, mapper, api.
      return new DaggerForumAppComponent(androidModule, retrofitModule, apiModule, mapperModule, dataSourceModule, repositoryModule, repositoryModule2, dataSourceModule2, mapperModule2, apiModule2);
    }
  }
}
