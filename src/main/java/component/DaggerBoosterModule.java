package component;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated form of the BoosterModule component. Singletons are wrapped in DoubleCheck, so each is built once,
 * on first use.
 */
public final class DaggerBoosterModule implements BoosterModule {
  private Provider<android.content.Context> provideContextProvider;

  private Provider<app.preference.AppPreference> provideAppPreferenceProvider;

  private Provider<retrofit2.converter.gson.GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> provideRxJava2CallAdapterFactoryProvider;

  private Provider<okhttp3.OkHttpClient> default_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> city_region_retorfitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.redeem.CityRegionService> provideCityRegionServiceProvider;

  private Provider<app.auth3.CityRegionRepository> provideCityRegionRepositoryProvider;

  private Provider<app.auth3.ContextHolder> provideContextHolderProvider;

  private Provider<com.google.firebase.analytics.FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  private Provider<com.google.firebase.database.FirebaseDatabase> provideFirebaseDatabaseProvider;

  private Provider<com.google.firebase.auth.FirebaseAuth> provideFirebaseAuthProvider;

  private Provider<com.google.firebase.database.DatabaseReference> database_app_versionDatabaseReferenceProvider;

  private Provider<com.google.firebase.database.DatabaseReference> database_referralDatabaseReferenceProvider;

  private Provider<com.google.firebase.database.DatabaseReference> database_maintenanceDatabaseReferenceProvider;

  private Provider<com.google.firebase.database.DatabaseReference> database_configurableDatabaseReferenceProvider;

  private Provider<com.google.firebase.database.DatabaseReference> database_versionDatabaseReferenceProvider;

  private Provider<app.auth3.FirebaseManager> provideFirebaseManagerProvider;

  private Provider<com.huawei.hms.analytics.HiAnalyticsInstance> provideHiAnalyticsInstanceProvider;

  private Provider<com.huawei.agconnect.remoteconfig.AGConnectConfig> provideAGConnectConfigProvider;

  private Provider<com.huawei.agconnect.auth.AGConnectAuth> provideAGConnectAuthProvider;

  private Provider<app.auth3.ExternalServices> provideExternalServicesProvider;

  private Provider<com.auth0.android.Auth0> provideAuth0Provider;

  private Provider<com.auth0.android.authentication.AuthenticationAPIClient> provideAuthenticationAPIClientProvider;

  private Provider<com.auth0.android.authentication.storage.SecureCredentialsManager> provideSecureCredentialsManagerProvider;

  private Provider<app.auth3.Auth0DataSource> provideAuth0DataSourceProvider;

  private Provider<app.preference.Auth0Preference> provideAuth0PreferenceProvider;

  private Provider<okhttp3.OkHttpClient> no_cache_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> user_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.profile.ProfileService> provideProfileServiceProvider;

  private Provider<app.auth3.ProfileApiClient> provideProfileApiClientProvider;

  private Provider<retrofit2.Retrofit> auth0v2_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.auth0_v2.Authv2Service> provideAuthv2ServiceProvider;

  private Provider<app.auth3.AuthV2Api> provideAuthV2ApiProvider;

  private Provider<retrofit2.Retrofit> content_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.content.ContentService> provideContentServiceProvider;

  private Provider<retrofit2.Retrofit> content_no_cache_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.content.ContentNoCacheService> provideContentNoCacheServiceProvider;

  private Provider<id.co.obrolia.data.service.remote.other.OtherRemoteService> provideOtherRemoteServiceProvider;

  private Provider<app.auth3.ContentRepository> provideContentRepositoryProvider;

  private Provider<retrofit2.Retrofit> discover_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.discover.DiscoverServices> provideDiscoverServicesProvider;

  private Provider<okhttp3.OkHttpClient> discover_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> discover_retrofit_contentRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.discover.DiscoverContentService> provideDiscoverContentServiceProvider;

  private Provider<okhttp3.OkHttpClient> discover_latest_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> discover_retrofit_latestRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.discover.DiscoverLatestService> provideDiscoverLatestServiceProvider;

  private Provider<okhttp3.OkHttpClient> discover_highlight_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> discover_retrofit_highlightRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.discover.DiscoverHighlightService> provideDiscoverHighlightServiceProvider;

  private Provider<okhttp3.OkHttpClient> discover_popular_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> discover_retrofit_popularRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.discover.DiscoverPopularService> provideDiscoverPopularServiceProvider;

  private Provider<retrofit2.Retrofit> discover_retrofit_videoRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.discover.DiscoverVideoService> provideDiscoverVideoServiceProvider;

  private Provider<okhttp3.OkHttpClient> discover_llive_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> discover_retrofit_liveRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.discover.DiscoverLiveService> provideDiscoverLiveServiceProvider;

  private Provider<okhttp3.OkHttpClient> article_detail_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> article_detail_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.discover.ArticleDetailService> provideArticleDetailServiceProvider;

  private Provider<okhttp3.OkHttpClient> video_detail_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> video_detail_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.discover.VideoDetailService> provideVideoDetailServiceProvider;

  private Provider<retrofit2.Retrofit> discover_v3_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.discover.DiscoverV3Service> provideDiscoverV3ServiceProvider;

  private Provider<app.auth3.DiscoverRepository> provideDiscoverRepositoryProvider;

  private Provider<retrofit2.Retrofit> inbox_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.inbox.InboxServices> provideInboxServicesProvider;

  private Provider<app.auth3.InboxApi> provideInboxApiProvider;

  private Provider<retrofit2.Retrofit> esport_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.esport.EsportService> provideEsportServiceProvider;

  private Provider<okhttp3.OkHttpClient> join_tournament_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> esport_join_tournament_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.esport.EsportJoinTournamentService> provideEsportJoinTournamentServiceProvider;

  private Provider<app.auth3.EsportTournamentRepository> provideEsportTournamentRepositoryProvider;

  private Provider<retrofit2.Retrofit> product_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.product.ProductService> provideProductServiceProvider;

  private Provider<retrofit2.Retrofit> product_retrofit_v2RetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.product.ProductV2Service> provideProductV2ServiceProvider;

  private Provider<app.auth3.ProductRepository> provideProductRepositoryProvider;

  private Provider<okhttp3.OkHttpClient> transaction_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> transaction_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.transaction.TransactionService> provideTransactionServiceProvider;

  private Provider<okhttp3.OkHttpClient> transaction_status_okhttp_clientOkHttpClientProvider;

  private Provider<retrofit2.Retrofit> transaction_status_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.transaction.TransactionStatusService> provideTransactionStatusServiceProvider;

  private Provider<app.auth3.TransactionRepository> provideTransactionRepositoryProvider;

  private Provider<retrofit2.Retrofit> reseller_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.reseller.ResellerService> provideResellerServiceProvider;

  private Provider<app.auth3.ResellerRepository> provideResellerRepositoryProvider;

  private Provider<id.co.obrolia.data.remote.service.promotion.PromotionService> providePromotionServiceProvider;

  private Provider<app.auth3.PromotionRepository> providePromotionRepositoryProvider;

  private Provider<retrofit2.Retrofit> loyalty_catalogue_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.loyalty.LoyaltyCatalogueService> provideLoyaltyCatalogueServiceProvider;

  private Provider<app.auth3.LoyaltyCatalogueRepository> provideLoyaltyCatalogueRepositoryProvider;

  private Provider<retrofit2.Retrofit> game_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.game.GameService> provideGameServiceProvider;

  private Provider<app.auth3.GameRepository2> provideGameRepository2Provider;

  private Provider<retrofit2.Retrofit> search_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.search.SearchService> provideSearchServiceProvider;

  private Provider<app.auth3.SearchApi> provideSearchApiProvider;

  private Provider<retrofit2.Retrofit> redeem_expedition_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.redeem.RedeemExpeditionService> provideRedeemExpeditionServiceProvider;

  private Provider<app.auth3.RedeemExpeditionRepository> provideRedeemExpeditionRepositoryProvider;

  private Provider<id.co.obrolia.data.remote.service.pin.PinService> providePinServiceProvider;

  private Provider<app.auth3.PinApi> providePinApiProvider;

  private Provider<retrofit2.Retrofit> notification_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.notification.NotificationService> provideNotificationServiceProvider;

  private Provider<app.auth3.NotificationRepository> provideNotificationRepositoryProvider;

  private Provider<retrofit2.Retrofit> matchmaking_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.matchmaking.MatchmakingService> provideMatchmakingServiceProvider;

  private Provider<app.auth3.MatchmakingRepository> provideMatchmakingRepositoryProvider;

  private Provider<retrofit2.Retrofit> loyalty_point_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.loyalty.LoyaltyPointService> provideLoyaltyPointServiceProvider;

  private Provider<app.auth3.LoyaltyPointRepository> provideLoyaltyPointRepositoryProvider;

  private Provider<retrofit2.Retrofit> redeem_merchandise_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.redeem.RedeemMerchandiseService> provideRedeemMerchandiseServiceProvider;

  private Provider<app.auth3.RedeemMerchandiseRepository> provideRedeemMerchandiseRepositoryProvider;

  private Provider<retrofit2.Retrofit> user_chat_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.remote.service.chat.ChatUserService> provideChatUserServiceProvider;

  private Provider<app.auth3.ChatUserRepository> provideChatUserRepositoryProvider;

  private Provider<id.co.obrolia.base.AppDatabase> provideAppDatabaseProvider;

  private Provider<recentsearch.RecentSearchDao> provideRecentSearchDaoProvider;

  private Provider<app.auth3.DatabaseHolder> provideDatabaseHolderProvider;

  private Provider<app.config3.AppConfigLocalService> provideAppConfigLocalServiceProvider;

  private Provider<app.config3.AppInstalledSource> provideAppInstalledSourceProvider;

  private Provider<app.config3.AppConfigRepository> provideAppConfigRepositoryProvider;

  private Provider<appconfig.AppConfigRemoteSource> provideAppConfigRemoteSourceProvider;

  private Provider<remote.json.JsonResponseParser> provideJsonResponseParserProvider;

  private Provider<com.google.gson.Gson> provideGsonProvider;

  private Provider<app.config2.AppConfigRepository> provideAppConfigRepositoryProvider2;

  private Provider<app.payment.config.PaymentConfigMapper> providePaymentConfigMapperProvider;

  private Provider<app.payment.config.PaymentConfigStore> providePaymentConfigStoreProvider;

  private Provider<app.payment.data.LocalDataSource> provideLocalDataSourceProvider;

  private Provider<id.co.obrolia.data.service.product.ProductV1RemoteService> provideProductV1RemoteServiceProvider;

  private Provider<payment.PaymentCollectionDataSource> providePaymentCollectionDataSourceProvider;

  private Provider<app.payment.repository.PaymentRepository> providePaymentRepositoryProvider;

  private Provider<app.auth.state.PaymentConfigCollectionUseCase> providePaymentConfigCollectionUseCaseProvider;

  private Provider<app.auth.state.PaymentConfigSessionSaverSpec> providePaymentConfigSessionSaverSpecProvider;

  private Provider<app.auth.state.PaymentConfigSessionStoreSpec> providePaymentConfigSessionStoreSpecProvider;

  private Provider<app.auth.state.PaymentConfigSessionCacheSpec> providePaymentConfigSessionCacheSpecProvider;

  private Provider<kotlinx.coroutines.CoroutineDispatcher> provideCoroutineDispatcherProvider;

  private Provider<app.config.ScopedBooleanSource> provideScopedBooleanSourceProvider;

  private Provider<app.startup.StartupPresenter> provideStartupPresenterProvider;

  private Provider<id.co.obrolia.data.data_source.remote.authentication.AuthenticationRemoteService> provideAuthenticationRemoteServiceProvider;

  private Provider<id.co.obrolia.data.service.profile.ProfileRemoteService> provideProfileRemoteServiceProvider;

  private Provider<app.remote.auth.AuthApi2> provideAuthApi2Provider;

  private Provider<authtoken.AuthLocalService> provideAuthLocalServiceProvider;

  private Provider<id.co.obrolia.helper.view.CredentialManager> provideCredentialManagerProvider;

  private Provider<authtoken.AuthTokenStore> provideAuthTokenStoreProvider;

  private Provider<app.auth.data.AuthenticationRepository> provideAuthenticationRepositoryProvider;

  private Provider<authentication.usecase.LoginAuthenticator> provideLoginAuthenticatorProvider;

  private Provider<authentication.usecase.AuthSessionCodeFetcher> provideAuthSessionCodeFetcherProvider;

  private Provider<authentication.usecase.SaveAuthTokenUseCase> provideSaveAuthTokenUseCaseProvider;

  private Provider<authentication.usecase.AuthenticationTokenFetchingUseCase> provideAuthenticationTokenFetchingUseCaseProvider;

  private Provider<id.co.obrolia.data.service.remote.tournament.TournamentV2RemoteService> provideTournamentV2RemoteServiceProvider;

  private Provider<profile2.ProfileRemoteDataSource> provideProfileRemoteDataSourceProvider;

  private Provider<profile.ProfileSource> provideProfileSourceProvider;

  private Provider<profile.ProfileStore> provideProfileStoreProvider;

  private Provider<app.profile.repository.ProfileRepository> provideProfileRepositoryProvider;

  private Provider<app.profile.usecase.GetProfileCiamUseCase> provideGetProfileCiamUseCaseProvider;

  private Provider<app.profile.usecase.SaveProfileUseCase> provideSaveProfileUseCaseProvider;

  private Provider<authentication.usecase.AuthenticationTokenFetcher> provideAuthenticationTokenFetcherProvider;

  private Provider<app.profile.usecase.ProfileDataFlowUseCase> provideProfileDataFlowUseCaseProvider;

  private Provider<app.profile.usecase.ProfileCreatingUseCase> provideProfileCreatingUseCaseProvider;

  private Provider<authentication.usecase.RemoveAuthenticationTokenUseCase> provideRemoveAuthenticationTokenUseCaseProvider;

  private Provider<app.profile.usecase.RemoveProfileUseCase> provideRemoveProfileUseCaseProvider;

  private Provider<authentication.usecase.LoginAuthenticatingUseCase> provideLoginAuthenticatingUseCaseProvider;

  private Provider<authentication.usecase.LoginSuccessTracker> provideLoginSuccessTrackerProvider;

  private Provider<app.events.LoginPresenter> provideLoginPresenterProvider;

  private Provider<presenter.ActivityPresenter> provideActivityPresenterProvider;

  private Provider<authentication.usecase.SocialMediaAuthCallbackFetchingUseCase> provideSocialMediaAuthCallbackFetchingUseCaseProvider;

  private Provider<app.config.GetAppLanguageUseCase> provideGetAppLanguageUseCaseProvider;

  private Provider<app.config.LanguageCodeUseCase> provideLanguageCodeUseCaseProvider;

  private Provider<app.config.AppMaintenanceSource> provideAppMaintenanceSourceProvider;

  private Provider<app.login.LandingLoginPresenter> provideLandingLoginPresenterProvider;

  private Provider<authentication.usecase.PhoneNumberOtpSender> providePhoneNumberOtpSenderProvider;

  private Provider<login.otp.PhoneLoginPresenter> providePhoneLoginPresenterProvider;

  private Provider<authentication.usecase.LoginPhoneNumberOtpResendingUseCase> provideLoginPhoneNumberOtpResendingUseCaseProvider;

  private Provider<login.otp.LoginOtpPresenter> provideLoginOtpPresenterProvider;

  private Provider<login.LoginPresenter> provideLoginPresenterProvider2;

  private Provider<authentication.usecase.RegisterEmailOtpSender> provideRegisterEmailOtpSenderProvider;

  private Provider<app.register.RegisterCreatePasswordPresenter> provideRegisterCreatePasswordPresenterProvider;

  private Provider<authentication.usecase.RegisterEmailAuthenticator> provideRegisterEmailAuthenticatorProvider;

  private Provider<authentication.usecase.RegisterEmailAuthenticatingUseCase> provideRegisterEmailAuthenticatingUseCaseProvider;

  private Provider<verifyotp.VerifyOtpPresenter> provideVerifyOtpPresenterProvider;

  private Provider<app.profile.usecase.CheckProfileAvailabilityUseCase> provideCheckProfileAvailabilityUseCaseProvider;

  private Provider<register.email.RegisterEmailPresenter> provideRegisterEmailPresenterProvider;

  private Provider<label.remote.LabelRemoteDataSource> provideLabelRemoteDataSourceProvider;

  private Provider<label.LabelRepository> provideLabelRepositoryProvider;

  private Provider<ralsalix.LabelUseCase> provideLabelUseCaseProvider;

  private Provider<app.confirmation.ConfirmationPresenterImpl> provideConfirmationPresenterImplProvider;

  private Provider<app.config.StringToBooleanUseCase> provideStringToBooleanUseCaseProvider;

  private Provider<app.language.AppLanguageSaver> provideAppLanguageSaverProvider;

  private Provider<authentication.usecase.AuthenticationTokenRefreshingUseCase> provideAuthenticationTokenRefreshingUseCaseProvider;

  private Provider<analytics.EventTracker> firebase_analyticEventTrackerProvider;

  private Provider<analytics.EventTracker> huawei_analyticEventTrackerProvider;

  private Provider<analytic.AnalyticRemoteDataSource> provideAnalyticRemoteDataSourceProvider;

  private Provider<analytic.repository.AnalyticSubmitRepository> provideAnalyticSubmitRepositoryProvider;

  private Provider<analytic2.AnalyticSubmitUseCase> provideAnalyticSubmitUseCaseProvider;

  private Provider<auth.RefreshTokenPresenter> provideRefreshTokenPresenterProvider;

  private Provider<app.payment.elisa.PaymentWebPresenter> providePaymentWebPresenterProvider;

  private Provider<app.fragment.AnalyticsPresenter> provideAnalyticsPresenterProvider;

  private Provider<id.co.obrolia.data.service.remote.transaction.TransactionRemoteService> provideTransactionRemoteServiceProvider;

  private Provider<id.co.obrolia.data.service.remote.transaction.TransactionV2RemoteService> provideTransactionV2RemoteServiceProvider;

  private Provider<id.co.obrolia.data.service.remote.transaction.TransactionV3RemoteService> provideTransactionV3RemoteServiceProvider;

  private Provider<id.co.obrolia.data.service.remote.transaction.history.TransactionHistoryRemoteService> provideTransactionHistoryRemoteServiceProvider;

  private Provider<id.co.obrolia.data.service.remote.transaction.inquiry.TransactionInquiryRemoteService> provideTransactionInquiryRemoteServiceProvider;

  private Provider<id.co.obrolia.data.service.remote.transaction.settlment.TransactionSettlementRemoteService> provideTransactionSettlementRemoteServiceProvider;

  private Provider<receipt.ReceiptService> provideReceiptServiceProvider;

  private Provider<app.transaction4.TransactionApi> provideTransactionApiProvider;

  private Provider<app.product.data.TransactionRepository> provideTransactionRepositoryProvider2;

  private Provider<app.product.state.TransactionStatusFetcher> provideTransactionStatusFetcherProvider;

  private Provider<app.payment.elisa.ElisaPaymentPresenter> provideElisaPaymentPresenterProvider;

  private Provider<app.product.state.TransactionStatusFlowFetcher> provideTransactionStatusFlowFetcherProvider;

  private Provider<app.product.state.TransactionDetailFetcher> provideTransactionDetailFetcherProvider;

  private Provider<app.payment.transaction.TransactionStatusPresenter> provideTransactionStatusPresenterProvider;

  private Provider<id.co.obrolia.data.service.redeem_voucher.v2.RedeemVoucherV2RemoteService> provideRedeemVoucherV2RemoteServiceProvider;

  private Provider<vm.RedeemVoucherDataSource> provideRedeemVoucherDataSourceProvider;

  private Provider<app.session.RedeemVoucherRepository> provideRedeemVoucherRepositoryProvider;

  private Provider<app.session.state.RedeemVoucherSettlementUseCase> provideRedeemVoucherSettlementUseCaseProvider;

  private Provider<app.redeem.result.RedeemVoucherPresenter> provideRedeemVoucherPresenterProvider;

  private Provider<app.session.state.RedeemVoucherInquiryUseCase> provideRedeemVoucherInquiryUseCaseProvider;

  private Provider<app.serverlist2.ServerListDataSource> provideServerListDataSourceProvider;

  private Provider<serverlist.ServerListRepository> provideServerListRepositoryProvider;

  private Provider<serverlist2.ServerListUseCase> provideServerListUseCaseProvider;

  private Provider<app.redeem.result.RedeemVoucherInquiryPresenter> provideRedeemVoucherInquiryPresenterProvider;

  private Provider<app.session.state.RedeemVoucherStatusUseCase> provideRedeemVoucherStatusUseCaseProvider;

  private Provider<app.redeem.result.RedeemVoucherStatusPresenter> provideRedeemVoucherStatusPresenterProvider;

  private Provider<app.product.state.TransactionOtpFetcher> provideTransactionOtpFetcherProvider;

  private Provider<app.product.state.TransactionSettlementSubmitter> provideTransactionSettlementSubmitterProvider;

  private Provider<purchase.otp.OtpPresenter> provideOtpPresenterProvider;

  private Provider<app.content.remote.ContentRemoteDataSource> provideContentRemoteDataSourceProvider;

  private Provider<app.home3.HomeMenuRepository> provideHomeMenuRepositoryProvider;

  private Provider<content.ContentRepository> provideContentRepositoryProvider2;

  private Provider<app.content2.PrefixRegexUseCase> providePrefixRegexUseCaseProvider;

  private Provider<app.config.StringFlowUseCase> provideStringFlowUseCaseProvider;

  private Provider<id.co.obrolia.data.service.product.ProductV2RemoteService> provideProductV2RemoteServiceProvider;

  private Provider<retrofit2.Retrofit> product_retrofit_v3RetrofitProvider;

  private Provider<id.co.obrolia.data.service.product.ProductV3RemoteService> provideProductV3RemoteServiceProvider;

  private Provider<remote.product.ProductApi> provideProductApiProvider;

  private Provider<app.product.repository.ProductRepository> provideProductRepositoryProvider2;

  private Provider<app.product.usecase.ProductCollectionUseCase> provideProductCollectionUseCaseProvider;

  private Provider<app.product.usecase.ProductItemBulkCollectionUseCase> provideProductItemBulkCollectionUseCaseProvider;

  private Provider<app.product.usecase.GetProductPersonalizationUseCase> provideGetProductPersonalizationUseCaseProvider;

  private Provider<app.product.usecase.ProductDetailUseCase> provideProductDetailUseCaseProvider;

  private Provider<app.auth.state.PaymentConfigListBuilderSpec> providePaymentConfigListBuilderSpecProvider;

  private Provider<app.auth.state.PaymentConfigLiveListSpec> providePaymentConfigLiveListSpecProvider;

  private Provider<app.auth.state.PaymentConfigCachedListSpec> providePaymentConfigCachedListSpecProvider;

  private Provider<app.product.usecase.ProductItemCollectionUseCase> provideProductItemCollectionUseCaseProvider;

  private Provider<app.product.state.TransactionInquirySubmitter> provideTransactionInquirySubmitterProvider;

  private Provider<productdetail.ProductDetailPresenterImpl> provideProductDetailPresenterImplProvider;

  private Provider<id.co.obrolia.data.service.discover.DiscoverRemoteService> provideDiscoverRemoteServiceProvider;

  private Provider<id.co.obrolia.data.service.video.VideoV2RemoteService> provideVideoV2RemoteServiceProvider;

  private Provider<id.co.obrolia.data.service.video.VideoV1RemoteService> provideVideoV1RemoteServiceProvider;

  private Provider<an.VideoRemoteDataSource> provideVideoRemoteDataSourceProvider;

  private Provider<video.VideoRepository> provideVideoRepositoryProvider;

  private Provider<video2.VideoPlaylistFetchingUseCase> provideVideoPlaylistFetchingUseCaseProvider;

  private Provider<video2.VideoPlaylistCollectionFetchingUseCase> provideVideoPlaylistCollectionFetchingUseCaseProvider;

  private Provider<playlist2.PlaylistPresenter> providePlaylistPresenterProvider;

  private Provider<video2.VideoFetching> provideVideoFetchingProvider;

  private Provider<video2.VideoInfoFetching> provideVideoInfoFetchingProvider;

  private Provider<video2.VideoBookmarkStatusFetchingUseCase> provideVideoBookmarkStatusFetchingUseCaseProvider;

  private Provider<video2.VideoFetchingUseCase> provideVideoFetchingUseCaseProvider;

  private Provider<video2.VideoViewSubmitting> provideVideoViewSubmittingProvider;

  private Provider<video2.VideoBookmarkSubmitting> provideVideoBookmarkSubmittingProvider;

  private Provider<video2.VideoBookmarkSubmittingAlt> provideVideoBookmarkSubmittingAltProvider;

  private Provider<video.detail.presenter.VideoDetailPresenter> provideVideoDetailPresenterProvider;

  private Provider<id.co.obrolia.data.service.remote.tournament.TournamentV3RemoteService> provideTournamentV3RemoteServiceProvider;

  private Provider<id.co.obrolia.data.service.remote.tournament.TournamentV1RemoteService> provideTournamentV1RemoteServiceProvider;

  private Provider<app.tournament2.TournamentApi> provideTournamentApiProvider;

  private Provider<app.profile.TournamentRepository> provideTournamentRepositoryProvider;

  private Provider<tournament2.TournamentProductItemUseCase> provideTournamentProductItemUseCaseProvider;

  private Provider<tournament2.TournamentInvoiceUseCase> provideTournamentInvoiceUseCaseProvider;

  private Provider<inject.view.JoinPaidTournamentPresenter> provideJoinPaidTournamentPresenterProvider;

  private Provider<app.config.BonusNoteFetchUseCase> provideBonusNoteFetchUseCaseProvider;

  private Provider<app.purchase.label.PurchasePrepaidLabelFetcher> providePurchasePrepaidLabelFetcherProvider;

  private Provider<retrofit2.Retrofit> extra_bonusRetrofitProvider;

  private Provider<id.co.obrolia.data.service.remote.extra_bonus.ExtraBonusRemoteService> provideExtraBonusRemoteServiceProvider;

  private Provider<app.bonus.source.BonusRemoteDataSource> provideBonusRemoteDataSourceProvider;

  private Provider<app.pelbevex.ExtraBonusFetcher> provideExtraBonusFetcherProvider;

  private Provider<pelbevex.ExtraBonusFetchingFlow> provideExtraBonusFetchingFlowProvider;

  private Provider<app.payment.transaction2.SettlementPresenter> provideSettlementPresenterProvider;

  private Provider<app.purchase.label.PurchaseBonusMsisdnFetcher> providePurchaseBonusMsisdnFetcherProvider;

  private Provider<app.purchase.PurchaseBonusOtpFetchUseCase> providePurchaseBonusOtpFetchUseCaseProvider;

  private Provider<app.purchase.PurchaseBonusMsisdnEligibilityUseCase> providePurchaseBonusMsisdnEligibilityUseCaseProvider;

  private Provider<raldatix.ExtraBonusPresenterImpl> provideExtraBonusPresenterImplProvider;

  private Provider<pelbevex.ExtraBonusPollingFlow> provideExtraBonusPollingFlowProvider;

  private Provider<landebex.ExtraBonusPresenter> provideExtraBonusPresenterProvider;

  private Provider<app.purchase.SubmitPurchaseBonusOTPUseCase> provideSubmitPurchaseBonusOTPUseCaseProvider;

  private Provider<app.injection.presenter.PurchaseBonusOtpPresenter> providePurchaseBonusOtpPresenterProvider;

  private Provider<app.subscription.di.SubscriptionPresenterImpl> provideSubscriptionPresenterImplProvider;

  private Provider<app.product.state.TransactionDetailFetching> provideTransactionDetailFetchingProvider;

  private Provider<app.transaction.detail.TransactionDetailPresenter> provideTransactionDetailPresenterProvider;

  private Provider<tournament2.TournamentTeamNameCheckingUseCase> provideTournamentTeamNameCheckingUseCaseProvider;

  private Provider<tournament.team.TeamNamePresenter> provideTeamNamePresenterProvider;

  private Provider<tournament2.TournamentDetailFetchingUseCase> provideTournamentDetailFetchingUseCaseProvider;

  private Provider<tournament2.TournamentTeamMemberCredentialJoinedUseCase> provideTournamentTeamMemberCredentialJoinedUseCaseProvider;

  private Provider<tournament2.GetTournamentTeamUseCase> provideGetTournamentTeamUseCaseProvider;

  private Provider<tournament.participant.TournamentParticipantPresenter> provideTournamentParticipantPresenterProvider;

  private Provider<app.region.remote.RegionRemoteDataSource> provideRegionRemoteDataSourceProvider;

  private Provider<app.region.RegionRepository> provideRegionRepositoryProvider;

  private Provider<region.DistrictCollectionContract> provideDistrictCollectionContractProvider;

  private Provider<app.profile.usecase.UsernameTournamentCheckingUseCase> provideUsernameTournamentCheckingUseCaseProvider;

  private Provider<tournament2.TournamentPaymentEmailSendUseCase> provideTournamentPaymentEmailSendUseCaseProvider;

  private Provider<tournament2.TournamentJoinMemberEmailUseCase> provideTournamentJoinMemberEmailUseCaseProvider;

  private Provider<app.tournament.presenter.TournamentPresenterImpl> provideTournamentPresenterImplProvider;

  private Provider<tournament2.TournamentDetailFetchUseCase> provideTournamentDetailFetchUseCaseProvider;

  private Provider<tournament2.TournamentJoinSubmittingUseCase> provideTournamentJoinSubmittingUseCaseProvider;

  private Provider<app.profile.usecase.CheckProfileUsernameTournamentUseCase> provideCheckProfileUsernameTournamentUseCaseProvider;

  private Provider<tournament2.TournamentJoinUpdateUseCase> provideTournamentJoinUpdateUseCaseProvider;

  private Provider<app.ralmeto.team.TournamentJoinPresenter> provideTournamentJoinPresenterProvider;

  private Provider<tournament2.TournamentPaymentEmailValidUserUseCase> provideTournamentPaymentEmailValidUserUseCaseProvider;

  private Provider<app.payment.email.PaymentEmailPresenterImpl> providePaymentEmailPresenterImplProvider;

  private Provider<app.product.state.TransactionHistoryCollectionFetching> provideTransactionHistoryCollectionFetchingProvider;

  private Provider<history.TransactionHistoryPresenter> provideTransactionHistoryPresenterProvider;

  private Provider<app.product.state.TransactionReceiptFetcher> provideTransactionReceiptFetcherProvider;

  private Provider<app.product.state.TransactionHistoryDetailFetcher> provideTransactionHistoryDetailFetcherProvider;

  private Provider<app.transaction.history.TransactionReceiptPresenter> provideTransactionReceiptPresenterProvider;

  private Provider<app.product.state.TransactionHistoryCollectionFindFetching> provideTransactionHistoryCollectionFindFetchingProvider;

  private Provider<app.transaction.history.TransactionHistoryPresenterImpl> provideTransactionHistoryPresenterImplProvider;

  private Provider<app.product.usecase.GetProductCollectionUseCase> provideGetProductCollectionUseCaseProvider;

  private Provider<app.auth.state.PaymentCollectionUseCase> get_tournament_create_payment_collection_use_casePaymentCollectionUseCaseProvider;

  private Provider<app.tournament.create.TournamentCreatePresenterImpl> provideTournamentCreatePresenterImplProvider;

  private Provider<id.co.obrolia.data.service.remote.platform.PlatformTournamentRemoteService> providePlatformTournamentRemoteServiceProvider;

  private Provider<app.datasource.platform.PlatformRemoteDataSource> providePlatformRemoteDataSourceProvider;

  private Provider<platform2.PlatformTournamentRepository> providePlatformTournamentRepositoryProvider;

  private Provider<jalvalio.PlatformTournamentUseCase> providePlatformTournamentUseCaseProvider;

  private Provider<id.co.obrolia.data.data_source.remote.game.GameRemoteService> provideGameRemoteServiceProvider;

  private Provider<app.remote.games.GameRemoteDataSource> provideGameRemoteDataSourceProvider;

  private Provider<game.repository.GameRepository2> provideGameRepository2Provider2;

  private Provider<app.game.GameTournamentCollectionUseCase> provideGameTournamentCollectionUseCaseProvider;

  private Provider<tournament2.SubmitTournamentCreateUseCase> provideSubmitTournamentCreateUseCaseProvider;

  private Provider<tournament2.SubmitTournamentEditStepOneUseCase> provideSubmitTournamentEditStepOneUseCaseProvider;

  private Provider<country.CountryRemoteDataSource> provideCountryRemoteDataSourceProvider;

  private Provider<country2.CountryListFetcher> provideCountryListFetcherProvider;

  private Provider<country.ProfileSessionDispatcher> provideProfileSessionDispatcherProvider;

  private Provider<region.RegionCollectionContract> provideRegionCollectionContractProvider;

  private Provider<app.tournament.create2.TournamentPresenterImpl> provideTournamentPresenterImplProvider2;

  private Provider<tournament2.SubmitTournamentEditStepTwoUseCase> provideSubmitTournamentEditStepTwoUseCaseProvider;

  private Provider<app.profile.usecase.GetProfileDataUseCase> provideGetProfileDataUseCaseProvider;

  private Provider<app.tournament.edit.TournamentEditPresenter> provideTournamentEditPresenterProvider;

  private Provider<video2.VideoStreamUseCase> provideVideoStreamUseCaseProvider;

  private Provider<video2.VideoPlaylistsFetching> provideVideoPlaylistsFetchingProvider;

  private Provider<video2.VideoCollectionFetchingUseCase> provideVideoCollectionFetchingUseCaseProvider;

  private Provider<app.video.presenter.VideoPresenterImpl> provideVideoPresenterImplProvider;

  private Provider<id.co.obrolia.data.service.remote.limited_offer.LimitedOfferRemoteService> provideLimitedOfferRemoteServiceProvider;

  private Provider<id.co.obrolia.data.service.remote.limited_offer.LimitedOfferV2RemoteService> provideLimitedOfferV2RemoteServiceProvider;

  private Provider<app.data.alvano.LimitedOfferDataSource> provideLimitedOfferDataSourceProvider;

  private Provider<app.alvano.LimitedOfferBannerRepository> provideLimitedOfferBannerRepositoryProvider;

  private Provider<app.alvano.banner.LimitedOfferBannerFlowCollector> provideLimitedOfferBannerFlowCollectorProvider;

  private Provider<app.feed.DiscoverPresenter> provideDiscoverPresenterProvider;

  private Provider<app.alvano.banner.LimitedOfferBannerCollector> provideLimitedOfferBannerCollectorProvider;

  private Provider<id.co.obrolia.data.service.loyalty.LoyaltyRemoteService> provideLoyaltyRemoteServiceProvider;

  private Provider<app.loyalty.DgPointDataSource> provideDgPointDataSourceProvider;

  private Provider<points.PointBalanceFetcher> providePointBalanceFetcherProvider;

  private Provider<app.veldetec.DgPointBalanceUseCase> provideDgPointBalanceUseCaseProvider;

  private Provider<lorletec.datasource.DgDiamondRemoteDataSource> provideDgDiamondRemoteDataSourceProvider;

  private Provider<app.lorletec.DgDiamondRepository> provideDgDiamondRepositoryProvider;

  private Provider<app.diamond.history2.DgDiamondBalanceUseCase> provideDgDiamondBalanceUseCaseProvider;

  private Provider<app.session.state.RedeemVoucherUseCase> provideRedeemVoucherUseCaseProvider;

  private Provider<app.home.presenter2.HomePresenterImpl> provideHomePresenterImplProvider;

  private Provider<home.menu.HomeMenuUseCase> provideHomeMenuUseCaseProvider;

  private Provider<app.altatro.remote.DgVerseRemoteDataSource> provideDgVerseRemoteDataSourceProvider;

  private Provider<app.altatro.DgVerseRepository> provideDgVerseRepositoryProvider;

  private Provider<verse.VerseContract> provideVerseContractProvider;

  private Provider<app.content2.ContentBoosterFooterUseCase> provideContentBoosterFooterUseCaseProvider;

  private Provider<ping.PingTester> providePingTesterProvider;

  private Provider<booster.remote.PingTestRemoteSource> providePingTestRemoteSourceProvider;

  private Provider<com.huawei.ordervip.BaseSDK> provideBaseSDKProvider;

  private Provider<booster.remote.PlanRemoteSource> providePlanRemoteSourceProvider;

  private Provider<com.huawei.sa.BaseSDK> provideBaseSDKProvider2;

  private Provider<com.huawei.eturboutils.model.AccServerInfo> provideAccServerInfoProvider;

  private Provider<com.huawei.sa.model.AppInfo> provideAppInfoProvider;

  private Provider<booster.remote.AccelerationRemoteSource> provideAccelerationRemoteSourceProvider;

  private Provider<booster.remote.BoosterRemoteService> provideBoosterRemoteServiceProvider;

  private Provider<app.booster.BoosterDataSource> provideBoosterDataSourceProvider;

  private Provider<app.booster3.BoosterConfigRepository> provideBoosterConfigRepositoryProvider;

  private Provider<app.booster.data.BoosterRepository> provideBoosterRepositoryProvider;

  private Provider<app.booster2.BoosterAccServiceInitiator> provideBoosterAccServiceInitiatorProvider;

  private Provider<app.booster2.BoosterPingTestUseCase> provideBoosterPingTestUseCaseProvider;

  private Provider<app.booster2.BooleanUseCase> provideBooleanUseCaseProvider;

  private Provider<app.booster2.BoosterConfigStringFetcher> provideBoosterConfigStringFetcherProvider;

  private Provider<app.report2.CrashReporter> provideCrashReporterProvider;

  private Provider<app.report2.ErrorReporter> provideErrorReporterProvider;

  private Provider<errorlog.ErrorLogRepository> provideErrorLogRepositoryProvider;

  private Provider<app.errorlog.ErrorLogSubmitUseCase> provideErrorLogSubmitUseCaseProvider;

  private Provider<app.booster2.BoosterAccelerationStarter> provideBoosterAccelerationStarterProvider;

  private Provider<app.booster2.BoosterAccelerationUseCase> provideBoosterAccelerationUseCaseProvider;

  private Provider<app.booster2.BoosterServerConfigProvider> provideBoosterServerConfigProviderProvider;

  private Provider<app.booster2.BoosterConfigFetcher> provideBoosterConfigFetcherProvider;

  private Provider<app.booster2.BoosterPlanStatusFetcher> provideBoosterPlanStatusFetcherProvider;

  private Provider<app.booster2.AppConfigMSISDNObserver> provideAppConfigMSISDNObserverProvider;

  private Provider<app.booster2.BoosterPingRecordCollectionUseCase> provideBoosterPingRecordCollectionUseCaseProvider;

  private Provider<app.game.GameBoostAvailableStream> provideGameBoostAvailableStreamProvider;

  private Provider<app.booster2.BoosterBoostHistoryCollectionUseCase> provideBoosterBoostHistoryCollectionUseCaseProvider;

  private Provider<app.config.AppInstalledConfigSource> provideAppInstalledConfigSourceProvider;

  private Provider<app.game.GameBoostAvailableUseCase> provideGameBoostAvailableUseCaseProvider;

  private Provider<app.booster2.BoosterAccelerationStatusObserver> provideBoosterAccelerationStatusObserverProvider;

  private Provider<app.booster2.BoosterGameEligibleCollectionInteractor> provideBoosterGameEligibleCollectionInteractorProvider;

  private Provider<app.booster2.BoosterGameCollectionFetcher> provideBoosterGameCollectionFetcherProvider;

  private Provider<app.booster2.BoosterOrderServiceInitiator> provideBoosterOrderServiceInitiatorProvider;

  private Provider<app.booster2.BoosterAccelerationErrorMessageInteractor> provideBoosterAccelerationErrorMessageInteractorProvider;

  private Provider<app.config.ConfigStatusSource> provideConfigStatusSourceProvider;

  private Provider<app.config.BooleanFlagSyncUseCase> provideBooleanFlagSyncUseCaseProvider;

  private Provider<app.config.ConfigFlagSource> provideConfigFlagSourceProvider;

  private Provider<app.config.BooleanFlagUseCase> provideBooleanFlagUseCaseProvider;

  private Provider<app.booster.presenter.BoosterPresenter> provideBoosterPresenterProvider;

  private Provider<app.booster2.BoosterPlanCollectionUseCase> provideBoosterPlanCollectionUseCaseProvider;

  private Provider<app.fenbeto.BoosterPlanPresenter> provideBoosterPlanPresenterProvider;

  private Provider<ui.booster.BoosterGamePresenter> provideBoosterGamePresenterProvider;

  private Provider<retrofit2.Retrofit> ads_retrofitRetrofitProvider;

  private Provider<id.co.obrolia.data.service.remote.ads.AdsRemoteService> provideAdsRemoteServiceProvider;

  private Provider<ads.AdsRepository> provideAdsRepositoryProvider;

  private Provider<ads.ZalleDexProvider> provideZalleDexProviderProvider;

  private Provider<zalledex.ZalleDexSource> provideZalleDexSourceProvider;

  private Provider<app.ads.ZalleDexPresenter> provideZalleDexPresenterProvider;

  private Provider<app.diamond.history2.DgDiamondHistoryUseCase> provideDgDiamondHistoryUseCaseProvider;

  private Provider<welvinex.DgDiamondHistoryPresenter> provideDgDiamondHistoryPresenterProvider;

  private DaggerBoosterModule(app.di2.ContextModule contextModuleParam, app.di2.FirebaseModule firebaseModuleParam, app.di2.HuaweiServicesModule huaweiServicesModuleParam, app.di2.Auth0Module auth0ModuleParam, app.di2.NetworkModule networkModuleParam, app.di2.ServiceModule serviceModuleParam, app.di2.NetworkModule2 networkModule2Param, app.di.RemoteServiceModule2 remoteServiceModule2Param, app.di.RepositoryModule2 repositoryModule2Param, app.di.RepositoryModule3 repositoryModule3Param, app.di.LocalServiceModule localServiceModuleParam, app.di.ResponseHelperModule responseHelperModuleParam, app.di.RetrofitServiceModule retrofitServiceModuleParam, app.di.HuaweiSdkModule huaweiSdkModuleParam, app.di2.DatabaseModule databaseModuleParam, app.di2.GsonModule gsonModuleParam, app.di3.UseCaseModule2 useCaseModule2Param, di.RemoteServiceModule remoteServiceModuleParam, di.BoosterModule boosterModuleParam, app.di3.BoosterUseCaseModule boosterUseCaseModuleParam, android.app.Application applicationParam) {
    initialize(contextModuleParam, firebaseModuleParam, huaweiServicesModuleParam, auth0ModuleParam, networkModuleParam, serviceModuleParam, networkModule2Param, remoteServiceModule2Param, repositoryModule2Param, repositoryModule3Param, localServiceModuleParam, responseHelperModuleParam, retrofitServiceModuleParam, huaweiSdkModuleParam, databaseModuleParam, gsonModuleParam, useCaseModule2Param, remoteServiceModuleParam, boosterModuleParam, boosterUseCaseModuleParam, applicationParam);
  }

  public static BoosterModule.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final app.di2.ContextModule contextModuleParam, final app.di2.FirebaseModule firebaseModuleParam, final app.di2.HuaweiServicesModule huaweiServicesModuleParam, final app.di2.Auth0Module auth0ModuleParam, final app.di2.NetworkModule networkModuleParam, final app.di2.ServiceModule serviceModuleParam, final app.di2.NetworkModule2 networkModule2Param, final app.di.RemoteServiceModule2 remoteServiceModule2Param, final app.di.RepositoryModule2 repositoryModule2Param, final app.di.RepositoryModule3 repositoryModule3Param, final app.di.LocalServiceModule localServiceModuleParam, final app.di.ResponseHelperModule responseHelperModuleParam, final app.di.RetrofitServiceModule retrofitServiceModuleParam, final app.di.HuaweiSdkModule huaweiSdkModuleParam, final app.di2.DatabaseModule databaseModuleParam, final app.di2.GsonModule gsonModuleParam, final app.di3.UseCaseModule2 useCaseModule2Param, final di.RemoteServiceModule remoteServiceModuleParam, final di.BoosterModule boosterModuleParam, final app.di3.BoosterUseCaseModule boosterUseCaseModuleParam, final android.app.Application applicationParam) {
    this.provideContextProvider = DoubleCheck.provider(app.di2.ContextFactory.create(contextModuleParam));
    this.provideAppPreferenceProvider = DoubleCheck.provider(app.preference.AppPreference_Factory.create(provideContextProvider));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(app.di2.GsonConverterProviderFactory.create(networkModuleParam));
    this.provideRxJava2CallAdapterFactoryProvider = DoubleCheck.provider(app.di2.RxJava2CallAdapterFactoryFactory.create(networkModuleParam));
    this.default_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.ApiOkHttpClientFactory.create(networkModuleParam, provideContextProvider));
    this.city_region_retorfitRetrofitProvider = DoubleCheck.provider(app.di2.CityRegionRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, default_okhttp_clientOkHttpClientProvider));
    this.provideCityRegionServiceProvider = DoubleCheck.provider(app.di2.CityRegionServiceFactory.create(serviceModuleParam, city_region_retorfitRetrofitProvider));
    this.provideCityRegionRepositoryProvider = DoubleCheck.provider(app.auth3.CityRegionApiProvider.create(provideCityRegionServiceProvider));
    this.provideContextHolderProvider = DoubleCheck.provider(app.auth3.ContextStoreProvider.create(provideContextProvider));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(app.di2.FirebaseAnalyticsFactory.create(firebaseModuleParam, provideContextProvider));
    this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(app.di2.RemoteConfigFactory.create(firebaseModuleParam));
    this.provideFirebaseDatabaseProvider = DoubleCheck.provider(app.di2.DatabaseFactory.create(firebaseModuleParam));
    this.provideFirebaseAuthProvider = DoubleCheck.provider(app.di2.FirebaseAuthFactory.create(firebaseModuleParam));
    this.database_app_versionDatabaseReferenceProvider = DoubleCheck.provider(app.di2.FirebaseDatabaseReferenceFactory.create(firebaseModuleParam, provideFirebaseDatabaseProvider));
    this.database_referralDatabaseReferenceProvider = DoubleCheck.provider(app.di2.BackupDatabaseReferenceFactory.create(firebaseModuleParam, provideFirebaseDatabaseProvider));
    this.database_maintenanceDatabaseReferenceProvider = DoubleCheck.provider(app.di2.SecondaryDatabaseReferenceFactory.create(firebaseModuleParam, provideFirebaseDatabaseProvider));
    this.database_configurableDatabaseReferenceProvider = DoubleCheck.provider(app.di2.FirebaseDatabaseReferenceFactory2.create(firebaseModuleParam, provideFirebaseDatabaseProvider));
    this.database_versionDatabaseReferenceProvider = DoubleCheck.provider(app.di2.ArchiveDatabaseReferenceFactory.create(firebaseModuleParam, provideFirebaseDatabaseProvider));
    this.provideFirebaseManagerProvider = DoubleCheck.provider(app.auth3.FirebaseManagerFactory.create(provideFirebaseAnalyticsProvider, provideFirebaseRemoteConfigProvider, provideFirebaseDatabaseProvider, provideFirebaseAuthProvider, database_app_versionDatabaseReferenceProvider, database_referralDatabaseReferenceProvider, database_maintenanceDatabaseReferenceProvider, database_configurableDatabaseReferenceProvider, database_versionDatabaseReferenceProvider));
    this.provideHiAnalyticsInstanceProvider = DoubleCheck.provider(app.di2.HiAnalyticsInstanceFactory.create(huaweiServicesModuleParam, provideContextProvider));
    this.provideAGConnectConfigProvider = DoubleCheck.provider(app.di2.AGConnectConfigFactory.create(huaweiServicesModuleParam));
    this.provideAGConnectAuthProvider = DoubleCheck.provider(app.di2.AGConnectAuthFactory.create(huaweiServicesModuleParam));
    this.provideExternalServicesProvider = DoubleCheck.provider(app.auth3.ExternalServicesFactory.create(provideHiAnalyticsInstanceProvider, provideAGConnectConfigProvider, provideAGConnectAuthProvider));
    this.provideAuth0Provider = DoubleCheck.provider(app.di2.AccountFactory.create(auth0ModuleParam));
    this.provideAuthenticationAPIClientProvider = DoubleCheck.provider(app.di2.AuthenticationApiClientFactory.create(auth0ModuleParam, provideAuth0Provider));
    this.provideSecureCredentialsManagerProvider = DoubleCheck.provider(app.di2.SecureStorageFactory.create(auth0ModuleParam, provideContextProvider, provideAuthenticationAPIClientProvider));
    this.provideAuth0DataSourceProvider = DoubleCheck.provider(app.auth3.Auth0DataSource_Factory.create(provideAuthenticationAPIClientProvider, provideSecureCredentialsManagerProvider));
    this.provideAuth0PreferenceProvider = DoubleCheck.provider(app.di.LocalStorageFactory.create(localServiceModuleParam, provideContextProvider));
    this.no_cache_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.AppOkHttpClientFactory.create(networkModuleParam, provideContextProvider));
    this.user_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.ModuleRetrofitAltFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideProfileServiceProvider = DoubleCheck.provider(app.di2.ProfileServiceFactory.create(serviceModuleParam, user_retrofitRetrofitProvider));
    this.provideProfileApiClientProvider = DoubleCheck.provider(app.auth3.ProfileApiProvider.create(provideProfileServiceProvider));
    this.auth0v2_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.Auth0V2RetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideAuthv2ServiceProvider = DoubleCheck.provider(app.di2.AuthServiceFactory.create(serviceModuleParam, auth0v2_retrofitRetrofitProvider));
    this.provideAuthV2ApiProvider = DoubleCheck.provider(app.auth3.AuthV2ApiProvider.create(provideAuthv2ServiceProvider));
    this.content_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.ServiceRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, default_okhttp_clientOkHttpClientProvider));
    this.provideContentServiceProvider = DoubleCheck.provider(app.di2.ContentServiceFactory.create(serviceModuleParam, content_retrofitRetrofitProvider));
    this.content_no_cache_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.MediaRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideContentNoCacheServiceProvider = DoubleCheck.provider(app.di2.ContentNoCacheServiceFactory.create(serviceModuleParam, content_no_cache_retrofitRetrofitProvider));
    this.provideOtherRemoteServiceProvider = DoubleCheck.provider(app.di.OtherRemoteServiceFactory.create(remoteServiceModule2Param, content_retrofitRetrofitProvider));
    this.provideContentRepositoryProvider = DoubleCheck.provider(app.auth3.ContentApiProvider.create(provideContentServiceProvider, provideContentNoCacheServiceProvider, provideOtherRemoteServiceProvider));
    this.discover_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.RetrofitQuinaryFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideDiscoverServicesProvider = DoubleCheck.provider(app.di2.DiscoverServicesFactory.create(serviceModuleParam, discover_retrofitRetrofitProvider));
    this.discover_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.OkHttpClientFactory.create(networkModuleParam, provideContextProvider));
    this.discover_retrofit_contentRetrofitProvider = DoubleCheck.provider(app.di2.RetrofitSecondaryFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, discover_okhttp_clientOkHttpClientProvider));
    this.provideDiscoverContentServiceProvider = DoubleCheck.provider(app.di2.DiscoverContentServiceFactory.create(serviceModuleParam, discover_retrofit_contentRetrofitProvider));
    this.discover_latest_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.NetworkOkHttpClientFactory2.create(networkModule2Param, provideContextProvider));
    this.discover_retrofit_latestRetrofitProvider = DoubleCheck.provider(app.di2.RetrofitSecondaryFactory2.create(networkModule2Param, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, discover_latest_okhttp_clientOkHttpClientProvider));
    this.provideDiscoverLatestServiceProvider = DoubleCheck.provider(app.di2.DiscoverLatestServiceFactory.create(serviceModuleParam, discover_retrofit_latestRetrofitProvider));
    this.discover_highlight_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.NetworkOkHttpClientFactory.create(networkModule2Param, provideContextProvider));
    this.discover_retrofit_highlightRetrofitProvider = DoubleCheck.provider(app.di2.SecondaryRetrofitFactory2.create(networkModule2Param, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, discover_highlight_okhttp_clientOkHttpClientProvider));
    this.provideDiscoverHighlightServiceProvider = DoubleCheck.provider(app.di2.DiscoverHighlightServiceFactory.create(serviceModuleParam, discover_retrofit_highlightRetrofitProvider));
    this.discover_popular_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.OkHttpClientFactory2.create(networkModule2Param, provideContextProvider));
    this.discover_retrofit_popularRetrofitProvider = DoubleCheck.provider(app.di2.ContentRetrofitFactory.create(networkModule2Param, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, discover_popular_okhttp_clientOkHttpClientProvider));
    this.provideDiscoverPopularServiceProvider = DoubleCheck.provider(app.di2.DiscoverPopularServiceFactory.create(serviceModuleParam, discover_retrofit_popularRetrofitProvider));
    this.discover_retrofit_videoRetrofitProvider = DoubleCheck.provider(app.di2.ChatRetrofitFactory.create(networkModule2Param, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideDiscoverVideoServiceProvider = DoubleCheck.provider(app.di2.DiscoverVideoServiceFactory.create(serviceModuleParam, discover_retrofit_videoRetrofitProvider));
    this.discover_llive_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.NetworkAuxOkHttpClientFactory.create(networkModule2Param, provideContextProvider));
    this.discover_retrofit_liveRetrofitProvider = DoubleCheck.provider(app.di2.ApiRetrofitFactory2.create(networkModule2Param, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, discover_llive_okhttp_clientOkHttpClientProvider));
    this.provideDiscoverLiveServiceProvider = DoubleCheck.provider(app.di2.DiscoverLiveServiceFactory.create(serviceModuleParam, discover_retrofit_liveRetrofitProvider));
    this.article_detail_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.ArticleDetailOkHttpClientFactory.create(networkModule2Param, provideContextProvider));
    this.article_detail_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.NetworkRetrofitFactory.create(networkModule2Param, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, article_detail_okhttp_clientOkHttpClientProvider));
    this.provideArticleDetailServiceProvider = DoubleCheck.provider(app.di2.ArticleDetailServiceFactory.create(serviceModuleParam, article_detail_retrofitRetrofitProvider));
    this.video_detail_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.CacheOkHttpClientFactory.create(networkModule2Param, provideContextProvider));
    this.video_detail_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.VideoDetailRetrofitFactory.create(networkModule2Param, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, video_detail_okhttp_clientOkHttpClientProvider));
    this.provideVideoDetailServiceProvider = DoubleCheck.provider(app.di2.VideoDetailServiceFactory.create(serviceModuleParam, video_detail_retrofitRetrofitProvider));
    this.discover_v3_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.DiscoverV3RetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, discover_okhttp_clientOkHttpClientProvider));
    this.provideDiscoverV3ServiceProvider = DoubleCheck.provider(app.di2.DiscoverV3ServiceFactory.create(serviceModuleParam, discover_v3_retrofitRetrofitProvider));
    this.provideDiscoverRepositoryProvider = DoubleCheck.provider(app.auth3.DiscoverFactory.create(provideDiscoverServicesProvider, provideDiscoverContentServiceProvider, provideDiscoverLatestServiceProvider, provideDiscoverHighlightServiceProvider, provideDiscoverPopularServiceProvider, provideDiscoverVideoServiceProvider, provideDiscoverLiveServiceProvider, provideArticleDetailServiceProvider, provideVideoDetailServiceProvider, provideDiscoverV3ServiceProvider));
    this.inbox_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.InboxRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideInboxServicesProvider = DoubleCheck.provider(app.di2.InboxServicesFactory.create(serviceModuleParam, inbox_retrofitRetrofitProvider));
    this.provideInboxApiProvider = () -> new app.auth3.InboxApi(provideInboxServicesProvider.get());
    this.esport_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.ProfileRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideEsportServiceProvider = DoubleCheck.provider(app.di2.EsportServiceFactory.create(serviceModuleParam, esport_retrofitRetrofitProvider));
    this.join_tournament_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.ApiSecondaryOkHttpClientFactory.create(networkModuleParam, provideContextProvider));
    this.esport_join_tournament_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.PaymentRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, join_tournament_okhttp_clientOkHttpClientProvider));
    this.provideEsportJoinTournamentServiceProvider = DoubleCheck.provider(app.di2.JoinTournamentServiceFactory.create(serviceModuleParam, esport_join_tournament_retrofitRetrofitProvider));
    this.provideEsportTournamentRepositoryProvider = DoubleCheck.provider(app.auth3.EsportFactory.create(provideEsportServiceProvider, provideEsportJoinTournamentServiceProvider));
    this.product_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.ProductRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideProductServiceProvider = DoubleCheck.provider(app.di2.ProductServiceFactory.create(serviceModuleParam, product_retrofitRetrofitProvider));
    this.product_retrofit_v2RetrofitProvider = DoubleCheck.provider(app.di2.ProductRetrofitV2Factory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideProductV2ServiceProvider = DoubleCheck.provider(app.di2.ProductV2ServiceFactory.create(serviceModuleParam, product_retrofit_v2RetrofitProvider));
    this.provideProductRepositoryProvider = () -> new app.auth3.ProductRepository(provideProductServiceProvider.get(), provideProductV2ServiceProvider.get());
    this.transaction_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.AppAuxOkHttpClientFactory.create(networkModuleParam, provideContextProvider));
    this.transaction_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.RetrofitQuaternaryFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, transaction_okhttp_clientOkHttpClientProvider));
    this.provideTransactionServiceProvider = DoubleCheck.provider(app.di2.TransactionServiceFactory.create(serviceModuleParam, transaction_retrofitRetrofitProvider));
    this.transaction_status_okhttp_clientOkHttpClientProvider = DoubleCheck.provider(app.di2.AppSecondaryOkHttpClientFactory.create(networkModuleParam, provideContextProvider));
    this.transaction_status_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.TransactionStatusRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, transaction_status_okhttp_clientOkHttpClientProvider));
    this.provideTransactionStatusServiceProvider = DoubleCheck.provider(app.di2.TransactionStatusServiceFactory.create(serviceModuleParam, transaction_status_retrofitRetrofitProvider));
    this.provideTransactionRepositoryProvider = DoubleCheck.provider(app.auth3.TransactionFactory.create(provideTransactionServiceProvider, provideTransactionStatusServiceProvider));
    this.reseller_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.RetrofitTertiaryFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideResellerServiceProvider = DoubleCheck.provider(app.di2.ResellerServiceFactory.create(serviceModuleParam, reseller_retrofitRetrofitProvider));
    this.provideResellerRepositoryProvider = DoubleCheck.provider(app.auth3.ResellerRepositoryFactory.create(provideResellerServiceProvider));
    this.providePromotionServiceProvider = DoubleCheck.provider(app.di2.PromotionServiceFactory.create(serviceModuleParam, product_retrofitRetrofitProvider));
    this.providePromotionRepositoryProvider = DoubleCheck.provider(app.auth3.PromotionFactory.create(providePromotionServiceProvider));
    this.loyalty_catalogue_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.ModuleRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, default_okhttp_clientOkHttpClientProvider));
    this.provideLoyaltyCatalogueServiceProvider = DoubleCheck.provider(app.di2.LoyaltyCatalogueServiceFactory.create(serviceModuleParam, loyalty_catalogue_retrofitRetrofitProvider));
    this.provideLoyaltyCatalogueRepositoryProvider = DoubleCheck.provider(() -> new app.auth3.LoyaltyCatalogueRepository(provideLoyaltyCatalogueServiceProvider.get()));
    this.game_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.GameRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideGameServiceProvider = DoubleCheck.provider(app.di2.GameServiceFactory.create(serviceModuleParam, game_retrofitRetrofitProvider));
    this.provideGameRepository2Provider = () -> new app.auth3.GameRepository2(provideGameServiceProvider.get());
    this.search_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.SearchRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideSearchServiceProvider = DoubleCheck.provider(app.di2.SearchServiceFactory.create(serviceModuleParam, search_retrofitRetrofitProvider));
    this.provideSearchApiProvider = DoubleCheck.provider(app.auth3.SearchServiceFactory.create(provideSearchServiceProvider));
    this.redeem_expedition_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.AppRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, default_okhttp_clientOkHttpClientProvider));
    this.provideRedeemExpeditionServiceProvider = DoubleCheck.provider(app.di2.RedeemExpeditionServiceFactory.create(serviceModuleParam, redeem_expedition_retrofitRetrofitProvider));
    this.provideRedeemExpeditionRepositoryProvider = DoubleCheck.provider(app.auth3.RedeemExpeditionFactory.create(provideRedeemExpeditionServiceProvider));
    this.providePinServiceProvider = DoubleCheck.provider(app.di2.PinServiceFactory.create(serviceModuleParam, user_retrofitRetrofitProvider));
    this.providePinApiProvider = DoubleCheck.provider(app.auth3.PinApiProvider.create(providePinServiceProvider));
    this.notification_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.NotificationRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideNotificationServiceProvider = DoubleCheck.provider(app.di2.NotificationServiceFactory.create(serviceModuleParam, notification_retrofitRetrofitProvider));
    this.provideNotificationRepositoryProvider = DoubleCheck.provider(app.auth3.NotificationApiProvider.create(provideNotificationServiceProvider));
    this.matchmaking_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.ApiRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideMatchmakingServiceProvider = DoubleCheck.provider(app.di2.MatchmakingServiceFactory.create(serviceModuleParam, matchmaking_retrofitRetrofitProvider));
    this.provideMatchmakingRepositoryProvider = DoubleCheck.provider(app.auth3.MatchmakingApiProvider.create(provideMatchmakingServiceProvider));
    this.loyalty_point_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.ModuleRetrofitSecondFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, default_okhttp_clientOkHttpClientProvider));
    this.provideLoyaltyPointServiceProvider = DoubleCheck.provider(app.di2.LoyaltyPointServiceFactory.create(serviceModuleParam, loyalty_point_retrofitRetrofitProvider));
    this.provideLoyaltyPointRepositoryProvider = DoubleCheck.provider(app.auth3.LoyaltyPointApiProvider.create(provideLoyaltyPointServiceProvider));
    this.redeem_merchandise_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.AppRetrofitSecondaryFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, default_okhttp_clientOkHttpClientProvider));
    this.provideRedeemMerchandiseServiceProvider = DoubleCheck.provider(app.di2.RedeemMerchandiseServiceFactory.create(serviceModuleParam, redeem_merchandise_retrofitRetrofitProvider));
    this.provideRedeemMerchandiseRepositoryProvider = DoubleCheck.provider(app.auth3.RedeemMerchandiseFactory.create(provideRedeemMerchandiseServiceProvider));
    this.user_chat_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.UserChatRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideChatUserServiceProvider = DoubleCheck.provider(app.di2.ChatUserServiceFactory.create(serviceModuleParam, user_chat_retrofitRetrofitProvider));
    this.provideChatUserRepositoryProvider = DoubleCheck.provider(app.auth3.ChatUserApiProvider.create(provideChatUserServiceProvider));
    this.provideAppDatabaseProvider = DoubleCheck.provider(app.di2.AppDatabaseFactory.create(databaseModuleParam, provideContextProvider));
    this.provideRecentSearchDaoProvider = DoubleCheck.provider(app.di2.LocalDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    this.provideDatabaseHolderProvider = DoubleCheck.provider(app.auth3.RecentSearchRepositoryProvider.create(provideAppDatabaseProvider, provideRecentSearchDaoProvider));
    this.provideAppConfigLocalServiceProvider = app.di.ContextServiceFactory.create(localServiceModuleParam, provideContextProvider);
    this.provideAppInstalledSourceProvider = app.di.ContextModuleFactory.create(localServiceModuleParam, provideContextProvider);
    this.provideAppConfigRepositoryProvider = app.di.AppConfigFactory.create(repositoryModule3Param, provideAppConfigLocalServiceProvider, provideAppInstalledSourceProvider, provideAppPreferenceProvider);
    this.provideAppConfigRemoteSourceProvider = app.di.OtherRepositoryFactory.create(remoteServiceModuleParam, provideOtherRemoteServiceProvider);
    this.provideJsonResponseParserProvider = DoubleCheck.provider(app.di.ResponseMessageHelperFactory.create(responseHelperModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(app.di2.GsonFactory.create(gsonModuleParam));
    this.provideAppConfigRepositoryProvider2 = DoubleCheck.provider(app.di.AppConfigRepositoryFactory.create(repositoryModule2Param, provideAppConfigRepositoryProvider, provideAppConfigRemoteSourceProvider, provideJsonResponseParserProvider, provideGsonProvider));
    this.providePaymentConfigMapperProvider = DoubleCheck.provider(app.di.SettingsStoreFactory.create(localServiceModuleParam));
    this.providePaymentConfigStoreProvider = DoubleCheck.provider(app.di.PreferencesStoreFactory.create(localServiceModuleParam, provideContextProvider, provideGsonProvider));
    this.provideLocalDataSourceProvider = app.di.PaymentServiceFactory.create(repositoryModule3Param, providePaymentConfigMapperProvider, providePaymentConfigStoreProvider);
    this.provideProductV1RemoteServiceProvider = DoubleCheck.provider(app.di.ProductV1RemoteServiceFactory.create(remoteServiceModule2Param, product_retrofitRetrofitProvider));
    this.providePaymentCollectionDataSourceProvider = DoubleCheck.provider(app.di.ProductV1ServiceFactory.create(remoteServiceModuleParam, provideProductV1RemoteServiceProvider));
    this.providePaymentRepositoryProvider = DoubleCheck.provider(app.di.TransactionRepositoryFactory4.create(repositoryModule2Param, provideLocalDataSourceProvider, providePaymentCollectionDataSourceProvider, provideJsonResponseParserProvider));
    this.providePaymentConfigCollectionUseCaseProvider = DoubleCheck.provider(app.di3.PaymentConfigCollectionFactory.create(useCaseModule2Param, providePaymentRepositoryProvider));
    this.providePaymentConfigSessionSaverSpecProvider = DoubleCheck.provider(app.di3.OrderRepositoryFactory.create(useCaseModule2Param, providePaymentRepositoryProvider));
    this.providePaymentConfigSessionStoreSpecProvider = DoubleCheck.provider(app.di3.ProvideDiscoverUseCaseFactory.create(useCaseModule2Param, providePaymentRepositoryProvider));
    this.providePaymentConfigSessionCacheSpecProvider = DoubleCheck.provider(app.di3.ProvideTelcoRepositoryFactory.create(useCaseModule2Param, providePaymentRepositoryProvider));
    this.provideCoroutineDispatcherProvider = app.di3.DispatcherFactory.create();
    this.provideScopedBooleanSourceProvider = DoubleCheck.provider(app.di3.PaymentConfigStateFactory.create(useCaseModule2Param, provideAppConfigRepositoryProvider2, providePaymentConfigCollectionUseCaseProvider, providePaymentConfigSessionSaverSpecProvider, providePaymentConfigSessionStoreSpecProvider, providePaymentConfigSessionCacheSpecProvider, provideCoroutineDispatcherProvider));
    this.provideStartupPresenterProvider = () -> new app.startup.StartupPresenter(provideScopedBooleanSourceProvider.get());
    this.provideAuthenticationRemoteServiceProvider = DoubleCheck.provider(app.di.AuthenticationRemoteServiceFactory.create(remoteServiceModule2Param, auth0v2_retrofitRetrofitProvider));
    this.provideProfileRemoteServiceProvider = DoubleCheck.provider(app.di.ProfileRemoteServiceFactory.create(remoteServiceModule2Param, user_retrofitRetrofitProvider));
    this.provideAuthApi2Provider = app.di.ProfileRepositoryFactory.create(remoteServiceModuleParam, provideAuthenticationRemoteServiceProvider, provideProfileRemoteServiceProvider);
    this.provideAuthLocalServiceProvider = DoubleCheck.provider(app.di.LocalDataSourceFactory2.create(localServiceModuleParam, provideContextProvider));
    this.provideCredentialManagerProvider = DoubleCheck.provider(app.di.ViewHelperFactory.create(localServiceModuleParam, provideContextProvider));
    this.provideAuthTokenStoreProvider = DoubleCheck.provider(app.di.AuthServiceFactory.create(repositoryModule3Param, provideAuthLocalServiceProvider, provideAuth0PreferenceProvider, provideCredentialManagerProvider, provideSecureCredentialsManagerProvider));
    this.provideAuthenticationRepositoryProvider = DoubleCheck.provider(app.di.HomeRepositoryFactory.create(repositoryModule2Param, provideAuthApi2Provider, provideAuthTokenStoreProvider, provideJsonResponseParserProvider));
    this.provideLoginAuthenticatorProvider = app.di3.ProvideAuthRepositoryFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider, provideCoroutineDispatcherProvider);
    this.provideAuthSessionCodeFetcherProvider = app.di3.AuthDispatcherFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider, provideCoroutineDispatcherProvider);
    this.provideSaveAuthTokenUseCaseProvider = app.di3.SaveAuthenticationTokenFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider);
    this.provideAuthenticationTokenFetchingUseCaseProvider = app.di3.AuthenticationSaveTokenFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider, provideSaveAuthTokenUseCaseProvider, provideCoroutineDispatcherProvider);
    this.provideTournamentV2RemoteServiceProvider = DoubleCheck.provider(app.di.TournamentV2ServiceFactory.create(retrofitServiceModuleParam, esport_retrofitRetrofitProvider));
    this.provideProfileRemoteDataSourceProvider = app.di.UserProfileRepositoryFactory.create(remoteServiceModuleParam, provideProfileRemoteServiceProvider, provideAuthenticationRemoteServiceProvider, provideTournamentV2RemoteServiceProvider);
    this.provideProfileSourceProvider = app.di.LocalCacheFactory.create(localServiceModuleParam, provideContextProvider);
    this.provideProfileStoreProvider = app.di.ProfileLocalServiceFactory.create(repositoryModule3Param, provideProfileSourceProvider);
    this.provideProfileRepositoryProvider = DoubleCheck.provider(app.di.InquiryRepositoryFactory.create(repositoryModule2Param, provideProfileRemoteDataSourceProvider, provideProfileStoreProvider, provideJsonResponseParserProvider));
    this.provideGetProfileCiamUseCaseProvider = app.di3.ProfileUseCaseFactory.create(useCaseModule2Param, provideProfileRepositoryProvider, provideCoroutineDispatcherProvider);
    this.provideSaveProfileUseCaseProvider = app.di3.ProvideProfileUseCaseFactory.create(useCaseModule2Param, provideProfileRepositoryProvider);
    this.provideAuthenticationTokenFetcherProvider = DoubleCheck.provider(app.di3.AuthenticationRepositoryFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider));
    this.provideProfileDataFlowUseCaseProvider = app.di3.ProfileUpdateProvider.create(useCaseModule2Param, provideProfileRepositoryProvider, provideGetProfileCiamUseCaseProvider, provideSaveProfileUseCaseProvider, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider);
    this.provideProfileCreatingUseCaseProvider = app.di3.ProfileUseCaseProvider.create(useCaseModule2Param, provideProfileRepositoryProvider, provideGetProfileCiamUseCaseProvider, provideSaveProfileUseCaseProvider, provideCoroutineDispatcherProvider);
    this.provideRemoveAuthenticationTokenUseCaseProvider = app.di3.AuthTokenUseCaseFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider);
    this.provideRemoveProfileUseCaseProvider = app.di3.ProfileRemoveFactory.create(useCaseModule2Param, provideProfileRepositoryProvider);
    this.provideLoginAuthenticatingUseCaseProvider = app.di3.AuthFlowUseCaseFactory.create(useCaseModule2Param, provideLoginAuthenticatorProvider, provideAuthSessionCodeFetcherProvider, provideAuthenticationTokenFetchingUseCaseProvider, provideProfileDataFlowUseCaseProvider, provideProfileCreatingUseCaseProvider, provideRemoveAuthenticationTokenUseCaseProvider, provideRemoveProfileUseCaseProvider, provideCoroutineDispatcherProvider);
    this.provideLoginSuccessTrackerProvider = app.di3.AuthStateFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider);
    this.provideLoginPresenterProvider = DoubleCheck.provider(app.events.LoginPresenterFactory.create(provideLoginAuthenticatingUseCaseProvider, provideRemoveAuthenticationTokenUseCaseProvider, provideRemoveProfileUseCaseProvider, provideLoginSuccessTrackerProvider));
    this.provideActivityPresenterProvider = () -> new presenter.ActivityPresenter();
    this.provideSocialMediaAuthCallbackFetchingUseCaseProvider = app.di3.UserProfileFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider);
    this.provideGetAppLanguageUseCaseProvider = app.di3.AppLanguageUseCaseFactory.create(useCaseModule2Param, provideAppConfigRepositoryProvider2);
    this.provideLanguageCodeUseCaseProvider = app.di3.AppLanguageDiscoverUseCaseFactory.create(useCaseModule2Param, provideGetAppLanguageUseCaseProvider);
    this.provideAppMaintenanceSourceProvider = app.di3.AppLanguageFactory.create(useCaseModule2Param, provideAppConfigRepositoryProvider2, provideLanguageCodeUseCaseProvider);
    this.provideLandingLoginPresenterProvider = DoubleCheck.provider(() -> new app.login.LandingLoginPresenter(provideSocialMediaAuthCallbackFetchingUseCaseProvider.get(), provideAppMaintenanceSourceProvider.get()));
    this.providePhoneNumberOtpSenderProvider = app.di3.ProvideAuthUseCaseFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider);
    this.providePhoneLoginPresenterProvider = DoubleCheck.provider(() -> new login.otp.PhoneLoginPresenter(providePhoneNumberOtpSenderProvider.get()));
    this.provideLoginPhoneNumberOtpResendingUseCaseProvider = app.di3.AuthTokenRemoveFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider);
    this.provideLoginOtpPresenterProvider = DoubleCheck.provider(() -> new login.otp.LoginOtpPresenter(provideLoginPhoneNumberOtpResendingUseCaseProvider.get(), provideLoginAuthenticatingUseCaseProvider.get(), provideRemoveAuthenticationTokenUseCaseProvider.get(), provideRemoveProfileUseCaseProvider.get(), provideLoginSuccessTrackerProvider.get()));
    this.provideLoginPresenterProvider2 = DoubleCheck.provider(() -> new login.LoginPresenter(provideLoginAuthenticatingUseCaseProvider.get(), provideRemoveAuthenticationTokenUseCaseProvider.get(), provideRemoveProfileUseCaseProvider.get(), provideLoginSuccessTrackerProvider.get()));
    this.provideRegisterEmailOtpSenderProvider = app.di3.ProvideAuthUseCaseCFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider);
    this.provideRegisterCreatePasswordPresenterProvider = DoubleCheck.provider(() -> new app.register.RegisterCreatePasswordPresenter(provideRegisterEmailOtpSenderProvider.get()));
    this.provideRegisterEmailAuthenticatorProvider = app.di3.ProvideAuthUseCaseBFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider);
    this.provideRegisterEmailAuthenticatingUseCaseProvider = app.di3.AuthRegistrationFactory.create(useCaseModule2Param, provideRegisterEmailAuthenticatorProvider, provideAuthSessionCodeFetcherProvider, provideAuthenticationTokenFetchingUseCaseProvider, provideProfileCreatingUseCaseProvider, provideRemoveAuthenticationTokenUseCaseProvider, provideRemoveProfileUseCaseProvider);
    this.provideVerifyOtpPresenterProvider = DoubleCheck.provider(() -> new verifyotp.VerifyOtpPresenter(provideRegisterEmailOtpSenderProvider.get(), provideRegisterEmailAuthenticatingUseCaseProvider.get(), provideRemoveAuthenticationTokenUseCaseProvider.get(), provideRemoveProfileUseCaseProvider.get(), provideLoginSuccessTrackerProvider.get()));
    this.provideCheckProfileAvailabilityUseCaseProvider = app.di3.ProvideProfileRepoUseCaseFactory.create(useCaseModule2Param, provideProfileRepositoryProvider);
    this.provideRegisterEmailPresenterProvider = DoubleCheck.provider(() -> new register.email.RegisterEmailPresenter(provideCheckProfileAvailabilityUseCaseProvider.get()));
    this.provideLabelRemoteDataSourceProvider = DoubleCheck.provider(app.di.OtherRemoteServiceFactory2.create(remoteServiceModuleParam, provideOtherRemoteServiceProvider));
    this.provideLabelRepositoryProvider = DoubleCheck.provider(app.di.RemoteHelperFactory.create(repositoryModule2Param, provideJsonResponseParserProvider, provideLabelRemoteDataSourceProvider));
    this.provideLabelUseCaseProvider = app.di3.LabelProvider.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideLabelRepositoryProvider, provideLanguageCodeUseCaseProvider);
    this.provideConfirmationPresenterImplProvider = () -> new app.confirmation.ConfirmationPresenterImpl(provideLabelUseCaseProvider.get());
    this.provideStringToBooleanUseCaseProvider = app.di3.AppConfigProviderFactory.create(useCaseModule2Param, provideAppConfigRepositoryProvider2);
    this.provideAppLanguageSaverProvider = DoubleCheck.provider(app.language.ProfileSettingLanguagePresenterFactory.create(provideStringToBooleanUseCaseProvider));
    this.provideAuthenticationTokenRefreshingUseCaseProvider = DoubleCheck.provider(app.di3.AuthTokenFactory.create(useCaseModule2Param, provideAuthenticationRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideSaveAuthTokenUseCaseProvider, provideRemoveAuthenticationTokenUseCaseProvider));
    this.firebase_analyticEventTrackerProvider = DoubleCheck.provider(app.di.ContextDataSourceFactory.create(retrofitServiceModuleParam, provideContextProvider));
    this.huawei_analyticEventTrackerProvider = DoubleCheck.provider(app.di.ContextRepositoryFactory.create(retrofitServiceModuleParam, provideContextProvider));
    this.provideAnalyticRemoteDataSourceProvider = DoubleCheck.provider(app.di.AnalyticsRepositoryFactory.create(remoteServiceModuleParam, firebase_analyticEventTrackerProvider, huawei_analyticEventTrackerProvider));
    this.provideAnalyticSubmitRepositoryProvider = DoubleCheck.provider(app.di.RemoteSourceFactory.create(repositoryModule2Param, provideAnalyticRemoteDataSourceProvider));
    this.provideAnalyticSubmitUseCaseProvider = app.di3.RepositoryDispatcherFactory.create(useCaseModule2Param, provideAnalyticSubmitRepositoryProvider, provideCoroutineDispatcherProvider);
    this.provideRefreshTokenPresenterProvider = () -> new auth.RefreshTokenPresenter(provideAuthenticationTokenFetcherProvider.get(), provideAuthenticationTokenRefreshingUseCaseProvider.get(), provideAnalyticSubmitUseCaseProvider.get());
    this.providePaymentWebPresenterProvider = () -> new app.payment.elisa.PaymentWebPresenter();
    this.provideAnalyticsPresenterProvider = () -> new app.fragment.AnalyticsPresenter(provideAnalyticSubmitUseCaseProvider.get());
    this.provideTransactionRemoteServiceProvider = DoubleCheck.provider(app.di.TransactionRemoteServiceFactory.create(retrofitServiceModuleParam, transaction_status_retrofitRetrofitProvider));
    this.provideTransactionV2RemoteServiceProvider = DoubleCheck.provider(app.di.TransactionV2RemoteServiceFactory.create(remoteServiceModule2Param, transaction_status_retrofitRetrofitProvider));
    this.provideTransactionV3RemoteServiceProvider = DoubleCheck.provider(app.di.TransactionV3RemoteServiceFactory.create(remoteServiceModule2Param, transaction_status_retrofitRetrofitProvider));
    this.provideTransactionHistoryRemoteServiceProvider = DoubleCheck.provider(app.di.TransactionHistoryServiceFactory.create(retrofitServiceModuleParam, transaction_status_retrofitRetrofitProvider));
    this.provideTransactionInquiryRemoteServiceProvider = DoubleCheck.provider(app.di.TransactionInquiryRemoteServiceFactory.create(retrofitServiceModuleParam, transaction_status_retrofitRetrofitProvider));
    this.provideTransactionSettlementRemoteServiceProvider = DoubleCheck.provider(app.di.SettlementRemoteServiceFactory.create(remoteServiceModule2Param, transaction_status_retrofitRetrofitProvider));
    this.provideReceiptServiceProvider = DoubleCheck.provider(app.di.ReceiptServiceFactory.create(retrofitServiceModuleParam, provideContextProvider));
    this.provideTransactionApiProvider = DoubleCheck.provider(app.di.TransactionRepositoryFactory.create(remoteServiceModuleParam, provideTransactionRemoteServiceProvider, provideTransactionV2RemoteServiceProvider, provideTransactionV3RemoteServiceProvider, provideTransactionHistoryRemoteServiceProvider, provideTransactionInquiryRemoteServiceProvider, provideTransactionSettlementRemoteServiceProvider, provideReceiptServiceProvider));
    this.provideTransactionRepositoryProvider2 = DoubleCheck.provider(app.di.TransactionRemoteRepositoryFactory.create(repositoryModule2Param, provideTransactionApiProvider, provideJsonResponseParserProvider));
    this.provideTransactionStatusFetcherProvider = DoubleCheck.provider(app.di3.OrderSessionDispatcherFactory.create(useCaseModule2Param, provideTransactionRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider));
    this.provideElisaPaymentPresenterProvider = () -> new app.payment.elisa.ElisaPaymentPresenter(provideTransactionStatusFetcherProvider.get(), provideAuthenticationTokenFetcherProvider.get());
    this.provideTransactionStatusFlowFetcherProvider = DoubleCheck.provider(app.di3.ProvideSessionRepositoryFactory.create(useCaseModule2Param, provideTransactionRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider));
    this.provideTransactionDetailFetcherProvider = DoubleCheck.provider(app.di3.StateUseCaseFactory.create(useCaseModule2Param, provideTransactionRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider));
    this.provideTransactionStatusPresenterProvider = () -> new app.payment.transaction.TransactionStatusPresenter(provideTransactionStatusFlowFetcherProvider.get(), provideTransactionStatusFetcherProvider.get(), provideAuthenticationTokenFetcherProvider.get(), provideTransactionDetailFetcherProvider.get());
    this.provideRedeemVoucherV2RemoteServiceProvider = DoubleCheck.provider(app.di.RedeemVoucherV2RemoteServiceFactory.create(remoteServiceModule2Param, transaction_status_retrofitRetrofitProvider));
    this.provideRedeemVoucherDataSourceProvider = DoubleCheck.provider(app.di.VoucherRepositoryFactory.create(remoteServiceModuleParam, provideTransactionRemoteServiceProvider, provideRedeemVoucherV2RemoteServiceProvider, provideTransactionSettlementRemoteServiceProvider));
    this.provideRedeemVoucherRepositoryProvider = DoubleCheck.provider(app.di.RemoteTransactionRepositoryFactory.create(repositoryModule2Param, provideJsonResponseParserProvider, provideRedeemVoucherDataSourceProvider));
    this.provideRedeemVoucherSettlementUseCaseProvider = DoubleCheck.provider(app.di3.TariffCodeProvider.create(useCaseModule2Param, provideRedeemVoucherRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideCoroutineDispatcherProvider));
    this.provideRedeemVoucherPresenterProvider = () -> new app.redeem.result.RedeemVoucherPresenter(provideRedeemVoucherSettlementUseCaseProvider.get());
    this.provideRedeemVoucherInquiryUseCaseProvider = DoubleCheck.provider(app.di3.TariffProvider.create(useCaseModule2Param, provideRedeemVoucherRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideCoroutineDispatcherProvider));
    this.provideServerListDataSourceProvider = DoubleCheck.provider(app.di.TransactionInquiryRepositoryFactory.create(remoteServiceModuleParam, provideTransactionInquiryRemoteServiceProvider));
    this.provideServerListRepositoryProvider = DoubleCheck.provider(app.di.MessageRepositoryFactory.create(repositoryModule2Param, provideJsonResponseParserProvider, provideServerListDataSourceProvider));
    this.provideServerListUseCaseProvider = DoubleCheck.provider(app.di3.UseCaseModule2_ProvideServerListUseCaseFactory.create(useCaseModule2Param, provideServerListRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider));
    this.provideRedeemVoucherInquiryPresenterProvider = () -> new app.redeem.result.RedeemVoucherInquiryPresenter(provideRedeemVoucherInquiryUseCaseProvider.get(), provideAuthenticationTokenFetcherProvider.get(), provideServerListUseCaseProvider.get());
    this.provideRedeemVoucherStatusUseCaseProvider = DoubleCheck.provider(app.di3.SessionFactory.create(useCaseModule2Param, provideRedeemVoucherRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideCoroutineDispatcherProvider));
    this.provideRedeemVoucherStatusPresenterProvider = () -> new app.redeem.result.RedeemVoucherStatusPresenter(provideRedeemVoucherStatusUseCaseProvider.get());
    this.provideTransactionOtpFetcherProvider = DoubleCheck.provider(app.di3.ProductSessionDispatcherFactory.create(useCaseModule2Param, provideTransactionRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider));
    this.provideTransactionSettlementSubmitterProvider = app.di3.UserStateFactory.create(useCaseModule2Param, provideTransactionRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider);
    this.provideOtpPresenterProvider = () -> new purchase.otp.OtpPresenter(provideTransactionOtpFetcherProvider.get(), provideTransactionSettlementSubmitterProvider.get(), provideAuthenticationTokenFetcherProvider.get());
    this.provideContentRemoteDataSourceProvider = app.di.ExtraBonusRepositoryFactory.create(remoteServiceModuleParam, provideOtherRemoteServiceProvider);
    this.provideHomeMenuRepositoryProvider = DoubleCheck.provider(app.di.ZeroArgServiceFactory.create(remoteServiceModuleParam));
    this.provideContentRepositoryProvider2 = DoubleCheck.provider(app.di.ContentRepositoryFactory.create(repositoryModule2Param, provideContentRemoteDataSourceProvider, provideHomeMenuRepositoryProvider, provideJsonResponseParserProvider));
    this.providePrefixRegexUseCaseProvider = app.di3.ProviderRegexProvider.create(useCaseModule2Param, provideContentRepositoryProvider2, provideCoroutineDispatcherProvider);
    this.provideStringFlowUseCaseProvider = app.di3.QuotaFactory.create(useCaseModule2Param, provideAppConfigRepositoryProvider2, provideCoroutineDispatcherProvider);
    this.provideProductV2RemoteServiceProvider = DoubleCheck.provider(app.di.ProductV2RemoteServiceFactory.create(remoteServiceModule2Param, product_retrofit_v2RetrofitProvider));
    this.product_retrofit_v3RetrofitProvider = DoubleCheck.provider(app.di2.RetrofitModuleFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideProductV3RemoteServiceProvider = DoubleCheck.provider(app.di.ProductV3RemoteServiceFactory.create(remoteServiceModule2Param, product_retrofit_v3RetrofitProvider));
    this.provideProductApiProvider = DoubleCheck.provider(app.di.ProductServiceFactory.create(remoteServiceModuleParam, provideProductV2RemoteServiceProvider, provideProductV1RemoteServiceProvider, provideProductV3RemoteServiceProvider));
    this.provideProductRepositoryProvider2 = DoubleCheck.provider(app.di.TransactionDataSourceFactory.create(repositoryModule2Param, provideProductApiProvider, provideJsonResponseParserProvider));
    this.provideProductCollectionUseCaseProvider = DoubleCheck.provider(app.di3.ProductBulkCollectionFactory.create(useCaseModule2Param, provideProductRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideCoroutineDispatcherProvider));
    this.provideProductItemBulkCollectionUseCaseProvider = DoubleCheck.provider(app.di3.ProvideRepositoryUseCaseFactory.create(useCaseModule2Param, provideProductRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider));
    this.provideGetProductPersonalizationUseCaseProvider = app.di3.ProvideTokenUseCaseFactory.create(useCaseModule2Param, provideProductRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider);
    this.provideProductDetailUseCaseProvider = app.di3.ProductPersonalizationFactory.create(useCaseModule2Param, provideProductRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideProductItemBulkCollectionUseCaseProvider, provideGetProductPersonalizationUseCaseProvider, provideCoroutineDispatcherProvider);
    this.providePaymentConfigListBuilderSpecProvider = DoubleCheck.provider(app.di3.PaymentConfigNonTelcoFactory.create(useCaseModule2Param, providePaymentRepositoryProvider));
    this.providePaymentConfigLiveListSpecProvider = DoubleCheck.provider(app.di3.PaymentConfigTelcoFactory.create(useCaseModule2Param, providePaymentRepositoryProvider));
    this.providePaymentConfigCachedListSpecProvider = DoubleCheck.provider(app.di3.PaymentConfigOtherFactory.create(useCaseModule2Param, providePaymentRepositoryProvider));
    this.provideProductItemCollectionUseCaseProvider = DoubleCheck.provider(app.di3.ProvidePaymentConfigFactory.create(useCaseModule2Param, provideProductRepositoryProvider2, provideAuthenticationTokenFetcherProvider, providePaymentConfigListBuilderSpecProvider, providePaymentConfigLiveListSpecProvider, providePaymentConfigCachedListSpecProvider, provideCoroutineDispatcherProvider));
    this.provideTransactionInquirySubmitterProvider = DoubleCheck.provider(app.di3.ProductStateFactory.create(useCaseModule2Param, provideTransactionRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider));
    this.provideProductDetailPresenterImplProvider = () -> new productdetail.ProductDetailPresenterImpl(providePrefixRegexUseCaseProvider.get(), provideStringFlowUseCaseProvider.get(), provideProfileDataFlowUseCaseProvider.get(), provideProductCollectionUseCaseProvider.get(), provideProductDetailUseCaseProvider.get(), provideProductItemCollectionUseCaseProvider.get(), provideTransactionInquirySubmitterProvider.get(), provideAuthenticationTokenFetcherProvider.get(), provideLanguageCodeUseCaseProvider.get());
    this.provideDiscoverRemoteServiceProvider = DoubleCheck.provider(app.di.DiscoverRemoteServiceFactory.create(remoteServiceModule2Param, discover_retrofitRetrofitProvider));
    this.provideVideoV2RemoteServiceProvider = DoubleCheck.provider(app.di.VideoV2RemoteServiceFactory.create(remoteServiceModule2Param, discover_retrofit_videoRetrofitProvider));
    this.provideVideoV1RemoteServiceProvider = DoubleCheck.provider(app.di.VideoV1RemoteServiceFactory.create(remoteServiceModule2Param, discover_retrofitRetrofitProvider));
    this.provideVideoRemoteDataSourceProvider = DoubleCheck.provider(app.di.DiscoverVideoFactory.create(remoteServiceModuleParam, provideDiscoverRemoteServiceProvider, provideVideoV2RemoteServiceProvider, provideVideoV1RemoteServiceProvider));
    this.provideVideoRepositoryProvider = DoubleCheck.provider(app.di.TransactionLocalRemoteRepositoryFactory.create(repositoryModule2Param, provideVideoRemoteDataSourceProvider, provideJsonResponseParserProvider));
    this.provideVideoPlaylistFetchingUseCaseProvider = DoubleCheck.provider(app.di3.RepositorySessionTokenFactory.create(useCaseModule2Param, provideVideoRepositoryProvider, provideAuthenticationTokenFetcherProvider));
    this.provideVideoPlaylistCollectionFetchingUseCaseProvider = DoubleCheck.provider(app.di3.PreferenceSessionFactory.create(useCaseModule2Param, provideVideoRepositoryProvider, provideAuthenticationTokenFetcherProvider));
    this.providePlaylistPresenterProvider = () -> new playlist2.PlaylistPresenter(provideVideoPlaylistFetchingUseCaseProvider.get(), provideVideoPlaylistCollectionFetchingUseCaseProvider.get());
    this.provideVideoFetchingProvider = DoubleCheck.provider(app.di3.RepositoryLanguageFactory.create(useCaseModule2Param, provideVideoRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider));
    this.provideVideoInfoFetchingProvider = DoubleCheck.provider(app.di3.UseCaseModule2_ProvideGetVideoInfoUseCaseFactory.create(useCaseModule2Param, provideVideoRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider));
    this.provideVideoBookmarkStatusFetchingUseCaseProvider = DoubleCheck.provider(app.di3.ProvideBookmarkUseCaseFactory.create(useCaseModule2Param, provideVideoRepositoryProvider, provideAuthenticationTokenFetcherProvider));
    this.provideVideoFetchingUseCaseProvider = DoubleCheck.provider(app.di3.ProvideVideoInfoFactory.create(useCaseModule2Param, provideVideoFetchingProvider, provideVideoInfoFetchingProvider, provideVideoBookmarkStatusFetchingUseCaseProvider, provideCoroutineDispatcherProvider));
    this.provideVideoViewSubmittingProvider = DoubleCheck.provider(app.di3.VideoInfoFactory.create(useCaseModule2Param, provideVideoRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideVideoInfoFetchingProvider));
    this.provideVideoBookmarkSubmittingProvider = DoubleCheck.provider(app.di3.TeamLineupFactory.create(useCaseModule2Param, provideVideoRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider));
    this.provideVideoBookmarkSubmittingAltProvider = DoubleCheck.provider(app.di3.VideoLineupFactory.create(useCaseModule2Param, provideVideoRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider));
    this.provideVideoDetailPresenterProvider = () -> new video.detail.presenter.VideoDetailPresenter(provideVideoFetchingUseCaseProvider.get(), provideVideoViewSubmittingProvider.get(), provideVideoBookmarkSubmittingProvider.get(), provideVideoBookmarkSubmittingAltProvider.get());
    this.provideTournamentV3RemoteServiceProvider = DoubleCheck.provider(app.di.TournamentV3ServiceFactory.create(retrofitServiceModuleParam, esport_retrofitRetrofitProvider));
    this.provideTournamentV1RemoteServiceProvider = DoubleCheck.provider(app.di.TournamentV1RemoteServiceFactory.create(remoteServiceModule2Param, esport_retrofitRetrofitProvider));
    this.provideTournamentApiProvider = DoubleCheck.provider(app.di.TournamentMergeRepositoryFactory.create(remoteServiceModuleParam, provideTournamentV3RemoteServiceProvider, provideTournamentV2RemoteServiceProvider, provideTournamentV1RemoteServiceProvider, provideProductV1RemoteServiceProvider));
    this.provideTournamentRepositoryProvider = DoubleCheck.provider(app.di.TransactionLocalRepositoryFactory.create(repositoryModule2Param, provideJsonResponseParserProvider, provideTournamentApiProvider));
    this.provideTournamentProductItemUseCaseProvider = app.di3.UseCaseModule2_ProvideOpLanguageSessionUseCaseFactory.create(useCaseModule2Param, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideCoroutineDispatcherProvider);
    this.provideTournamentInvoiceUseCaseProvider = app.di3.UseCaseModule2_ProvideTournamentInvoiceBindingFactory.create(useCaseModule2Param, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider);
    this.provideJoinPaidTournamentPresenterProvider = () -> new inject.view.JoinPaidTournamentPresenter(provideTournamentProductItemUseCaseProvider.get(), provideTournamentInvoiceUseCaseProvider.get());
    this.provideBonusNoteFetchUseCaseProvider = app.di3.AppLanguageDiscoverFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideAppConfigRepositoryProvider2);
    this.providePurchasePrepaidLabelFetcherProvider = app.di3.PurchaseBonusNoteProvider.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideBonusNoteFetchUseCaseProvider, provideLabelUseCaseProvider);
    this.extra_bonusRetrofitProvider = DoubleCheck.provider(app.di2.AuthRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideExtraBonusRemoteServiceProvider = DoubleCheck.provider(app.di.ExtraBonusRemoteServiceFactory.create(remoteServiceModule2Param, extra_bonusRetrofitProvider));
    this.provideBonusRemoteDataSourceProvider = DoubleCheck.provider(app.di.ExtraBonusRepositoryFactory2.create(remoteServiceModuleParam, provideExtraBonusRemoteServiceProvider));
    this.provideExtraBonusFetcherProvider = DoubleCheck.provider(app.di.RemoteWithHelperFactory.create(repositoryModule2Param, provideJsonResponseParserProvider, provideBonusRemoteDataSourceProvider));
    this.provideExtraBonusFetchingFlowProvider = app.di3.SettingsUseCaseFactory.create(useCaseModule2Param, provideExtraBonusFetcherProvider, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider);
    this.provideSettlementPresenterProvider = () -> new app.payment.transaction2.SettlementPresenter(provideTransactionSettlementSubmitterProvider.get(), provideTransactionOtpFetcherProvider.get(), provideAuthenticationTokenFetcherProvider.get(), providePurchasePrepaidLabelFetcherProvider.get(), provideTransactionStatusFlowFetcherProvider.get(), provideExtraBonusFetchingFlowProvider.get(), providePrefixRegexUseCaseProvider.get());
    this.providePurchaseBonusMsisdnFetcherProvider = app.di3.MsisdnBonusProvider.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideAuthenticationTokenFetcherProvider, provideProfileDataFlowUseCaseProvider, providePrefixRegexUseCaseProvider, provideStringFlowUseCaseProvider);
    this.providePurchaseBonusOtpFetchUseCaseProvider = app.di3.BonusNoteProvider.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideExtraBonusFetcherProvider, provideAuthenticationTokenFetcherProvider);
    this.providePurchaseBonusMsisdnEligibilityUseCaseProvider = app.di3.PurchaseBonusProvider.create(useCaseModule2Param, provideCoroutineDispatcherProvider, providePurchaseBonusMsisdnFetcherProvider);
    this.provideExtraBonusPresenterImplProvider = () -> new raldatix.ExtraBonusPresenterImpl(providePrefixRegexUseCaseProvider.get(), provideExtraBonusFetchingFlowProvider.get(), providePurchaseBonusMsisdnFetcherProvider.get(), providePurchaseBonusOtpFetchUseCaseProvider.get(), providePurchaseBonusMsisdnEligibilityUseCaseProvider.get());
    this.provideExtraBonusPollingFlowProvider = app.di3.SettingsStateFactory.create(useCaseModule2Param, provideExtraBonusFetcherProvider, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider);
    this.provideExtraBonusPresenterProvider = () -> new landebex.ExtraBonusPresenter(provideExtraBonusPollingFlowProvider.get());
    this.provideSubmitPurchaseBonusOTPUseCaseProvider = app.di3.BonusEligibilityProvider.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideExtraBonusFetchingFlowProvider, provideExtraBonusFetcherProvider, provideAuthenticationTokenFetcherProvider);
    this.providePurchaseBonusOtpPresenterProvider = () -> new app.injection.presenter.PurchaseBonusOtpPresenter(providePurchaseBonusOtpFetchUseCaseProvider.get(), provideSubmitPurchaseBonusOTPUseCaseProvider.get());
    this.provideSubscriptionPresenterImplProvider = () -> new app.subscription.di.SubscriptionPresenterImpl();
    this.provideTransactionDetailFetchingProvider = DoubleCheck.provider(app.di3.SessionRepositoryFactory.create(useCaseModule2Param, provideTransactionRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider));
    this.provideTransactionDetailPresenterProvider = () -> new app.transaction.detail.TransactionDetailPresenter(provideStringFlowUseCaseProvider.get(), provideTransactionDetailFetchingProvider.get());
    this.provideTournamentTeamNameCheckingUseCaseProvider = app.di3.SessionGatewayProvider.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider);
    this.provideTeamNamePresenterProvider = () -> new tournament.team.TeamNamePresenter(provideTournamentTeamNameCheckingUseCaseProvider.get());
    this.provideTournamentDetailFetchingUseCaseProvider = app.di3.ProfileFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider);
    this.provideTournamentTeamMemberCredentialJoinedUseCaseProvider = app.di3.TournamentTeamCredentialFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider);
    this.provideGetTournamentTeamUseCaseProvider = app.di3.TournamentDetailsFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideTournamentDetailFetchingUseCaseProvider, provideTournamentTeamMemberCredentialJoinedUseCaseProvider);
    this.provideTournamentParticipantPresenterProvider = () -> new tournament.participant.TournamentParticipantPresenter(provideGetTournamentTeamUseCaseProvider.get());
    this.provideRegionRemoteDataSourceProvider = DoubleCheck.provider(app.di.TournamentRepositoryFactory.create(remoteServiceModuleParam, provideTournamentV1RemoteServiceProvider));
    this.provideRegionRepositoryProvider = DoubleCheck.provider(app.di.TransactionRepositoryFactory2.create(repositoryModule2Param, provideJsonResponseParserProvider, provideRegionRemoteDataSourceProvider));
    this.provideDistrictCollectionContractProvider = app.di3.RepositoryBoundFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideRegionRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider);
    this.provideUsernameTournamentCheckingUseCaseProvider = app.di3.ProfileStateFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideProfileRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider);
    this.provideTournamentPaymentEmailSendUseCaseProvider = app.di3.UseCaseModule2_ProvideSendTournamentPaymentEmailUseCaseFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider);
    this.provideTournamentJoinMemberEmailUseCaseProvider = app.di3.OperationFactory.create(useCaseModule2Param, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideCoroutineDispatcherProvider);
    this.provideTournamentPresenterImplProvider = () -> new app.tournament.presenter.TournamentPresenterImpl(provideDistrictCollectionContractProvider.get(), provideUsernameTournamentCheckingUseCaseProvider.get(), provideTournamentPaymentEmailSendUseCaseProvider.get(), provideTournamentJoinMemberEmailUseCaseProvider.get());
    this.provideTournamentDetailFetchUseCaseProvider = app.di3.TournamentDetailFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider);
    this.provideTournamentJoinSubmittingUseCaseProvider = app.di3.DeviceStateFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider);
    this.provideCheckProfileUsernameTournamentUseCaseProvider = app.di3.UseCaseModule2_ProvideCheckProfileTournamentUseCaseFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideProfileDataFlowUseCaseProvider, provideUsernameTournamentCheckingUseCaseProvider);
    this.provideTournamentJoinUpdateUseCaseProvider = app.di3.AuthLanguageProvider.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider);
    this.provideTournamentJoinPresenterProvider = () -> new app.ralmeto.team.TournamentJoinPresenter(provideTournamentDetailFetchUseCaseProvider.get(), provideTournamentTeamNameCheckingUseCaseProvider.get(), provideProfileDataFlowUseCaseProvider.get(), provideTournamentJoinSubmittingUseCaseProvider.get(), provideCheckProfileUsernameTournamentUseCaseProvider.get(), provideGetTournamentTeamUseCaseProvider.get(), provideTournamentJoinUpdateUseCaseProvider.get());
    this.provideTournamentPaymentEmailValidUserUseCaseProvider = app.di3.OperationStateFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, provideTournamentRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider);
    this.providePaymentEmailPresenterImplProvider = () -> new app.payment.email.PaymentEmailPresenterImpl(provideTournamentPaymentEmailValidUserUseCaseProvider.get(), provideAuthenticationTokenFetcherProvider.get());
    this.provideTransactionHistoryCollectionFetchingProvider = DoubleCheck.provider(app.di3.SessionLanguageDispatcherFactory.create(useCaseModule2Param, provideTransactionRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideCoroutineDispatcherProvider));
    this.provideTransactionHistoryPresenterProvider = () -> new history.TransactionHistoryPresenter(provideTransactionHistoryCollectionFetchingProvider.get());
    this.provideTransactionReceiptFetcherProvider = DoubleCheck.provider(app.di3.RepositorySessionLanguageFactory.create(useCaseModule2Param, provideTransactionRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider));
    this.provideTransactionHistoryDetailFetcherProvider = app.di3.RepositorySessionDispatcherFactory.create(useCaseModule2Param, provideTransactionRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider);
    this.provideTransactionReceiptPresenterProvider = () -> new app.transaction.history.TransactionReceiptPresenter(provideTransactionReceiptFetcherProvider.get(), provideTransactionHistoryDetailFetcherProvider.get());
    this.provideTransactionHistoryCollectionFindFetchingProvider = DoubleCheck.provider(app.di3.PingRecordProvider.create(useCaseModule2Param, provideTransactionRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideCoroutineDispatcherProvider));
    this.provideTransactionHistoryPresenterImplProvider = () -> new app.transaction.history.TransactionHistoryPresenterImpl(provideTransactionHistoryCollectionFindFetchingProvider.get());
    this.provideGetProductCollectionUseCaseProvider = app.di3.ProfileSyncFactory.create(useCaseModule2Param, provideProductRepositoryProvider2, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideCoroutineDispatcherProvider);
    this.get_tournament_create_payment_collection_use_casePaymentCollectionUseCaseProvider = app.di3.AuthRepositoryFactory.create(useCaseModule2Param, provideCoroutineDispatcherProvider, providePaymentRepositoryProvider, provideAuthenticationTokenFetcherProvider);
    this.provideTournamentCreatePresenterImplProvider = () -> new app.tournament.create.TournamentCreatePresenterImpl(provideGetProductCollectionUseCaseProvider.get(), provideProductDetailUseCaseProvider.get(), get_tournament_create_payment_collection_use_casePaymentCollectionUseCaseProvider.get());
    this.providePlatformTournamentRemoteServiceProvider = DoubleCheck.provider(app.di.PlatformTournamentRemoteServiceFactory.create(retrofitServiceModuleParam, esport_retrofitRetrofitProvider));
    this.providePlatformRemoteDataSourceProvider = DoubleCheck.provider(app.di.PlatformTournamentRemoteServiceFactory2.create(remoteServiceModuleParam, providePlatformTournamentRemoteServiceProvider));
    this.providePlatformTournamentRepositoryProvider = DoubleCheck.provider(app.di.TournamentRepositoryFactory3.create(repositoryModule2Param, provideJsonResponseParserProvider, providePlatformRemoteDataSourceProvider));
    this.providePlatformTournamentUseCaseProvider = () -> app.di3.AuthenticationDispatcherFactory.provide(useCaseModule2Param, providePlatformTournamentRepositoryProvider.get(), provideAuthenticationTokenFetcherProvider.get(), provideCoroutineDispatcherProvider.get());
    this.provideGameRemoteServiceProvider = DoubleCheck.provider(app.di.GameRemoteServiceFactory.create(retrofitServiceModuleParam, game_retrofitRetrofitProvider));
    this.provideGameRemoteDataSourceProvider = app.di.GamePlatformRepositoryFactory.create(remoteServiceModuleParam, provideGameRemoteServiceProvider, providePlatformTournamentRemoteServiceProvider);
    this.provideGameRepository2Provider2 = DoubleCheck.provider(app.di.RemoteDataHelperFactory.create(repositoryModule2Param, provideGameRemoteDataSourceProvider, provideJsonResponseParserProvider));
    this.provideGameTournamentCollectionUseCaseProvider = () -> app.di3.GameAuthProvider.provideGameAuth(useCaseModule2Param, provideGameRepository2Provider2.get(), provideAuthenticationTokenFetcherProvider.get(), provideCoroutineDispatcherProvider.get());
    this.provideSubmitTournamentCreateUseCaseProvider = () -> app.di3.AuthSessionProvider.provideAuthSession(useCaseModule2Param, provideTournamentRepositoryProvider.get(), provideAuthenticationTokenFetcherProvider.get(), provideCoroutineDispatcherProvider.get());
    this.provideSubmitTournamentEditStepOneUseCaseProvider = () -> app.di3.AuthCredentialsProvider.provideAuthCredentials(useCaseModule2Param, provideTournamentRepositoryProvider.get(), provideAuthenticationTokenFetcherProvider.get(), provideCoroutineDispatcherProvider.get());
    this.provideCountryRemoteDataSourceProvider = DoubleCheck.provider(app.di.TournamentRepositoryFactory2.create(remoteServiceModuleParam, provideTournamentV1RemoteServiceProvider));
    this.provideCountryListFetcherProvider = DoubleCheck.provider(app.di.RemoteRepositoryFactory.create(repositoryModule2Param, provideJsonResponseParserProvider, provideCountryRemoteDataSourceProvider));
    this.provideProfileSessionDispatcherProvider = () -> app.di3.ProfileSessionDispatcherFactory.provide(useCaseModule2Param, provideCountryListFetcherProvider.get(), provideAuthenticationTokenFetcherProvider.get(), provideCoroutineDispatcherProvider.get());
    this.provideRegionCollectionContractProvider = () -> app.di3.ConsentProvider.provideConsent(useCaseModule2Param, provideRegionRepositoryProvider.get(), provideAuthenticationTokenFetcherProvider.get(), provideCoroutineDispatcherProvider.get());
    this.provideTournamentPresenterImplProvider2 = () -> new app.tournament.create2.TournamentPresenterImpl(providePlatformTournamentUseCaseProvider.get(), provideGameTournamentCollectionUseCaseProvider.get(), provideSubmitTournamentCreateUseCaseProvider.get(), provideSubmitTournamentEditStepOneUseCaseProvider.get(), provideProfileSessionDispatcherProvider.get(), provideRegionCollectionContractProvider.get());
    this.provideSubmitTournamentEditStepTwoUseCaseProvider = () -> app.di3.AuthTokenProvider.provideAuthToken(useCaseModule2Param, provideTournamentRepositoryProvider.get(), provideAuthenticationTokenFetcherProvider.get(), provideCoroutineDispatcherProvider.get());
    this.provideGetProfileDataUseCaseProvider = DoubleCheck.provider(app.di3.ProfileRemovalFactory.create(useCaseModule2Param, provideProfileRepositoryProvider));
    this.provideTournamentEditPresenterProvider = () -> new app.tournament.edit.TournamentEditPresenter(provideSubmitTournamentEditStepTwoUseCaseProvider.get(), provideGetProfileDataUseCaseProvider.get(), provideTournamentDetailFetchUseCaseProvider.get());
    this.provideVideoStreamUseCaseProvider = DoubleCheck.provider(app.di3.ProvideVideoUseCaseFactory.create(useCaseModule2Param, provideVideoRepositoryProvider, provideAuthenticationTokenFetcherProvider));
    this.provideVideoPlaylistsFetchingProvider = DoubleCheck.provider(app.di3.RepositoryUseCaseFactory.create(useCaseModule2Param, provideVideoRepositoryProvider, provideAuthenticationTokenFetcherProvider));
    this.provideVideoCollectionFetchingUseCaseProvider = DoubleCheck.provider(app.di3.ProvideLanguageUseCaseFactory.create(useCaseModule2Param, provideVideoRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider));
    this.provideVideoPresenterImplProvider = () -> new app.video.presenter.VideoPresenterImpl(provideVideoStreamUseCaseProvider.get(), provideVideoPlaylistsFetchingProvider.get(), provideVideoCollectionFetchingUseCaseProvider.get(), provideVideoViewSubmittingProvider.get());
    this.provideLimitedOfferRemoteServiceProvider = DoubleCheck.provider(app.di.LimitedOfferRemoteServiceFactory.create(retrofitServiceModuleParam, product_retrofitRetrofitProvider));
    this.provideLimitedOfferV2RemoteServiceProvider = DoubleCheck.provider(app.di.LimitedOfferV2RemoteServiceFactory.create(retrofitServiceModuleParam, product_retrofit_v2RetrofitProvider));
    this.provideLimitedOfferDataSourceProvider = DoubleCheck.provider(app.di.LimitedOfferServiceFactory.create(remoteServiceModuleParam, provideLimitedOfferRemoteServiceProvider, provideLimitedOfferV2RemoteServiceProvider));
    this.provideLimitedOfferBannerRepositoryProvider = DoubleCheck.provider(app.di.LimitedOfferRemoteDataFactory.create(repositoryModule2Param, provideJsonResponseParserProvider, provideLimitedOfferDataSourceProvider));
    this.provideLimitedOfferBannerFlowCollectorProvider = app.di3.LimitedOfferBulkFactory.create(useCaseModule2Param, provideLimitedOfferBannerRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideProductItemBulkCollectionUseCaseProvider, provideCoroutineDispatcherProvider);
    this.provideDiscoverPresenterProvider = () -> new app.feed.DiscoverPresenter(provideLimitedOfferBannerFlowCollectorProvider.get());
    this.provideLimitedOfferBannerCollectorProvider = app.di3.LimitedOfferFactory.create(useCaseModule2Param, provideLimitedOfferBannerRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideProductItemBulkCollectionUseCaseProvider, provideCoroutineDispatcherProvider);
    this.provideLoyaltyRemoteServiceProvider = DoubleCheck.provider(app.di.LoyaltyRemoteServiceFactory.create(retrofitServiceModuleParam, loyalty_point_retrofitRetrofitProvider));
    this.provideDgPointDataSourceProvider = DoubleCheck.provider(app.di.LoyaltyRepositoryFactory.create(remoteServiceModuleParam, provideLoyaltyRemoteServiceProvider));
    this.providePointBalanceFetcherProvider = DoubleCheck.provider(app.di.RemoteDataSourceAndHelperFactory.create(repositoryModule2Param, provideDgPointDataSourceProvider, provideJsonResponseParserProvider));
    this.provideDgPointBalanceUseCaseProvider = DoubleCheck.provider(app.di3.ProvideBookingRepositoryFactory.create(useCaseModule2Param, providePointBalanceFetcherProvider, provideAuthenticationTokenFetcherProvider, provideCoroutineDispatcherProvider));
    this.provideDgDiamondRemoteDataSourceProvider = DoubleCheck.provider(app.di.TransactionRepositoryFactory3.create(remoteServiceModuleParam, provideTransactionV2RemoteServiceProvider, provideTransactionHistoryRemoteServiceProvider));
    this.provideDgDiamondRepositoryProvider = DoubleCheck.provider(app.di.RemoteHelperRepositoryFactory.create(repositoryModule2Param, provideDgDiamondRemoteDataSourceProvider, provideJsonResponseParserProvider));
    this.provideDgDiamondBalanceUseCaseProvider = () -> app.di3.ProvideAppConfigUseCaseFactory.provide(useCaseModule2Param, provideDgDiamondRepositoryProvider.get(), provideAuthenticationTokenFetcherProvider.get(), provideAppMaintenanceSourceProvider.get(), provideCoroutineDispatcherProvider.get());
    this.provideRedeemVoucherUseCaseProvider = DoubleCheck.provider(app.di3.AuthSessionFactory.create(useCaseModule2Param, provideRedeemVoucherRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideCoroutineDispatcherProvider));
    this.provideHomePresenterImplProvider = () -> new app.home.presenter2.HomePresenterImpl(provideLimitedOfferBannerFlowCollectorProvider.get(), provideLimitedOfferBannerCollectorProvider.get(), provideDgPointBalanceUseCaseProvider.get(), provideDgDiamondBalanceUseCaseProvider.get(), provideAppMaintenanceSourceProvider.get(), provideRedeemVoucherUseCaseProvider.get());
    this.provideHomeMenuUseCaseProvider = () -> app.di3.ReleaseProvider.provideRelease(useCaseModule2Param, provideContentRepositoryProvider2.get(), provideLanguageCodeUseCaseProvider.get(), provideCoroutineDispatcherProvider.get());
    this.provideDgVerseRemoteDataSourceProvider = DoubleCheck.provider(app.di.OtherRepositoryFactory2.create(remoteServiceModuleParam, provideOtherRemoteServiceProvider));
    this.provideDgVerseRepositoryProvider = DoubleCheck.provider(app.di.ResponseHelperRemoteFactory.create(repositoryModule2Param, provideJsonResponseParserProvider, provideDgVerseRemoteDataSourceProvider));
    this.provideVerseContractProvider = DoubleCheck.provider(app.di3.ProvideRepoDispatcherFactory.create(useCaseModule2Param, provideDgVerseRepositoryProvider, provideCoroutineDispatcherProvider));
    this.provideContentBoosterFooterUseCaseProvider = () -> app.di3.ContentLanguageUseCaseFactory.provide(useCaseModule2Param, provideContentRepositoryProvider2.get(), provideLanguageCodeUseCaseProvider.get());
    this.providePingTesterProvider = app.di.PingTestFactory.create(boosterModuleParam);
    this.providePingTestRemoteSourceProvider = app.di.BoosterPingTestRemoteServiceFactory.create(boosterModuleParam, providePingTesterProvider, provideGsonProvider);
    this.provideBaseSDKProvider = DoubleCheck.provider(app.di.BaseSdkOrderFactory.create(huaweiSdkModuleParam));
    this.providePlanRemoteSourceProvider = app.di.OrderServiceFactory.create(boosterModuleParam, provideContextProvider, provideGsonProvider, provideBaseSDKProvider);
    this.provideBaseSDKProvider2 = DoubleCheck.provider(app.di.BaseSdkFactory.create(huaweiSdkModuleParam));
    this.provideAccServerInfoProvider = DoubleCheck.provider(app.di.AccServerInfoFactory.create(huaweiSdkModuleParam));
    this.provideAppInfoProvider = DoubleCheck.provider(app.di.HuaweiAppInfoFactory.create(huaweiSdkModuleParam));
    this.provideAccelerationRemoteSourceProvider = app.di.AccelerationServiceFactory.create(boosterModuleParam, provideContextProvider, provideGsonProvider, provideBaseSDKProvider2, provideAccServerInfoProvider, provideAppInfoProvider);
    this.provideBoosterRemoteServiceProvider = app.di.BoosterRemoteDataSourceFactory.create(boosterModuleParam, providePingTestRemoteSourceProvider, providePlanRemoteSourceProvider, provideAccelerationRemoteSourceProvider, provideOtherRemoteServiceProvider);
    this.provideBoosterDataSourceProvider = DoubleCheck.provider(app.di.DeviceStorageFactory.create(localServiceModuleParam, provideContextProvider));
    this.provideBoosterConfigRepositoryProvider = DoubleCheck.provider(app.di.BoosterLocalServiceFactory.create(repositoryModule3Param, provideBoosterDataSourceProvider));
    this.provideBoosterRepositoryProvider = app.di.BoosterRepositoryFactory.create(boosterModuleParam, provideJsonResponseParserProvider, provideBoosterRemoteServiceProvider, provideBoosterConfigRepositoryProvider);
    this.provideBoosterAccServiceInitiatorProvider = app.di3.BoosterMultiFactory.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider);
    this.provideBoosterPingTestUseCaseProvider = app.di3.BoosterRepositoryFactory.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider);
    this.provideBooleanUseCaseProvider = app.di3.BoosterRepositoryUseCaseFactory.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider);
    this.provideBoosterConfigStringFetcherProvider = app.di3.BoosterCollectionBindingProvider.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider);
    this.provideCrashReporterProvider = DoubleCheck.provider(app.di.LocalDataSourceFactory.create(remoteServiceModule2Param));
    this.provideErrorReporterProvider = app.di.ErrorRepositoryFactory.create(remoteServiceModuleParam, provideCrashReporterProvider);
    this.provideErrorLogRepositoryProvider = DoubleCheck.provider(app.di.RemoteProviderFactory.create(repositoryModule2Param, provideErrorReporterProvider));
    this.provideErrorLogSubmitUseCaseProvider = app.di3.CatalogUseCaseFactory.create(useCaseModule2Param, provideErrorLogRepositoryProvider);
    this.provideBoosterAccelerationStarterProvider = app.di3.BoosterErrorLogFactory.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider, provideBoosterConfigStringFetcherProvider, provideErrorLogSubmitUseCaseProvider);
    this.provideBoosterAccelerationUseCaseProvider = app.di3.BoosterErrorUseCaseFactory.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider, provideBoosterConfigStringFetcherProvider, provideErrorLogSubmitUseCaseProvider);
    this.provideBoosterServerConfigProviderProvider = app.di3.BoosterStatusProvider.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider, provideCoroutineDispatcherProvider);
    this.provideBoosterConfigFetcherProvider = app.di3.CoreUseCaseFactory.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider);
    this.provideBoosterPlanStatusFetcherProvider = app.di3.BoosterListFactory.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider);
    this.provideAppConfigMSISDNObserverProvider = app.di3.MsisdnStatusFactory.create(boosterUseCaseModuleParam, provideCoroutineDispatcherProvider, provideStringFlowUseCaseProvider, providePrefixRegexUseCaseProvider);
    this.provideBoosterPingRecordCollectionUseCaseProvider = app.di3.BoosterStatusFactory.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider);
    this.provideGameBoostAvailableStreamProvider = app.di3.GameStateProvider.create(useCaseModule2Param, provideGameRepository2Provider2);
    this.provideBoosterBoostHistoryCollectionUseCaseProvider = app.di3.BoosterPingCollectionProvider.create(boosterUseCaseModuleParam, provideBoosterPingRecordCollectionUseCaseProvider, provideGameBoostAvailableStreamProvider);
    this.provideAppInstalledConfigSourceProvider = app.di3.AppConfigUseCaseProvider.create(useCaseModule2Param, provideAppConfigRepositoryProvider2);
    this.provideGameBoostAvailableUseCaseProvider = app.di3.GameAvailableProvider.create(useCaseModule2Param, provideGameRepository2Provider2);
    this.provideBoosterAccelerationStatusObserverProvider = app.di3.BoosterAvailabilityProvider.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider, provideGameBoostAvailableUseCaseProvider);
    this.provideBoosterGameEligibleCollectionInteractorProvider = app.di3.BoosterEligibilityFactory.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider);
    this.provideBoosterGameCollectionFetcherProvider = app.di3.BoosterCollectionFactory.create(boosterUseCaseModuleParam, provideAppInstalledConfigSourceProvider, provideGameBoostAvailableStreamProvider, provideBoosterAccelerationStatusObserverProvider, provideBoosterGameEligibleCollectionInteractorProvider);
    this.provideBoosterOrderServiceInitiatorProvider = app.di3.BoosterDetailFactory.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider);
    this.provideBoosterAccelerationErrorMessageInteractorProvider = app.di3.UseCaseBindingProvider.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider, provideLanguageCodeUseCaseProvider);
    this.provideConfigStatusSourceProvider = app.di3.AppConfigDiscoverFactory.create(useCaseModule2Param, provideAppConfigRepositoryProvider2);
    this.provideBooleanFlagSyncUseCaseProvider = () -> app.di3.AppConfigRepositoryUseCaseFactory.provide(useCaseModule2Param, provideAppConfigRepositoryProvider2.get());
    this.provideConfigFlagSourceProvider = app.di3.AppConfigFactory.create(useCaseModule2Param, provideAppConfigRepositoryProvider2);
    this.provideBooleanFlagUseCaseProvider = () -> app.di3.AppConfigUseCaseFactory.provide(useCaseModule2Param, provideAppConfigRepositoryProvider2.get());
    this.provideBoosterPresenterProvider = () -> new app.booster.presenter.BoosterPresenter(provideContentBoosterFooterUseCaseProvider.get(), provideBoosterAccServiceInitiatorProvider.get(), provideBoosterPingTestUseCaseProvider.get(), provideBooleanUseCaseProvider.get(), provideBoosterAccelerationStarterProvider.get(), provideBoosterAccelerationUseCaseProvider.get(), provideBoosterServerConfigProviderProvider.get(), provideBoosterConfigFetcherProvider.get(), provideBoosterPlanStatusFetcherProvider.get(), provideAppConfigMSISDNObserverProvider.get(), provideBoosterBoostHistoryCollectionUseCaseProvider.get(), provideBoosterGameCollectionFetcherProvider.get(), provideBoosterOrderServiceInitiatorProvider.get(), provideAppMaintenanceSourceProvider.get(), provideBoosterAccelerationErrorMessageInteractorProvider.get(), provideConfigStatusSourceProvider.get(), provideBooleanFlagSyncUseCaseProvider.get(), provideConfigFlagSourceProvider.get(), provideBooleanFlagUseCaseProvider.get());
    this.provideBoosterPlanCollectionUseCaseProvider = app.di3.BoosterCollectionFactory2.create(boosterUseCaseModuleParam, provideBoosterRepositoryProvider);
    this.provideBoosterPlanPresenterProvider = () -> new app.fenbeto.BoosterPlanPresenter(provideBoosterPlanCollectionUseCaseProvider.get());
    this.provideBoosterGamePresenterProvider = () -> new ui.booster.BoosterGamePresenter(provideBoosterAccelerationStatusObserverProvider.get());
    this.ads_retrofitRetrofitProvider = DoubleCheck.provider(app.di2.AdsRetrofitFactory.create(networkModuleParam, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, no_cache_okhttp_clientOkHttpClientProvider));
    this.provideAdsRemoteServiceProvider = DoubleCheck.provider(app.di2.AdsRemoteServiceFactory.create(serviceModuleParam, ads_retrofitRetrofitProvider));
    this.provideAdsRepositoryProvider = DoubleCheck.provider(app.di.AdsRepositoryFactory.create(remoteServiceModuleParam, provideAdsRemoteServiceProvider));
    this.provideZalleDexProviderProvider = DoubleCheck.provider(app.di.ResponseRemoteProviderFactory.create(repositoryModule2Param, provideJsonResponseParserProvider, provideAdsRepositoryProvider));
    this.provideZalleDexSourceProvider = () -> app.di3.ProvideDeviceRepositoryFactory.provide(useCaseModule2Param, provideZalleDexProviderProvider.get(), provideCoroutineDispatcherProvider.get());
    this.provideZalleDexPresenterProvider = () -> new app.ads.ZalleDexPresenter(provideZalleDexSourceProvider.get());
    this.provideDgDiamondHistoryUseCaseProvider = DoubleCheck.provider(app.di3.ProvideLanguageConfigFactory.create(useCaseModule2Param, provideDgDiamondRepositoryProvider, provideAuthenticationTokenFetcherProvider, provideLanguageCodeUseCaseProvider, provideCoroutineDispatcherProvider));
    this.provideDgDiamondHistoryPresenterProvider = () -> new welvinex.DgDiamondHistoryPresenter(provideDgDiamondBalanceUseCaseProvider.get(), provideDgDiamondHistoryUseCaseProvider.get());
  }

  @Override
  public app.preference.AppPreference getAppPreference() {
    return provideAppPreferenceProvider.get();
  }

  @Override
  public app.auth3.CityRegionRepository getCityRegionRepository() {
    return provideCityRegionRepositoryProvider.get();
  }

  @Override
  public app.auth3.ContextHolder getContextHolder() {
    return provideContextHolderProvider.get();
  }

  @Override
  public app.auth3.FirebaseManager getFirebaseManager() {
    return provideFirebaseManagerProvider.get();
  }

  @Override
  public app.auth3.ExternalServices getExternalServices() {
    return provideExternalServicesProvider.get();
  }

  @Override
  public app.auth3.Auth0DataSource getAuth0DataSource() {
    return provideAuth0DataSourceProvider.get();
  }

  @Override
  public app.preference.Auth0Preference getAuth0Preference() {
    return provideAuth0PreferenceProvider.get();
  }

  @Override
  public app.auth3.ProfileApiClient getProfileApiClient() {
    return provideProfileApiClientProvider.get();
  }

  @Override
  public app.auth3.AuthV2Api getAuthV2Api() {
    return provideAuthV2ApiProvider.get();
  }

  @Override
  public app.auth3.ContentRepository getContentRepository() {
    return provideContentRepositoryProvider.get();
  }

  @Override
  public app.auth3.DiscoverRepository getDiscoverRepository() {
    return provideDiscoverRepositoryProvider.get();
  }

  @Override
  public app.auth3.InboxApi getInboxApi() {
    return provideInboxApiProvider.get();
  }

  @Override
  public app.auth3.EsportTournamentRepository getEsportTournamentRepository() {
    return provideEsportTournamentRepositoryProvider.get();
  }

  @Override
  public app.auth3.ProductRepository getProductRepository() {
    return provideProductRepositoryProvider.get();
  }

  @Override
  public app.auth3.TransactionRepository getTransactionRepository() {
    return provideTransactionRepositoryProvider.get();
  }

  @Override
  public app.auth3.ResellerRepository getResellerRepository() {
    return provideResellerRepositoryProvider.get();
  }

  @Override
  public app.auth3.PromotionRepository getPromotionRepository() {
    return providePromotionRepositoryProvider.get();
  }

  @Override
  public app.auth3.LoyaltyCatalogueRepository getLoyaltyCatalogueRepository() {
    return provideLoyaltyCatalogueRepositoryProvider.get();
  }

  @Override
  public app.auth3.GameRepository2 getGameRepository() {
    return provideGameRepository2Provider.get();
  }

  @Override
  public app.auth3.SearchApi getSearchApi() {
    return provideSearchApiProvider.get();
  }

  @Override
  public app.auth3.RedeemExpeditionRepository getRedeemExpeditionRepository() {
    return provideRedeemExpeditionRepositoryProvider.get();
  }

  @Override
  public app.auth3.PinApi getPinApi() {
    return providePinApiProvider.get();
  }

  @Override
  public app.auth3.NotificationRepository getNotificationRepository() {
    return provideNotificationRepositoryProvider.get();
  }

  @Override
  public app.auth3.MatchmakingRepository getMatchmakingRepository() {
    return provideMatchmakingRepositoryProvider.get();
  }

  @Override
  public app.auth3.LoyaltyPointRepository getLoyaltyPointRepository() {
    return provideLoyaltyPointRepositoryProvider.get();
  }

  @Override
  public app.auth3.RedeemMerchandiseRepository getRedeemMerchandiseRepository() {
    return provideRedeemMerchandiseRepositoryProvider.get();
  }

  @Override
  public app.auth3.ChatUserRepository getChatUserRepository() {
    return provideChatUserRepositoryProvider.get();
  }

  @Override
  public app.auth3.DatabaseHolder getDatabaseHolder() {
    return provideDatabaseHolderProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.page.main.activity.SplashScreenActivity activity) {
    activity.presenter = provideStartupPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.login.LoginActivity activity) {
    activity.presenter = provideLoginPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.page.profile.general.activity.LogOutActivity activity) {
    activity.logoutPresenter = provideActivityPresenterProvider.get();
  }

  @Override
  public void inject(app.login.LandingLoginFragment fragment) {
    fragment.presenter = provideLandingLoginPresenterProvider.get();
  }

  @Override
  public void inject(login.otp.PhoneLoginFragment fragment) {
    fragment.presenter = providePhoneLoginPresenterProvider.get();
  }

  @Override
  public void inject(login.otp.OtpVerifyFragment fragment) {
    fragment.presenter = provideLoginOtpPresenterProvider.get();
  }

  @Override
  public void inject(login.EnterPasswordFragment fragment) {
    fragment.presenter = provideLoginPresenterProvider2.get();
  }

  @Override
  public void inject(app.register.RegisterCreatePasswordFragment fragment) {
    fragment.presenter = provideRegisterCreatePasswordPresenterProvider.get();
  }

  @Override
  public void inject(verifyotp.VerifyOtpFragment fragment) {
    fragment.presenter = provideVerifyOtpPresenterProvider.get();
  }

  @Override
  public void inject(register.email.RegisterEmailFragment fragment) {
    fragment.presenter = provideRegisterEmailPresenterProvider.get();
  }

  @Override
  public void inject(app.confirmation.ConfirmationDialogFragment fragment) {
    fragment.presenter = provideConfirmationPresenterImplProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.page.profile.setting.activity.ProfileSettingLanguageActivity activity) {
    activity.appLanguageSaver = provideAppLanguageSaverProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.utils.view.web_view.WebViewActivity activity) {
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.top_up.purchase.extra_bonus.PelbeVexPaymentDetailActivity activity) {
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(app.payment.elisa.LinkAjaPaymentFragment fragment) {
    fragment.presenter = providePaymentWebPresenterProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(app.redeem.result.RedeemResultFragment fragment) {
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(app.payment.elisa.ElisaPaymentFragment fragment) {
    fragment.presenter = provideElisaPaymentPresenterProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(app.payment.transaction.PaymentSettlementFragment fragment) {
    fragment.presenter = provideTransactionStatusPresenterProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(app.redeem.result.RedeemVoucherFragment fragment) {
    fragment.presenter = provideRedeemVoucherPresenterProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(app.redeem.result.RedeemVoucherFragment2 fragment) {
    fragment.presenter = provideRedeemVoucherInquiryPresenterProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(app.redeem.result.RedeemVoucherStatusFragment fragment) {
    fragment.presenter = provideRedeemVoucherStatusPresenterProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(purchase.otp.OtpFragment fragment) {
    fragment.presenter = provideOtpPresenterProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(productdetail.TelcoPurchaseFragment fragment) {
    fragment.presenter = provideProductDetailPresenterImplProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(app.productdetail.PurchaseFragment fragment) {
    fragment.presenter = provideProductDetailPresenterImplProvider.get();
    fragment.submitTransactionInquiryUseCase = provideTransactionInquirySubmitterProvider.get();
    fragment.getAuthenticationSessionTokenUseCase = provideAuthenticationTokenFetcherProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.page.video_v3.playlist_detail.PlaylistDetailActivity activity) {
    activity.presenter = providePlaylistPresenterProvider.get();
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.page.video_v3.detail.VideoDetailActivity activity) {
    activity.presenter = provideVideoDetailPresenterProvider.get();
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(inject.view.JoinPaidTournamentFragment fragment) {
    fragment.presenter = provideJoinPaidTournamentPresenterProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(app.payment.transaction2.PaymentConfirmationFragment fragment) {
    fragment.presenter = provideSettlementPresenterProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.utils.view.extra_bonus.PelbeVexItemView view) {
    view.presenter = provideExtraBonusPresenterImplProvider.get();
  }

  @Override
  public void inject(landebex.ExtraBonusDialogFragment fragment) {
    fragment.presenter = provideExtraBonusPresenterProvider.get();
  }

  @Override
  public void inject(app.injection.presenter.PurchaseBonusOtpFragment fragment) {
    fragment.presenter = providePurchaseBonusOtpPresenterProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.redeem_voucher_dg_rings.RedeemVoucherActivity activity) {
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.subscription.MySubscriptionActivity activity) {
    activity.presenter = provideSubscriptionPresenterImplProvider.get();
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity activity) {
    activity.presenter = provideTransactionDetailPresenterProvider.get();
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.top_up.search.TopupSearchProductActivity activity) {
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.tournament.join.logo.TournamentLogoGeneratorActivity activity) {
    activity.presenter = provideTeamNamePresenterProvider.get();
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.tournament.join.success.RalmeToSuccessActivity activity) {
    activity.presenter = provideTournamentParticipantPresenterProvider.get();
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.utils.view.tournament_join_member_field.RalmeToMemberFieldView view) {
    view.presenter = provideTournamentPresenterImplProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.tournament.join.RalmeToActivity activity) {
    activity.presenter = provideTournamentJoinPresenterProvider.get();
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity activity) {
    activity.tokenPresenter = providePaymentEmailPresenterImplProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.transaction.history.TransactionHistoryActivity activity) {
    activity.presenter = provideTransactionHistoryPresenterProvider.get();
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.page.profile.transaction.history.activity.TransactionHistoryDetailActivity activity) {
    activity.presenter = provideTransactionReceiptPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.page.profile.transaction.history.activity.TransactionHistorySearchActivity activity) {
    activity.presenter = provideTransactionHistoryPresenterImplProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.TournamentCreateFieldProductItemView view) {
    view.presenter = provideTournamentCreatePresenterImplProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.tournament.create.participant.TournamentCreateParticipantActivity activity) {
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.tournament.create.setting.TournamentCreateRegisterSettingActivity activity) {
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.tournament.create.TournamentCreateActivity activity) {
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.tournament.create.done.TournamentCreateDoneActivity activity) {
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(app.tournament.create2.TournamentCreateFragment fragment) {
    fragment.presenter = provideTournamentPresenterImplProvider2.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(app.tournament.edit.TournamentCreateFragment fragment) {
    fragment.presenter = provideTournamentEditPresenterProvider.get();
    fragment.baseFragmentPresenter = provideAnalyticsPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.page.video_v3.landing.VideoLandingActivity activity) {
    activity.presenter = provideVideoPresenterImplProvider.get();
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(app.feed.GameFeedFragment fragment) {
    fragment.presenter = provideDiscoverPresenterProvider.get();
  }

  @Override
  public void inject(app.home.presenter.HomeFragment fragment) {
    fragment.presenter = provideHomePresenterImplProvider.get();
    fragment.menuUseCase = provideHomeMenuUseCaseProvider.get();
    fragment.verseUseCase = provideVerseContractProvider.get();
  }

  @Override
  public void inject(app.profile2.ProfileFragment fragment) {
    fragment.session = provideAuth0PreferenceProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity activity) {
    activity.adsPresenter = provideZalleDexPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.dg_diamond.landing.LorleTecLandingActivity activity) {
    activity.presenter = provideDgDiamondHistoryPresenterProvider.get();
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.presentation.page.top_up.landing.TopupV3Activity activity) {
    activity.presenter = provideHomePresenterImplProvider.get();
    activity.basePresenter = provideRefreshTokenPresenterProvider.get();
  }

  @Override
  public void inject(id.co.obrolia.AppApplication application) {
  }

  @Override
  public app.component.BoosterComponent.BoosterComponentBuilder getSearchComponent() {
    return new BoosterComponentBuilder();
  }

  private final class BoosterComponentBuilder implements app.component.BoosterComponent.BoosterComponentBuilder {
    @Override
    public app.component.BoosterComponent build() {
      return new BoosterComponentImpl();
    }
  }

  private final class BoosterComponentImpl implements app.component.BoosterComponent {
    private BoosterComponentImpl() {
    }

    @Override
    public void injectBoosterLanding(id.co.obrolia.presentation.page.booster.BoosterLandingActivity activity) {
      activity.presenter = provideBoosterPresenterProvider.get();
      activity.basePresenter = provideRefreshTokenPresenterProvider.get();
    }

    @Override
    public void injectBoosterPlan(id.co.obrolia.presentation.page.booster.plan.FenbeToActivity activity) {
      activity.presenter = provideBoosterPlanPresenterProvider.get();
      activity.basePresenter = provideRefreshTokenPresenterProvider.get();
    }

    @Override
    public void inject(ui.booster.BoosterGameBottomSheet bottomSheet) {
      bottomSheet.presenter = provideBoosterGamePresenterProvider.get();
    }

  }

  private static final class Builder implements BoosterModule.Builder {
    private app.di2.ContextModule contextModuleParam;

    private android.app.Application application;

    @Override
    public Builder application(android.app.Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder contextModule(app.di2.ContextModule module) {
      this.contextModuleParam = Preconditions.checkNotNull(module);
      return this;
    }

    /** Both the Application and the ContextModule must be set before this call. */
    @Override
    public BoosterModule build() {
      Preconditions.checkBuilderRequirement(contextModuleParam, app.di2.ContextModule.class);
      Preconditions.checkBuilderRequirement(application, android.app.Application.class);
      // Modules with a no-argument constructor need no setter: the builder makes them.
      return new DaggerBoosterModule(contextModuleParam, new app.di2.FirebaseModule(), new app.di2.HuaweiServicesModule(), new app.di2.Auth0Module(), new app.di2.NetworkModule(), new app.di2.ServiceModule(), new app.di2.NetworkModule2(), new app.di.RemoteServiceModule2(), new app.di.RepositoryModule2(), new app.di.RepositoryModule3(), new app.di.LocalServiceModule(), new app.di.ResponseHelperModule(), new app.di.RetrofitServiceModule(), new app.di.HuaweiSdkModule(), new app.di2.DatabaseModule(), new app.di2.GsonModule(), new app.di3.UseCaseModule2(), new di.RemoteServiceModule(), new di.BoosterModule(), new app.di3.BoosterUseCaseModule(), application);
    }
  }
}
