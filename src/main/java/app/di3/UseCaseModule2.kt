/*
 * Wires the app's use-case layer into Hilt's application-wide component. Each @Provides method
 * takes repositories, a CoroutineDispatcher and other use cases as parameters and returns a
 * concrete implementation under its interface type. Dagger resolves every parameter by type, so
 * use cases built here feed later ones: the session-token and language use cases reach most
 * providers, the profile and token use cases are composed into login and registration, and the
 * payment-config getters and savers are shared by the payment, product and app-config use cases.
 * Methods marked @Singleton hand out one shared instance, and the others build a new instance on
 * each injection. Many types are imported under different names, so read each type in this file
 * through its import line.
 */
package app.di3

import ads.ZalleDexProvider as AdsRepository
import zalledex.ZalleDexSource as GetAdsUseCase
import zalledex.ZalleDexRepositoryImpl as GetAdsUseCaseImpl
import analytic.repository.AnalyticSubmitRepository as AnalyticRepository
import analytic2.AnalyticSubmitUseCase
import analytic2.AnalyticSubmitUseCaseImpl
import app.config2.AppConfigRepository
import app.config.AppInstalledConfigSource as AppConfigAppInstalledUseCase
import app.config.AppInstalledConfigSourceImpl as AppConfigAppInstalledUseCaseImpl
import app.config.ConfigFlagSource as AppConfigOfferUseCase
import app.config.ConfigFlagSourceImpl as AppConfigOfferUseCaseImpl
import app.config.BooleanFlagUseCase as AppConfigRedeemExtraExistInstanceUseCase
import app.config.BooleanFlagUseCaseImpl as AppConfigRedeemExtraExistInstanceUseCaseImpl
import app.config.BooleanFlagSyncUseCase
import app.config.BooleanFlagSyncUseCaseImpl
import app.config.AppMaintenanceSource as GetAppConfigMaintenanceUseCase
import app.config.AppMaintenanceSourceImpl as GetAppConfigMaintenanceUseCaseImpl
import app.config.ScopedBooleanSource as GetAppConfigPaymentUseCase
import app.config.GetAppConfigPaymentUseCaseImpl
import app.config.BonusNoteFetchUseCase as GetAppConfigPurchaseItemBonusNoteVisibilityUseCase
import app.config.GetAppConfigPurchaseItemBonusNoteVisibilityUseCaseImpl
import app.config.LanguageCodeUseCase as GetAppLanguageDiscoverUseCase
import app.config.LanguageCodeUseCaseImpl as GetAppLanguageDiscoverUseCaseImpl
import app.config.GetAppLanguageUseCase
import app.config.GetAppLanguageUseCaseImpl
import app.config.StringToBooleanUseCase as GetBooleanConfigValueFromStringUseCase
import app.config.StringToBooleanUseCaseImpl as GetBooleanConfigValueFromStringUseCaseImpl
import app.config.ConfigStatusSource as GetBooleanConfigValueUseCase
import app.config.ConfigStatusSourceImpl as GetBooleanConfigValueUseCaseImpl
import app.config.StringFlowUseCase as GetMSISDNUseCase
import appconfigusecase.GetMSISDNUseCaseImpl
import app.auth.data.AuthenticationRepository
import authentication.usecase.RegisterEmailOtpSender as AuthSendOTPEmailUseCase
import authentication.usecase.RegisterEmailOtpSenderImpl as AuthSendOTPEmailUseCaseImpl
import authentication.usecase.PhoneNumberOtpSender as AuthSendOTPPhoneNumberUseCase
import authentication.usecase.PhoneNumberOtpSenderImpl as AuthSendOTPPhoneNumberUseCaseImpl
import authentication.usecase.LoginAuthenticator as AuthenticateLoginUseCase
import authentication.usecase.LoginAuthenticatorImpl as AuthenticateLoginUseCaseImpl
import authentication.usecase.AuthenticationLogoutUseCase
import authentication.usecase.AuthenticationLogoutUseCaseImpl
import authentication.usecase.RegisterEmailAuthenticator as AuthenticationRegisterEmailUseCase
import authentication.usecase.RegisterEmailAuthenticatorImpl as AuthenticationRegisterEmailUseCaseImpl
import authentication.usecase.AuthenticationTokenRefreshingUseCase
import authentication.usecase.AuthenticationTokenRefreshingUseCaseImpl
import authentication.usecase.AuthSessionCodeFetcher as GetAuthSessionCodeUseCase
import authentication.usecase.AuthSessionCodeFetcherImpl as GetAuthSessionCodeUseCaseImpl
import authentication.usecase.AuthenticationTokenFetcher as GetAuthenticationSessionTokenUseCase
import authentication.usecase.GetAuthenticationSessionTokenUseCaseImpl
import authentication.usecase.AuthenticationTokenFetchingUseCase as GetAuthenticationTokenUseCase
import authentication.usecase.GetAuthenticationTokenUseCaseImpl
import authentication.usecase.LoginAuthenticatingUseCase as LogInUseCase
import authentication.usecase.LogInUseCaseImpl
import authentication.usecase.LoginPhoneNumberOtpResendingUseCase
import authentication.usecase.OtpResendPresenter as LoginPhoneNumberOtpResendingUseCaseImpl
import authentication.usecase.RegisterEmailAuthenticatingUseCase as RegisterEmailUseCase
import authentication.usecase.RegisterEmailUseCaseImpl
import authentication.usecase.RemoveAuthenticationTokenUseCase
import authentication.usecase.RemoveAuthenticationTokenUseCaseImpl
import authentication.usecase.SaveAuthTokenUseCase as SaveAuthenticationTokenUseCase
import authentication.usecase.AuthenticationTokenSaverImpl as SaveAuthenticationTokenUseCaseImpl
import authentication.usecase.SocialMediaAuthCallbackFetchingUseCase
import authentication.usecase.SocialMediaAuthCallbackFetchingUseCaseImpl
import authentication.usecase.LoginSuccessTracker as VerifyOtpUseCase
import authentication.usecase.LoginSuccessTrackerImpl as VerifyOtpUseCaseImpl
import content.ContentRepository
import app.content2.ContentBoosterFooterUseCase as GetContentBoosterFooterUseCase
import app.content2.ContentBoosterFooterUseCaseImpl as GetContentBoosterFooterUseCaseImpl
import app.content2.BqsvInformationUseCase as GetContentInformationUseCase
import app.content2.BqsvInformationUseCaseImpl as GetContentInformationUseCaseImpl
import app.content2.PrefixRegexUseCase as GetProviderRegexUseCase
import app.content2.PrefixRegexUseCaseImpl as GetProviderRegexUseCaseImpl
import country2.CountryListFetcher as CountryRepository
import country.ProfileSessionDispatcher as GetCountryCollectionUseCase
import countryusecase.GetCountryCollectionUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.lorletec.DgDiamondRepository as DiamondRepository
import app.diamond.history2.DgDiamondBalanceUseCase as GetDiamondBalanceUseCase
import app.diamond.history2.DgDiamondBalanceUseCaseImpl as GetDiamondBalanceUseCaseImpl
import app.diamond.history2.DgDiamondHistoryUseCase as GetDgDiamondHistoryCollectionUseCase
import app.diamond.history2.DgDiamondHistoryCollectionUseCaseImpl as GetDgDiamondHistoryCollectionUseCaseImpl
import errorlog.ErrorLogRepository
import app.errorlog.ErrorLogSubmitUseCase as SaveErrorLogUseCase
import app.errorlog.ErrorLogSubmitUseCaseImpl as SaveErrorLogUseCaseImpl
import app.pelbevex.ExtraBonusFetcher as ExtraBonusRepository
import pelbevex.ExtraBonusFetchingFlow as GetExtraBonusEligibleUseCase
import pelbevex.ExtraBonusFetcher as GetExtraBonusEligibleUseCaseImpl
import pelbevex.ExtraBonusPollingFlow as GetExtraBonusUseCase
import pelbevex.ExtraBonusPoller as GetExtraBonusUseCaseImpl
import game.repository.GameRepository2 as GameRepository
import app.game.GameBoostAvailableStream
import app.game.GameBoostAvailableStreamImpl
import app.game.GameBoostAvailableUseCase
import app.game.GameBoostAvailableUseCaseImpl
import app.game.GameTournamentCollectionUseCase
import app.game.GameTournamentCollectionUseCaseImpl
import home.menu.HomeMenuUseCase as GetHomeMenuUseCase
import home.menu.HomeMenuUseCaseImpl as GetHomeMenuUseCaseImpl
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import label.LabelRepository
import ralsalix.LabelUseCase as GetLabelUseCase
import ralsalix.LabelUseCaseImpl as GetLabelUseCaseImpl
import app.alvano.LimitedOfferBannerRepository as LimitedOfferRepository
import app.alvano.banner.LimitedOfferBannerCollector as GetLimitedOfferDeviceBannerUseCase
import app.alvano.banner.GetLimitedOfferDeviceBannerUseCaseImpl
import app.alvano.banner.LimitedOfferBannerFlowCollector as GetLimitedOfferNormalBannerUseCase
import app.alvano.banner.GetLimitedOfferNormalBannerUseCaseImpl
import app.payment.repository.PaymentRepository
import app.auth.state.PaymentCollectionUseCase as GetPaymentCollectionUseCase
import app.auth.state.GetPaymentCollectionUseCaseImpl
import app.auth.state.PaymentConfigCollectionUseCase as GetPaymentConfigCollectionUseCase
import app.auth.state.PaymentConfigListFetcher as GetPaymentConfigCollectionUseCaseImpl
import app.auth.state.PaymentConfigListBuilderSpec as GetPaymentConfigNonTelcoSessionUseCase
import app.auth.state.PaymentConfigListBuilder as GetPaymentConfigNonTelcoSessionUseCaseImpl
import app.auth.state.PaymentConfigCachedListSpec as GetPaymentConfigOtherSessionUseCase
import app.auth.state.PaymentConfigCachedListBuilder as GetPaymentConfigOtherSessionUseCaseImpl
import app.auth.state.PaymentConfigLiveListSpec as GetPaymentConfigTelcoSessionUseCase
import app.auth.state.PaymentConfigLiveListBuilder as GetPaymentConfigTelcoSessionUseCaseImpl
import app.auth.state.PaymentConfigSessionSaverSpec as SavePaymentConfigNonTelcoSessionUseCase
import app.auth.state.PaymentConfigSessionSaver as SavePaymentConfigNonTelcoSessionUseCaseImpl
import app.auth.state.PaymentConfigSessionCacheSpec as SavePaymentConfigOtherSessionUseCase
import app.auth.state.PaymentConfigSessionCacheSaver as SavePaymentConfigOtherSessionUseCaseImpl
import app.auth.state.PaymentConfigSessionStoreSpec as SavePaymentConfigTelcoSessionUseCase
import app.auth.state.PaymentConfigSessionStore as SavePaymentConfigTelcoSessionUseCaseImpl
import platform2.PlatformTournamentRepository as PlatformRepository
import jalvalio.PlatformTournamentUseCase
import jalvalio.PlatformTournamentUseCaseImpl
import points.PointBalanceFetcher as PointRepository
import app.veldetec.DgPointBalanceUseCase as GetPointBalanceUseCase
import app.veldetec.DgPointBalanceUseCaseImpl as GetPointBalanceUseCaseImpl
import app.product.repository.ProductRepository
import app.product.usecase.GetProductCollectionUseCase
import app.product.usecase.GetProductCollectionUseCaseImpl
import app.product.usecase.ProductItemBulkCollectionUseCase as GetProductItemBulkCollectionUseCase
import app.product.usecase.ProductItemBulkCollectionUseCaseImpl as GetProductItemBulkCollectionUseCaseImpl
import app.product.usecase.ProductItemCollectionUseCase as GetProductItemCollectionUseCase
import app.product.usecase.GetProductItemCollectionUseCaseImpl
import app.product.usecase.GetProductPersonalizationUseCase
import app.product.usecase.GetProductPersonalizationUseCaseImpl
import app.product.usecase.ProductCollectionUseCase
import app.product.usecase.ProductCollectionUseCaseImpl
import app.product.usecase.ProductDetailUseCase
import app.product.usecase.ProductDetailUseCaseImpl
import app.profile.repository.ProfileRepository
import app.profile.usecase.CheckProfileAvailabilityUseCase
import app.profile.usecase.CheckProfileAvailabilityUseCaseImpl
import app.profile.usecase.CheckProfileUsernameTournamentUseCase as CheckProfileTournamentUseCase
import app.profile.usecase.CheckProfileUsernameTournamentUseCaseImpl as CheckProfileTournamentUseCaseImpl
import app.profile.usecase.UsernameTournamentCheckingUseCase as CheckProfileUsernameTournamentUseCase
import app.profile.usecase.UsernameTournamentCheckingUseCaseImpl as CheckProfileUsernameTournamentUseCaseImpl
import app.profile.usecase.ProfileCreatingUseCase as CreateProfileUseCase
import app.profile.usecase.ProfileCreatingUseCaseImpl as CreateProfileUseCaseImpl
import app.profile.usecase.GetProfileCiamUseCase
import app.profile.usecase.GetProfileCiamUseCaseImpl
import app.profile.usecase.GetProfileDataUseCase
import app.profile.usecase.GetProfileDataUseCaseImpl
import app.profile.usecase.ProfileDataFlowUseCase as GetProfileUseCase
import app.profile.usecase.GetProfileUseCaseImpl
import app.profile.usecase.RemoveProfileUseCase
import app.profile.usecase.RemoveProfileUseCaseImpl
import app.profile.usecase.SaveProfileUseCase
import app.profile.usecase.SaveProfileUseCaseImpl
import app.purchase.PurchaseBonusMsisdnEligibilityUseCase as CheckPurchaseBonusMSISDNUseCase
import app.purchase.PurchaseBonusMsisdnEligibilityUseCaseImpl as CheckPurchaseBonusMSISDNUseCaseImpl
import app.purchase.PurchaseBonusOtpFetchUseCase as CreatePurchaseBonusInquiryUseCase
import app.purchase.GetPurchaseBonusOTPUseCaseImpl as CreatePurchaseBonusInquiryUseCaseImpl
import app.purchase.SubmitPurchaseBonusOTPUseCase as SubmitPurchaseBonusUseCase
import app.purchase.SubmitPurchaseBonusOTPUseCaseImpl as SubmitPurchaseBonusUseCaseImpl
import app.purchase.label.PurchaseBonusMsisdnFetcher as GetPurchaseBonusMSISDNUseCase
import app.purchase.label.GetPurchaseBonusMSISDNUseCaseImpl
import app.purchase.label.PurchasePrepaidLabelFetcher as GetPurchaseItemBonusNoteLabelUseCase
import app.purchase.label.GetPurchaseItemBonusNoteLabelUseCaseImpl
import app.session.RedeemVoucherRepository as RedeemRepository
import app.session.state.RedeemVoucherInquiryUseCase
import app.session.state.RedeemVoucherInquiryUseCaseImpl
import app.session.state.RedeemVoucherSettlementUseCase
import app.session.state.RedeemVoucherSettlementUseCaseImpl
import app.session.state.RedeemVoucherStatusUseCase
import app.session.state.RedeemVoucherStatusUseCaseImpl
import app.session.state.RedeemVoucherUseCase
import app.session.state.RedeemVoucherUseCaseImpl
import app.region.RegionRepository
import region.DistrictCollectionContract as GetDistrictCollectionUseCase
import region.DistrictCollectionInteractor as GetDistrictCollectionUseCaseImpl
import region.RegionCollectionContract as GetRegionCollectionUseCase
import region.RegionCollectionInteractor as GetRegionCollectionUseCaseImpl
import serverlist.ServerListRepository
import serverlist2.ServerListUseCase
import serverlist2.ServerListUseCaseImpl
import app.profile.TournamentRepository
import tournament2.TournamentJoinMemberEmailUseCase as CheckTournamentJoinMemberEmailUseCase
import tournament2.CheckTournamentJoinMemberEmailUseCaseImpl
import tournament2.TournamentPaymentEmailValidUserUseCase as CheckTournamentPaymentEmailValidUserUseCase
import tournament2.TournamentPaymentEmailValidUserUseCaseImpl as CheckTournamentPaymentEmailValidUserUseCaseImpl
import tournament2.TournamentTeamNameCheckingUseCase as CheckTournamentTeamNameUseCase
import tournament2.TournamentTeamNameCheckingUseCaseImpl as CheckTournamentTeamNameUseCaseImpl
import tournament2.TournamentJoinUpdateUseCase as EditTournamentJoinUseCase
import tournament2.EditTournamentJoinUseCaseImpl
import tournament2.PaymentCollectionFetchingUseCaseImpl as GetTournamentCreatePaymentCollectionUseCaseImpl
import tournament2.TournamentDetailFetchingUseCase as GetTournamentDetailJoinedUseCase
import tournament2.GetTournamentDetailJoinedUseCaseImpl
import tournament2.TournamentDetailFetchUseCase as GetTournamentDetailUseCase
import tournament2.TournamentDetailFetchUseCaseImpl as GetTournamentDetailUseCaseImpl
import tournament2.TournamentProductItemUseCase as GetTournamentProductUseCase
import tournament2.GetTournamentProductUseCaseImpl
import tournament2.TournamentTeamMemberCredentialJoinedUseCase as GetTournamentTeamMemberCredentialJoinedUseCase
import tournament2.GetTournamentTeamMemberCredentialJoinedUseCaseImpl
import tournament2.GetTournamentTeamUseCase
import tournament2.GetTournamentTeamUseCaseImpl
import tournament2.TournamentPaymentEmailSendUseCase as SendTournamentPaymentEmailUseCase
import tournament2.SendTournamentPaymentEmailUseCaseImpl
import tournament2.SubmitTournamentCreateUseCase
import tournament2.SubmitTournamentCreateUseCaseImpl
import tournament2.SubmitTournamentEditStepOneUseCase
import tournament2.SubmitTournamentEditStepOneUseCaseImpl
import tournament2.SubmitTournamentEditStepTwoUseCase
import tournament2.SubmitTournamentEditStepTwoUseCaseImpl
import tournament2.TournamentInvoiceUseCase as SubmitTournamentInvoiceUseCase
import tournament2.SubmitTournamentInvoiceUseCaseImpl
import tournament2.TournamentJoinSubmittingUseCase as SubmitTournamentJoinUseCase
import tournament2.SubmitTournamentJoinUseCaseImpl
import app.product.data.TransactionRepository
import app.product.state.TransactionHistoryCollectionFindFetching as GetTransactionDetailUseCase
import app.product.state.TransactionHistoryCollectionFindFetchingUseCaseImpl as GetTransactionDetailUseCaseImpl
import app.product.state.TransactionHistoryDetailFetcher as GetTransactionHistoryCollectionUseCase
import app.product.state.TransactionHistoryDetailFetcherImpl as GetTransactionHistoryCollectionUseCaseImpl
import app.product.state.TransactionHistoryCollectionFetching as GetTransactionHistoryDetailUseCase
import app.product.state.TransactionHistoryCollectionFetcherImpl as GetTransactionHistoryDetailUseCaseImpl
import app.product.state.TransactionDetailFetching as GetTransactionHistorySearchUseCase
import app.product.state.TransactionDetailFetchingUseCaseImpl as GetTransactionHistorySearchUseCaseImpl
import app.product.state.TransactionOtpFetcher as GetTransactionOtpUseCase
import app.product.state.TransactionOtpFetcherImpl as GetTransactionOtpUseCaseImpl
import app.product.state.TransactionReceiptFetcher as GetTransactionReceiptUseCase
import app.product.state.TransactionReceiptFetcherImpl as GetTransactionReceiptUseCaseImpl
import app.product.state.TransactionStatusFlowFetcher as GetTransactionStatusFlowUseCase
import app.product.state.TransactionStatusFlowFetcherImpl as GetTransactionStatusFlowUseCaseImpl
import app.product.state.TransactionStatusFetcher as GetTransactionStatusUseCase
import app.product.state.TransactionStatusFetcherImpl as GetTransactionStatusUseCaseImpl
import app.product.state.TransactionInquirySubmitter as SubmitTransactionInquiryUseCase
import app.product.state.TransactionInquirySubmitterImpl as SubmitTransactionInquiryUseCaseImpl
import app.product.state.TransactionSettlementSubmitter as SubmitTransactionSettlementUseCase
import app.product.state.TransactionSettlementSubmitterImpl as SubmitTransactionSettlementUseCaseImpl
import app.product.state.TransactionDetailFetcher as SubmitTransactionUseCase
import app.product.state.TransactionDetailFetcherImpl as SubmitTransactionUseCaseImpl
import app.altatro.DgVerseRepository as VerseRepository
import verse.VerseContract as GetVerseUseCase
import verse.VerseDataHolder as GetVerseUseCaseImpl
import video.VideoRepository
import video2.VideoPlaylistCollectionFetchingUseCase as AddVideoBookmarkUseCase
import video2.VideoPlaylistCollectionFetchingUseCaseImpl as AddVideoBookmarkUseCaseImpl
import video2.VideoPlaylistsFetching as DeleteVideoBookmarkUseCase
import video2.VideoPlaylistsFetcherImpl as DeleteVideoBookmarkUseCaseImpl
import video2.VideoBookmarkStatusFetchingUseCase as GetVideoBookmarkStatusUseCase
import video2.VideoBookmarkStatusFetchingUseCaseImpl as GetVideoBookmarkStatusUseCaseImpl
import video2.VideoCollectionFetchingUseCase as GetVideoCollectionUseCase
import video2.VideoCollectionFetchingUseCaseImpl as GetVideoCollectionUseCaseImpl
import video2.VideoFetchingUseCase as GetVideoDetailUseCase
import video2.GetVideoDetailUseCaseImpl
import video2.VideoStreamUseCase as GetVideoHighlightUseCase
import video2.VideoHighlightFetcher as GetVideoHighlightUseCaseImpl
import video2.VideoInfoFetching as GetVideoInfoUseCase
import video2.VideoInfoFetcherImpl as GetVideoInfoUseCaseImpl
import video2.VideoBookmarkSubmittingAlt as GetVideoPlaylistCollectionUseCase
import video2.VideoBookmarkSubmittingAltImpl as GetVideoPlaylistCollectionUseCaseImpl
import video2.VideoPlaylistFetchingUseCase as GetVideoPlaylistUseCase
import video2.VideoPlaylistFetchingUseCaseImpl as GetVideoPlaylistUseCaseImpl
import video2.VideoFetching as GetVideoUseCase
import video2.VideoFetcherImpl as GetVideoUseCaseImpl
import video2.VideoBookmarkSubmitting as SearchVideoUseCase
import video2.VideoBookmarkSubmitterImpl as SearchVideoUseCaseImpl
import video2.VideoViewSubmitting as SubmitVideoViewUseCase
import video2.SubmitVideoViewUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
class UseCaseModule2 {

    @Singleton
    @Provides
    fun provideSessionLanguageDispatchedRepository(
        repository: DiamondRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetDgDiamondHistoryCollectionUseCase {
        // Kotlin arguments here are positional, so their order must match the implementation's
        // constructor: repository first and dispatcher last. Several other implementations in this
        // file take the dispatcher first, so check each constructor before reordering parameters.
        return GetDgDiamondHistoryCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    /**
     * Singleton video-collection use case. Unlike the diamond-history provider, it receives no
     * CoroutineDispatcher, only the video repository, the shared session-token use case and the
     * language use case. GetVideoCollectionUseCase resolves to
     * video2.VideoCollectionFetchingUseCase.
     */
    @Singleton
    @Provides
    fun provideSessionLanguageStore(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetVideoCollectionUseCase {
        return GetVideoCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * Point-balance provider. PointRepository is the points.PointBalanceFetcher type imported
     * under that name, so the graph must hold a binding for that fetcher or the build fails. The
     * result is a singleton that all of its consumers share.
     */
    @Singleton
    @Provides
    fun provideSessionDispatchedRepository(
        repository: PointRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetPointBalanceUseCase {
        return GetPointBalanceUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideVideoDetailUseCase(
        getVideoUseCase: GetVideoUseCase,
        getVideoInfoUseCase: GetVideoInfoUseCase,
        getVideoBookmarkStatusUseCase: GetVideoBookmarkStatusUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetVideoDetailUseCase {
        return GetVideoDetailUseCaseImpl(getVideoUseCase, getVideoInfoUseCase, getVideoBookmarkStatusUseCase, dispatcher)
    }

    /**
     * Verse use case. Through the imports it resolves to verse.VerseContract, backed by
     * verse.VerseDataHolder over app.altatro.DgVerseRepository. It takes only the repository and
     * the dispatcher, with no session token and no language.
     */
    @Singleton
    @Provides
    fun provideRepositoryDispatcher(
        repository: VerseRepository,
        dispatcher: CoroutineDispatcher,
    ): GetVerseUseCase {
        return GetVerseUseCaseImpl(repository, dispatcher)
    }

    /**
     * GetVideoHighlightUseCase resolves to video2.VideoStreamUseCase, implemented by
     * VideoHighlightFetcher. It gets the video repository and the session-token use case only. The
     * sibling video providers also receive the language use case, but this one does not.
     */
    @Singleton
    @Provides
    fun provideSessionStore(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): GetVideoHighlightUseCase {
        return GetVideoHighlightUseCaseImpl(repository, getAuthenticationSessionTokenUseCase)
    }

    @Provides
    fun provideDispatchedSource(
        repository: AdsRepository,
        dispatcher: CoroutineDispatcher,
    ): GetAdsUseCase {
        return GetAdsUseCaseImpl(repository, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetVideoInfoUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetVideoInfoUseCase {
        return GetVideoInfoUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * District collection use case. The implementation's constructor takes the dispatcher first,
     * and the parameter list here is declared in that same order. The region provider further down
     * passes its dispatcher last. This binding is unscoped, so each injection gets a new
     * interactor.
     */
    @Provides
    fun provideLanguageRepositoryBinding(
        dispatcher: CoroutineDispatcher,
        repository: RegionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetDistrictCollectionUseCase {
        // Argument order is dispatcher, repository, session token, language. The four types
        // differ, so an accidental swap fails to compile rather than misroute a dependency.
        return GetDistrictCollectionUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * Singleton playlist-fetching use case built from the video repository and the session token
     * only. It takes no language or dispatcher. GetVideoPlaylistUseCase resolves to
     * video2.VideoPlaylistFetchingUseCase.
     */
    @Singleton
    @Provides
    fun provideVideoPlaylistFetchingUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): GetVideoPlaylistUseCase {
        return GetVideoPlaylistUseCaseImpl(repository, getAuthenticationSessionTokenUseCase)
    }

    /**
     * Extra-bonus eligibility. The return type is pelbevex.ExtraBonusFetchingFlow and the
     * implementation is pelbevex.ExtraBonusFetcher. The repository parameter is a different class,
     * app.pelbevex.ExtraBonusFetcher, even though the two share a simple name, so keep both
     * imports distinct when editing. The binding is unscoped.
     */
    @Provides
    fun provideSessionDispatchedBinding(
        repository: ExtraBonusRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetExtraBonusEligibleUseCase {
        return GetExtraBonusEligibleUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * GetVideoUseCase resolves to video2.VideoFetching with VideoFetcherImpl. It is a singleton,
     * so the detail use case and any other consumer share it.
     */
    @Singleton
    @Provides
    fun provideSessionLanguageBinding(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetVideoUseCase {
        return GetVideoUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * Extra-bonus polling flow. It is built from the same three inputs as the eligibility provider
     * above but returned under a different interface (pelbevex.ExtraBonusPollingFlow). Both can
     * therefore be injected side by side without a duplicate-binding error.
     */
    @Provides
    fun provideDispatcherBinding(
        repository: ExtraBonusRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetExtraBonusUseCase {
        return GetExtraBonusUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Login use case assembled from seven collaborators provided in this module, plus the
     * dispatcher: login authentication, session code, token fetching, profile fetching, profile
     * creation, token removal and profile removal. The binding is unscoped, so each injection
     * builds a new login use case. Its unscoped collaborators are rebuilt with it, while the
     * singleton ones inside them, such as the session-token reader, stay shared.
     */
    @Provides
    fun provideAuthFlowUseCase(
        authenticateLoginUseCase: AuthenticateLoginUseCase,
        getAuthSessionCodeUseCase: GetAuthSessionCodeUseCase,
        getAuthenticationTokenUseCase: GetAuthenticationTokenUseCase,
        getProfileUseCase: GetProfileUseCase,
        createProfileUseCase: CreateProfileUseCase,
        removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
        removeProfileUseCase: RemoveProfileUseCase,
        dispatcher: CoroutineDispatcher,
    ): LogInUseCase {
        // The eight arguments follow LogInUseCaseImpl's constructor order. All eight types differ,
        // so a misplaced argument is a compile error. Adding a collaborator means changing the
        // constructor, this call and the parameter list together.
        return LogInUseCaseImpl(
            authenticateLoginUseCase, getAuthSessionCodeUseCase,
            getAuthenticationTokenUseCase, getProfileUseCase,
            createProfileUseCase, removeAuthenticationTokenUseCase,
            removeProfileUseCase, dispatcher,
        )
    }

    /**
     * The boost-available stream and the use case below both wrap the same GameRepository2
     * binding, imported as GameRepository. Neither is scoped, so each injection builds a fresh
     * wrapper over that repository.
     */
    @Provides
    fun provideGameRepositoryBinding(
        gameRepository: GameRepository,
    ): GameBoostAvailableStream {
        return GameBoostAvailableStreamImpl(gameRepository)
    }

    /**
     * Provider-regex use case built from the content repository and the dispatcher, and unscoped.
     * In this module its consumer is the purchase-bonus MSISDN fetcher. GetProviderRegexUseCase
     * resolves to app.content2.PrefixRegexUseCase.
     */
    @Provides
    fun provideContentDispatchedRepository(
        repository: ContentRepository,
        dispatcher: CoroutineDispatcher,
    ): GetProviderRegexUseCase {
        return GetProviderRegexUseCaseImpl(repository, dispatcher)
    }

    /**
     * Takes the same single input as the boost stream above but binds GameBoostAvailableUseCase.
     * Dagger keys the two by return type, so they do not collide.
     */
    @Provides
    fun provideGameRepositoryInstance(
        gameRepository: GameRepository,
    ): GameBoostAvailableUseCase {
        return GameBoostAvailableUseCaseImpl(gameRepository)
    }

    /**
     * Bonus-note label use case. It combines the purchase-item bonus-note visibility use case,
     * built from AppConfigRepository further down, with the label use case, built from
     * LabelRepository and the language use case. Changing either of those providers changes what
     * this one receives.
     */
    @Provides
    fun provideBonusLabelVisibility(
        dispatcher: CoroutineDispatcher,
        getAppConfigPurchaseItemBonusNoteVisibilityUseCase: GetAppConfigPurchaseItemBonusNoteVisibilityUseCase,
        getLabelUseCase: GetLabelUseCase,
    ): GetPurchaseItemBonusNoteLabelUseCase {
        // The constructor takes the dispatcher first, then the visibility use case, then the label
        // use case, matching the declared parameter order.
        return GetPurchaseItemBonusNoteLabelUseCaseImpl(
            dispatcher, getAppConfigPurchaseItemBonusNoteVisibilityUseCase, getLabelUseCase,
        )
    }

    /**
     * Game tournament collection. It is unscoped and takes the game repository, the shared
     * session-token reader and the dispatcher, in that constructor order.
     */
    @Provides
    fun provideGameSessionDispatched(
        gameRepository: GameRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GameTournamentCollectionUseCase {
        return GameTournamentCollectionUseCaseImpl(gameRepository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideLimitedOfferSessionRepository(
        repository: RedeemRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): RedeemVoucherInquiryUseCase {
        return RedeemVoucherInquiryUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    /**
     * Home-menu use case built from the content repository, the language use case and the
     * dispatcher. Unlike most providers here it receives no session-token use case. It is
     * unscoped.
     */
    @Provides
    fun provideLanguageContentDispatched(
        repository: ContentRepository,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetHomeMenuUseCase {
        return GetHomeMenuUseCaseImpl(repository, getAppLanguageDiscoverUseCase, dispatcher)
    }

    /**
     * Settlement step of the redeem-voucher flow. The constructor order is repository, session
     * token, language, dispatcher, the same as its three siblings.
     */
    @Singleton
    @Provides
    fun provideLimitedOfferLanguageRepository(
        repository: RedeemRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): RedeemVoucherSettlementUseCase {
        return RedeemVoucherSettlementUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    /**
     * Label use case, unscoped. Its constructor takes the dispatcher first. In this module the
     * bonus-note label provider is its consumer.
     */
    @Provides
    fun provideLanguageLabelRepository(
        dispatcher: CoroutineDispatcher,
        repository: LabelRepository,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetLabelUseCase {
        return GetLabelUseCaseImpl(dispatcher, repository, getAppLanguageDiscoverUseCase)
    }

    /**
     * Status step of the redeem-voucher flow. It has the same inputs and scope as the inquiry and
     * settlement bindings, but a separate instance and key.
     */
    @Singleton
    @Provides
    fun provideLimitedOfferLanguageBinding(
        repository: RedeemRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): RedeemVoucherStatusUseCase {
        return RedeemVoucherStatusUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    /**
     * Device-banner use case. Both limited-offer banner providers take LimitedOfferRepository
     * (app.alvano.LimitedOfferBannerRepository), the session token, the bulk product-item use case
     * and the dispatcher. They differ only in the interface and implementation they bind.
     */
    @Provides
    fun provideLimitedOfferBulkDispatched(
        limitedOfferRepository: LimitedOfferRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getProductItemBulkCollectionUseCase: GetProductItemBulkCollectionUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetLimitedOfferDeviceBannerUseCase {
        return GetLimitedOfferDeviceBannerUseCaseImpl(
            limitedOfferRepository, getAuthenticationSessionTokenUseCase, getProductItemBulkCollectionUseCase, dispatcher,
        )
    }

    /**
     * Fourth redeem-voucher binding, keyed by RedeemVoucherUseCase. Like its siblings it is a
     * singleton, so all injection sites share one instance.
     */
    @Singleton
    @Provides
    fun provideLimitedOfferBulkRepository(
        repository: RedeemRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): RedeemVoucherUseCase {
        return RedeemVoucherUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    /**
     * Normal-banner counterpart of the device banner, also unscoped. The bulk product-item use
     * case it receives is a singleton, so both banner use cases and product detail work against
     * that one bulk instance.
     */
    @Provides
    fun provideLimitedOfferBulkBinding(
        limitedOfferRepository: LimitedOfferRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getProductItemBulkCollectionUseCase: GetProductItemBulkCollectionUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetLimitedOfferNormalBannerUseCase {
        return GetLimitedOfferNormalBannerUseCaseImpl(
            limitedOfferRepository, getAuthenticationSessionTokenUseCase, getProductItemBulkCollectionUseCase, dispatcher,
        )
    }

    @Singleton
    @Provides
    fun provideAuthenticationSignOutUseCase(
        authenticationRepository: AuthenticationRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        saveAuthenticationTokenUseCase: SaveAuthenticationTokenUseCase,
        removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
    ): AuthenticationTokenRefreshingUseCase {
        // The constructor order is repository, session-token reader, saver, remover. The saver and
        // remover have distinct types, so swapping them does not compile.
        return AuthenticationTokenRefreshingUseCaseImpl(
            authenticationRepository, getAuthenticationSessionTokenUseCase,
            saveAuthenticationTokenUseCase, removeAuthenticationTokenUseCase,
        )
    }

    /**
     * GetMSISDNUseCase resolves to app.config.StringFlowUseCase, with its implementation from the
     * appconfigusecase package. It is built from AppConfigRepository and the dispatcher. The
     * purchase-bonus MSISDN fetcher is its consumer here.
     */
    @Provides
    fun provideAppConfigDispatched(
        repository: AppConfigRepository,
        dispatcher: CoroutineDispatcher,
    ): GetMSISDNUseCase {
        return GetMSISDNUseCaseImpl(repository, dispatcher)
    }

    /**
     * Email-registration use case. It has the same composition as login, with the register-email
     * authenticator in place of login authentication and without the profile fetcher or a
     * dispatcher. It is unscoped, so its collaborators are rebuilt per injection apart from the
     * singletons they hold.
     */
    @Provides
    fun provideAuthenticationLoginUseCase(
        authenticationRegisterEmailUseCase: AuthenticationRegisterEmailUseCase,
        getAuthSessionCodeUseCase: GetAuthSessionCodeUseCase,
        getAuthenticationTokenUseCase: GetAuthenticationTokenUseCase,
        createProfileUseCase: CreateProfileUseCase,
        removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
        removeProfileUseCase: RemoveProfileUseCase,
    ): RegisterEmailUseCase {
        return RegisterEmailUseCaseImpl(
            authenticationRegisterEmailUseCase, getAuthSessionCodeUseCase,
            getAuthenticationTokenUseCase, createProfileUseCase,
            removeAuthenticationTokenUseCase, removeProfileUseCase,
        )
    }

    @Named("get_payment_collection_use_case")
    @Provides
    fun provideGetPaymentCollectionUseCase(
        repository: PaymentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getPaymentConfigNonTelcoSessionUseCase: GetPaymentConfigNonTelcoSessionUseCase,
        getPaymentConfigTelcoSessionUseCase: GetPaymentConfigTelcoSessionUseCase,
        getPaymentConfigOtherSessionUseCase: GetPaymentConfigOtherSessionUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetPaymentCollectionUseCase {
        // Combines the session token with the three payment-config getters (non-telco, telco and
        // other). All three are @Singleton, so this use case receives the same getter instances
        // that the product-item collection provider gets.
        return GetPaymentCollectionUseCaseImpl(
            repository, getAuthenticationSessionTokenUseCase,
            getPaymentConfigNonTelcoSessionUseCase, getPaymentConfigTelcoSessionUseCase,
            getPaymentConfigOtherSessionUseCase, dispatcher,
        )
    }

    /**
     * Logout use case combining token removal and profile removal. Both are unscoped, so each
     * injected logout use case receives its own pair.
     */
    @Provides
    fun provideRemoveAuthenticationProfileUseCase(
        removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
        removeProfileUseCase: RemoveProfileUseCase,
    ): AuthenticationLogoutUseCase {
        return AuthenticationLogoutUseCaseImpl(removeAuthenticationTokenUseCase, removeProfileUseCase)
    }

    /**
     * Singleton payment-config collection use case over PaymentRepository alone. It resolves to
     * PaymentConfigCollectionUseCase with PaymentConfigListFetcher. In this module its consumer is
     * the app-config payment provider.
     */
    @Singleton
    @Provides
    fun provideGetPaymentConfigCollection(
        repository: PaymentRepository,
    ): GetPaymentConfigCollectionUseCase {
        return GetPaymentConfigCollectionUseCaseImpl(repository)
    }

    /**
     * Token removal, unscoped, needing only the authentication repository. In this module it is
     * consumed by login, registration, logout and token refreshing.
     */
    @Provides
    fun provideAuthenticationRemoveToken(
        authenticationRepository: AuthenticationRepository,
    ): RemoveAuthenticationTokenUseCase {
        return RemoveAuthenticationTokenUseCaseImpl(authenticationRepository)
    }

    @Singleton
    @Provides
    fun providePaymentRepository(
        repository: PaymentRepository,
    ): GetPaymentConfigNonTelcoSessionUseCase {
        return GetPaymentConfigNonTelcoSessionUseCaseImpl(repository)
    }

    /**
     * Profile removal, unscoped. In this module it is used by login, registration and logout.
     */
    @Provides
    fun provideProfileRepositoryBinding(
        profileRepository: ProfileRepository,
    ): RemoveProfileUseCase {
        return RemoveProfileUseCaseImpl(profileRepository)
    }

    /**
     * Getter for the "other" session type (PaymentConfigCachedListSpec). It is consumed together
     * with the telco and non-telco getters by the named payment-collection provider and the
     * product-item collection provider.
     */
    @Singleton
    @Provides
    fun provideGetPaymentConfigOther(
        repository: PaymentRepository,
    ): GetPaymentConfigOtherSessionUseCase {
        return GetPaymentConfigOtherSessionUseCaseImpl(repository)
    }

    /**
     * LoginPhoneNumberOtpResendingUseCase is implemented by OtpResendPresenter, which is imported
     * under the name LoginPhoneNumberOtpResendingUseCaseImpl. It needs only the authentication
     * repository and is unscoped.
     */
    @Provides
    fun provideAuthenticationTokenBinding(
        authenticationRepository: AuthenticationRepository,
    ): LoginPhoneNumberOtpResendingUseCase {
        return LoginPhoneNumberOtpResendingUseCaseImpl(authenticationRepository)
    }

    /**
     * Telco getter (PaymentConfigLiveListSpec), singleton. It is the third member of the trio
     * passed to the payment-collection and product-item providers.
     */
    @Singleton
    @Provides
    fun provideGetPaymentConfigTelco(
        repository: PaymentRepository,
    ): GetPaymentConfigTelcoSessionUseCase {
        return GetPaymentConfigTelcoSessionUseCaseImpl(repository)
    }

    /**
     * GetBooleanConfigValueUseCase resolves to ConfigStatusSource. Like the other flag-style
     * providers in this module, it is built from AppConfigRepository alone and is unscoped.
     */
    @Provides
    fun provideAppConfigRemoteBinding(
        appConfigRepository: AppConfigRepository,
    ): GetBooleanConfigValueUseCase {
        return GetBooleanConfigValueUseCaseImpl(appConfigRepository)
    }

    /**
     * Platform tournament use case over the type imported as PlatformRepository
     * (platform2.PlatformTournamentRepository). It also takes the session token and the
     * dispatcher, and is unscoped.
     */
    @Provides
    fun providePlatformTournamentUseCase(
        repository: PlatformRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): PlatformTournamentUseCase {
        return PlatformTournamentUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Boolean-flag sync use case over AppConfigRepository only. It is keyed separately from the
     * other boolean config bindings because its interface differs.
     */
    @Provides
    fun provideBooleanFlagSyncUseCase(
        appConfigRepository: AppConfigRepository,
    ): BooleanFlagSyncUseCase {
        return BooleanFlagSyncUseCaseImpl(appConfigRepository)
    }

    /**
     * AddVideoBookmarkUseCase resolves to video2.VideoPlaylistCollectionFetchingUseCase. It is a
     * singleton built over the video repository and the session token.
     */
    @Singleton
    @Provides
    fun provideVideoPlaylistCollectionFetchingUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): AddVideoBookmarkUseCase {
        return AddVideoBookmarkUseCaseImpl(repository, getAuthenticationSessionTokenUseCase)
    }

    /**
     * GetBooleanConfigValueFromStringUseCase resolves to app.config.StringToBooleanUseCase. It is
     * built from AppConfigRepository and is unscoped.
     */
    @Provides
    fun provideStringToBooleanUseCase(
        appConfigRepository: AppConfigRepository,
    ): GetBooleanConfigValueFromStringUseCase {
        return GetBooleanConfigValueFromStringUseCaseImpl(appConfigRepository)
    }

    /**
     * DeleteVideoBookmarkUseCase resolves to video2.VideoPlaylistsFetching, implemented by
     * VideoPlaylistsFetcherImpl. It is a singleton over the video repository and the session
     * token.
     */
    @Singleton
    @Provides
    fun provideSessionSource(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): DeleteVideoBookmarkUseCase {
        return DeleteVideoBookmarkUseCaseImpl(repository, getAuthenticationSessionTokenUseCase)
    }

    /**
     * Token saver, unscoped, resolving to SaveAuthTokenUseCase with AuthenticationTokenSaverImpl.
     * In this module it is consumed by token fetching and token refreshing.
     */
    @Provides
    fun provideSaveAuthTokenUseCase(
        authenticationRepository: AuthenticationRepository,
    ): SaveAuthenticationTokenUseCase {
        return SaveAuthenticationTokenUseCaseImpl(authenticationRepository)
    }

    /**
     * Singleton product-collection use case. Its constructor receives repository, session token,
     * language and dispatcher in that order.
     */
    @Singleton
    @Provides
    fun provideProductCollectionUseCase(
        repository: ProductRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): ProductCollectionUseCase {
        return ProductCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    /**
     * Non-telco payment-config saver (PaymentConfigSessionSaverSpec). In this module the three
     * savers feed only the app-config payment provider.
     */
    @Singleton
    @Provides
    fun providePaymentConfigSessionSaverSpec(
        repository: PaymentRepository,
    ): SavePaymentConfigNonTelcoSessionUseCase {
        return SavePaymentConfigNonTelcoSessionUseCaseImpl(repository)
    }

    /**
     * Product-detail use case. It composes the singleton bulk product-item use case and the
     * unscoped personalization use case with the product repository, session token, language and
     * dispatcher. Being unscoped, it gets a fresh personalization instance on each injection.
     */
    @Provides
    fun provideProductDetailUseCase(
        repository: ProductRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        getProductItemBulkCollectionUseCase: GetProductItemBulkCollectionUseCase,
        getProductPersonalizationUseCase: GetProductPersonalizationUseCase,
        dispatcher: CoroutineDispatcher,
    ): ProductDetailUseCase {
        // The six constructor arguments follow the declared parameter order. All six types differ,
        // so a swap fails at compile time.
        return ProductDetailUseCaseImpl(
            repository, getAuthenticationSessionTokenUseCase,
            getAppLanguageDiscoverUseCase, getProductItemBulkCollectionUseCase,
            getProductPersonalizationUseCase, dispatcher,
        )
    }

    /**
     * Saver for the "other" session type (PaymentConfigSessionCacheSpec), singleton over
     * PaymentRepository.
     */
    @Singleton
    @Provides
    fun provideSavePaymentConfigCollection(
        repository: PaymentRepository,
    ): SavePaymentConfigOtherSessionUseCase {
        return SavePaymentConfigOtherSessionUseCaseImpl(repository)
    }

    /**
     * Singleton bulk product-item collection use case. Both limited-offer banner use cases and
     * product detail receive this one instance.
     */
    @Singleton
    @Provides
    fun provideProductBulkRepository(
        repository: ProductRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetProductItemBulkCollectionUseCase {
        return GetProductItemBulkCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Telco saver (PaymentConfigSessionStoreSpec), completing the trio that the app-config payment
     * provider takes.
     */
    @Singleton
    @Provides
    fun provideSavePaymentConfigTelco(
        repository: PaymentRepository,
    ): SavePaymentConfigTelcoSessionUseCase {
        return SavePaymentConfigTelcoSessionUseCaseImpl(repository)
    }

    /**
     * Tournament join-member email check. TournamentRepository here is
     * app.profile.TournamentRepository. The parameters are declared with the repository first, but
     * the constructor expects the dispatcher first, so the call reorders them. The types differ,
     * so a wrong order would not compile.
     */
    @Provides
    fun provideTournamentRepositoryDispatched(
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): CheckTournamentJoinMemberEmailUseCase {
        return CheckTournamentJoinMemberEmailUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
        )
    }

    /**
     * Singleton product-item collection use case. It receives the same three session-type
     * payment-config getters as the named payment-collection binding, plus the product repository,
     * session token and dispatcher.
     */
    @Singleton
    @Provides
    fun provideProductPaymentConfigDispatched(
        repository: ProductRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getPaymentConfigNonTelcoSessionUseCase: GetPaymentConfigNonTelcoSessionUseCase,
        getPaymentConfigTelcoSessionUseCase: GetPaymentConfigTelcoSessionUseCase,
        getPaymentConfigOtherSessionUseCase: GetPaymentConfigOtherSessionUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetProductItemCollectionUseCase {
        return GetProductItemCollectionUseCaseImpl(
            repository, getAuthenticationSessionTokenUseCase,
            getPaymentConfigNonTelcoSessionUseCase, getPaymentConfigTelcoSessionUseCase,
            getPaymentConfigOtherSessionUseCase, dispatcher,
        )
    }

    /**
     * Profile saver, unscoped. In this module it is used by profile fetching and profile creation.
     */
    @Provides
    fun provideProfileCiamStore(
        profileRepository: ProfileRepository,
    ): SaveProfileUseCase {
        return SaveProfileUseCaseImpl(profileRepository)
    }

    /**
     * Login authenticator (LoginAuthenticator) built from the authentication repository and the
     * dispatcher. The login use case is its consumer here.
     */
    @Provides
    fun provideLoginAuthenticator(
        repository: AuthenticationRepository,
        dispatcher: CoroutineDispatcher,
    ): AuthenticateLoginUseCase {
        return AuthenticateLoginUseCaseImpl(repository, dispatcher)
    }

    /**
     * Tournament product use case. Its constructor takes repository, session token, language and
     * dispatcher, in the declared order. It is unscoped.
     */
    @Provides
    fun provideOpLanguageSessionUseCase(
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTournamentProductUseCase {
        return GetTournamentProductUseCaseImpl(
            repository, getAuthenticationSessionTokenUseCase,
            getAppLanguageDiscoverUseCase, dispatcher,
        )
    }

    /**
     * Phone-number OTP sender (PhoneNumberOtpSender), built from the authentication repository
     * alone.
     */
    @Provides
    fun provideAuthenticationSessionBinding(
        authenticationRepository: AuthenticationRepository,
    ): AuthSendOTPPhoneNumberUseCase {
        return AuthSendOTPPhoneNumberUseCaseImpl(authenticationRepository)
    }

    /**
     * Register-email authenticator. In this module the email-registration use case is its
     * consumer.
     */
    @Provides
    fun provideAuthenticationRegisterBinding(
        authenticationRepository: AuthenticationRepository,
    ): AuthenticationRegisterEmailUseCase {
        return AuthenticationRegisterEmailUseCaseImpl(authenticationRepository)
    }

    /**
     * Product personalization use case, unscoped. Product detail consumes it, so each
     * product-detail instance gets its own personalization instance.
     */
    @Provides
    fun provideProductUseCaseDispatched(
        repository: ProductRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetProductPersonalizationUseCase {
        return GetProductPersonalizationUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * This binding is keyed by its return type, the email OTP sender (RegisterEmailOtpSender). The
     * word "logout" in the method name has no effect on what is injected.
     */
    @Provides
    fun provideAuthenticationLogoutBinding(authenticationRepository: AuthenticationRepository): AuthSendOTPEmailUseCase {
        return AuthSendOTPEmailUseCaseImpl(authenticationRepository)
    }

    /**
     * Profile-availability check built from ProfileRepository alone, and unscoped.
     */
    @Provides
    fun provideProfileRepositoryInstance(
        profileRepository: ProfileRepository,
    ): CheckProfileAvailabilityUseCase {
        return CheckProfileAvailabilityUseCaseImpl(profileRepository)
    }

    /**
     * Singleton server-list use case built from ServerListRepository, the session token and the
     * dispatcher.
     */
    @Singleton
    @Provides
    fun provideServerListUseCase(
        repository: ServerListRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): ServerListUseCase {
        return ServerListUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Tournament payment-email sender. The parameters already list the dispatcher first, matching
     * the constructor.
     */
    @Provides
    fun provideSendTournamentPaymentEmailUseCase(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): SendTournamentPaymentEmailUseCase {
        return SendTournamentPaymentEmailUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
        )
    }

    /**
     * Profile tournament check. In this file CheckProfileTournamentUseCase names
     * app.profile.usecase.CheckProfileUsernameTournamentUseCase, while the parameter typed
     * CheckProfileUsernameTournamentUseCase is UsernameTournamentCheckingUseCase, built by a
     * provider further down. So this outer check wraps that username check together with the
     * profile fetcher, session token and language.
     */
    @Provides
    fun provideCheckProfileTournamentUseCase(
        dispatcher: CoroutineDispatcher,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        getProfileUseCase: GetProfileUseCase,
        checkProfileUsernameTournamentUseCase: CheckProfileUsernameTournamentUseCase,
    ): CheckProfileTournamentUseCase {
        // The constructor order is dispatcher, session token, language, profile fetcher, username
        // check, which matches the declared order.
        return CheckProfileTournamentUseCaseImpl(
            dispatcher, getAuthenticationSessionTokenUseCase,
            getAppLanguageDiscoverUseCase, getProfileUseCase,
            checkProfileUsernameTournamentUseCase,
        )
    }

    /**
     * Product collection under GetProductCollectionUseCase. This is a different key from
     * ProductCollectionUseCase above. Its constructor takes the dispatcher first, although the
     * parameters declare it last.
     */
    @Provides
    fun provideProductStoreDispatched(
        repository: ProductRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetProductCollectionUseCase {
        return GetProductCollectionUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * Analytics submit use case. AnalyticRepository here is
     * analytic.repository.AnalyticSubmitRepository, and the dispatcher comes second.
     */
    @Provides
    fun provideToRepositoryDispatched(
        repository: AnalyticRepository,
        dispatcher: CoroutineDispatcher,
    ): AnalyticSubmitUseCase {
        return AnalyticSubmitUseCaseImpl(repository, dispatcher)
    }

    /**
     * Username tournament check (UsernameTournamentCheckingUseCase) over ProfileRepository,
     * unscoped. The profile tournament check above is its consumer in this module.
     */
    @Provides
    fun provideProfileUsernameCheckDispatched(
        dispatcher: CoroutineDispatcher,
        repository: ProfileRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): CheckProfileUsernameTournamentUseCase {
        return CheckProfileUsernameTournamentUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
        )
    }

    /**
     * CIAM profile use case built from ProfileRepository and the dispatcher. In this module it is
     * consumed by profile fetching and profile creation.
     */
    @Provides
    fun provideProfileCiamUseCaseBinding(
        profileRepository: ProfileRepository,
        dispatcher: CoroutineDispatcher,
    ): GetProfileCiamUseCase {
        return GetProfileCiamUseCaseImpl(profileRepository, dispatcher)
    }

    /**
     * Error-log save use case. SaveErrorLogUseCase resolves to app.errorlog.ErrorLogSubmitUseCase,
     * and it receives no dispatcher.
     */
    @Provides
    fun provideErrorLogRepositoryBinding(
        repository: ErrorLogRepository,
    ): SaveErrorLogUseCase {
        return SaveErrorLogUseCaseImpl(repository)
    }

    /**
     * Despite the method name, the binding is the tournament payment-email valid-user check. Its
     * constructor is dispatcher, repository, session token, language.
     */
    @Provides
    fun provideTournamentCreateUseCase(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): CheckTournamentPaymentEmailValidUserUseCase {
        return CheckTournamentPaymentEmailValidUserUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * GetProfileDataUseCase is a singleton over ProfileRepository alone. It is a different key
     * from GetProfileUseCase (ProfileDataFlowUseCase), which is unscoped and is provided below.
     */
    @Singleton
    @Provides
    fun provideProfileStore(
        profileRepository: ProfileRepository,
    ): GetProfileDataUseCase {
        return GetProfileDataUseCaseImpl(profileRepository)
    }

    /**
     * Tournament invoice submit. Here the repository comes first and the dispatcher last.
     */
    @Provides
    fun provideTournamentInvoiceBinding(
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTournamentInvoiceUseCase {
        return SubmitTournamentInvoiceUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Tournament team-name check (TournamentTeamNameCheckingUseCase), with dispatcher, repository,
     * session token and language in constructor order.
     */
    @Provides
    fun provideTournamentJoinedUseCase(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): CheckTournamentTeamNameUseCase {
        return CheckTournamentTeamNameUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
        )
    }

    /**
     * GetProfileUseCase resolves to ProfileDataFlowUseCase. It composes the CIAM fetch and the
     * profile save with the session token and the dispatcher. It is unscoped. In this module it is
     * consumed by login, the profile tournament check and the purchase-bonus MSISDN fetcher.
     */
    @Provides
    fun provideProfileUpdateDispatched(
        profileRepository: ProfileRepository,
        getProfileCiamUseCase: GetProfileCiamUseCase,
        saveProfileUseCase: SaveProfileUseCase,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetProfileUseCase {
        return GetProfileUseCaseImpl(
            profileRepository, getProfileCiamUseCase, saveProfileUseCase,
            getAuthenticationSessionTokenUseCase, dispatcher,
        )
    }

    /**
     * SubmitPurchaseBonusUseCase resolves to SubmitPurchaseBonusOTPUseCase. Its constructor
     * receives the dispatcher, the extra-bonus repository and the session token.
     */
    @Provides
    fun provideMeEligibilityDispatched(
        dispatcher: CoroutineDispatcher,
        getExtraBonusEligibleUseCase: GetExtraBonusEligibleUseCase,
        repository: ExtraBonusRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): SubmitPurchaseBonusUseCase {
        // Argument order is dispatcher, repository, session token.
        return SubmitPurchaseBonusUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase,
        )
    }

    /**
     * Profile creation. It takes the same collaborators as profile fetching except the session
     * token. In this module it is consumed by login and registration.
     */
    @Provides
    fun provideCreateProfileUseCase(
        profileRepository: ProfileRepository,
        getProfileCiamUseCase: GetProfileCiamUseCase,
        saveProfileUseCase: SaveProfileUseCase,
        dispatcher: CoroutineDispatcher,
    ): CreateProfileUseCase {
        return CreateProfileUseCaseImpl(profileRepository, getProfileCiamUseCase, saveProfileUseCase, dispatcher)
    }

    /**
     * MSISDN eligibility check wrapping the purchase-bonus MSISDN fetcher with the dispatcher. The
     * chain runs eligibility, then the MSISDN fetcher, then provider regex, profile fetching and
     * the MSISDN config use case.
     */
    @Provides
    fun provideBonusMsisdnRepository(
        dispatcher: CoroutineDispatcher,
        getPurchaseBonusMSISDNUseCase: GetPurchaseBonusMSISDNUseCase,
    ): CheckPurchaseBonusMSISDNUseCase {
        return CheckPurchaseBonusMSISDNUseCaseImpl(dispatcher, getPurchaseBonusMSISDNUseCase)
    }

    /**
     * Tournament create submit, with repository, session token and dispatcher in constructor
     * order.
     */
    @Provides
    fun provideOpTournamentSessionBinding(
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTournamentCreateUseCase {
        return SubmitTournamentCreateUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Despite the method name, the bound type is the tournament join edit
     * (TournamentJoinUpdateUseCase). Its constructor takes the dispatcher first.
     */
    @Provides
    fun provideTournamentDetailUseCase(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): EditTournamentJoinUseCase {
        return EditTournamentJoinUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
        )
    }

    /**
     * Purchase-bonus MSISDN fetcher (PurchaseBonusMsisdnFetcher). It composes four use cases from
     * this module: session token, profile fetching, provider regex and the MSISDN config use case.
     */
    @Provides
    fun provideMsisdnProviderUseCase(
        dispatcher: CoroutineDispatcher,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getProfileUseCase: GetProfileUseCase,
        getProviderRegexUseCase: GetProviderRegexUseCase,
        getMSISDNUseCase: GetMSISDNUseCase,
    ): GetPurchaseBonusMSISDNUseCase {
        // The constructor takes the regex use case before the profile use case, the reverse of the
        // parameter list. Their types differ, so passing them the other way would not compile.
        return GetPurchaseBonusMSISDNUseCaseImpl(dispatcher, getAuthenticationSessionTokenUseCase, getProviderRegexUseCase, getProfileUseCase, getMSISDNUseCase)
    }

    /**
     * Tournament edit step one, with repository, session token and dispatcher.
     */
    @Provides
    fun provideTournamentTeamBinding(
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTournamentEditStepOneUseCase {
        return SubmitTournamentEditStepOneUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * GetTransactionDetailUseCase resolves to TransactionHistoryCollectionFindFetching. It is a
     * singleton and takes the language use case as well as the session token and dispatcher.
     */
    @Singleton
    @Provides
    fun provideRewardRepositoryDispatched(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionDetailUseCase {
        return GetTransactionDetailUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    /**
     * Purchase-bonus OTP inquiry. CreatePurchaseBonusInquiryUseCase resolves to
     * PurchaseBonusOtpFetchUseCase, and the dispatcher is passed first.
     */
    @Provides
    fun provideCreatePaymentDispatched(
        dispatcher: CoroutineDispatcher,
        repository: ExtraBonusRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): CreatePurchaseBonusInquiryUseCase {
        // Argument order is dispatcher, repository, session token, matching the purchase-bonus
        // submit provider.
        return CreatePurchaseBonusInquiryUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase,
        )
    }

    /**
     * Tournament edit step two. It has the same inputs as step one under a separate interface.
     */
    @Provides
    fun provideTournamentZoneBinding(
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTournamentEditStepTwoUseCase {
        return SubmitTournamentEditStepTwoUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * App-installed config source, built from AppConfigRepository alone and unscoped.
     */
    @Provides
    fun provideAppConfigVacancyBinding(appConfigRepository: AppConfigRepository): AppConfigAppInstalledUseCase {
        return AppConfigAppInstalledUseCaseImpl(appConfigRepository)
    }

    /**
     * Despite the method name, this binds the region collection use case. It passes the repository
     * first and the dispatcher last, unlike the district provider.
     */
    @Provides
    fun provideBonusPurchaseBinding(
        repository: RegionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetRegionCollectionUseCase {
        return GetRegionCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Tournament join submit, with dispatcher, repository, session token and language in
     * constructor order.
     */
    @Provides
    fun provideTournamentDetailBinding(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): SubmitTournamentJoinUseCase {
        return SubmitTournamentJoinUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
        )
    }

    /**
     * Offer config flag source (ConfigFlagSource) built from AppConfigRepository alone.
     */
    @Provides
    fun provideAppConfigOfferBinding(appConfigRepository: AppConfigRepository): AppConfigOfferUseCase {
        return AppConfigOfferUseCaseImpl(appConfigRepository)
    }

    /**
     * Social-media auth callback fetching, built from the authentication repository alone.
     */
    @Provides
    fun provideAuthenticationUserRepository(
        repository: AuthenticationRepository,
    ): SocialMediaAuthCallbackFetchingUseCase {
        return SocialMediaAuthCallbackFetchingUseCaseImpl(repository)
    }

    /**
     * Singleton transaction inquiry submit (TransactionInquirySubmitter).
     */
    @Singleton
    @Provides
    fun provideRewardStoreBinding(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTransactionInquiryUseCase {
        return SubmitTransactionInquiryUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * AppConfigRedeemExtraExistInstanceUseCase resolves to app.config.BooleanFlagUseCase. It is
     * built from AppConfigRepository and is unscoped.
     */
    @Provides
    fun provideBooleanFlagUseCase(
        appConfigRepository: AppConfigRepository,
    ): AppConfigRedeemExtraExistInstanceUseCase {
        return AppConfigRedeemExtraExistInstanceUseCaseImpl(appConfigRepository)
    }

    @Named("get_tournament_create_payment_collection_use_case")
    @Provides
    fun provideCreateTournamentPaymentCollection(
        dispatcher: CoroutineDispatcher,
        repository: PaymentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): GetPaymentCollectionUseCase {
        return GetTournamentCreatePaymentCollectionUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase)
    }

    /**
     * Transaction settlement submit, unscoped. The inquiry and submit-transaction bindings are
     * singletons.
     */
    @Provides
    fun provideRewardDispatchedBinding(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTransactionSettlementUseCase {
        return SubmitTransactionSettlementUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Maintenance config source built from AppConfigRepository and the language use case. In this
     * module its consumer is the diamond-balance use case.
     */
    @Provides
    fun provideAppConfigMaintenanceBinding(
        appConfigRepository: AppConfigRepository,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetAppConfigMaintenanceUseCase {
        return GetAppConfigMaintenanceUseCaseImpl(appConfigRepository, getAppLanguageDiscoverUseCase)
    }

    /**
     * Joined tournament detail, unscoped. The tournament team provider consumes it.
     */
    @Provides
    fun provideTournamentSignedInBinding(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetTournamentDetailJoinedUseCase {
        return GetTournamentDetailJoinedUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * SubmitTransactionUseCase resolves to TransactionDetailFetcher. It is a singleton over the
     * transaction repository, session token and dispatcher.
     */
    @Singleton
    @Provides
    fun provideRewardUseCaseBinding(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTransactionUseCase {
        return SubmitTransactionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Singleton app-config payment use case. It receives the payment-config collection use case
     * and the three session-type savers. Because all of these are singletons, it works against the
     * same saver instances that any other consumer of those types would get.
     */
    @Singleton
    @Provides
    fun provideAppConfigPaymentCollection(
        appConfigRepository: AppConfigRepository,
        getPaymentConfigCollectionUseCase: GetPaymentConfigCollectionUseCase,
        savePaymentConfigNonTelcoSessionUseCase: SavePaymentConfigNonTelcoSessionUseCase,
        savePaymentConfigTelcoSessionUseCase: SavePaymentConfigTelcoSessionUseCase,
        savePaymentConfigOtherSessionUseCase: SavePaymentConfigOtherSessionUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetAppConfigPaymentUseCase {
        // The constructor order is config repository, collection use case, non-telco, telco and
        // other saver, then dispatcher. The three savers have distinct types, so a swap fails to
        // compile.
        return GetAppConfigPaymentUseCaseImpl(
            appConfigRepository, getPaymentConfigCollectionUseCase,
            savePaymentConfigNonTelcoSessionUseCase, savePaymentConfigTelcoSessionUseCase,
            savePaymentConfigOtherSessionUseCase, dispatcher,
        )
    }

    /**
     * Tournament detail use case (TournamentDetailFetchUseCase), built with dispatcher,
     * repository, session token and language.
     */
    @Provides
    fun provideTournamentMemberBinding(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetTournamentDetailUseCase {
        return GetTournamentDetailUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * GetVideoPlaylistCollectionUseCase resolves to video2.VideoBookmarkSubmittingAlt. It is a
     * singleton over the video repository, session token and language.
     */
    @Singleton
    @Provides
    fun provideVideoCollectionBinding(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetVideoPlaylistCollectionUseCase {
        return GetVideoPlaylistCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * Purchase-item bonus-note visibility. Its constructor takes the dispatcher before the config
     * repository. The bonus-note label provider consumes it.
     */
    @Provides
    fun provideAppConfigLanguageBinding(
        dispatcher: CoroutineDispatcher,
        repository: AppConfigRepository,
    ): GetAppConfigPurchaseItemBonusNoteVisibilityUseCase {
        return GetAppConfigPurchaseItemBonusNoteVisibilityUseCaseImpl(dispatcher, repository)
    }

    /**
     * Team member credential for joined tournaments. The tournament team provider is its consumer
     * here.
     */
    @Provides
    fun provideTournamentTeamBindingDispatched(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetTournamentTeamMemberCredentialJoinedUseCase {
        return GetTournamentTeamMemberCredentialJoinedUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
        )
    }

    /**
     * SearchVideoUseCase resolves to video2.VideoBookmarkSubmitting. It is a singleton over the
     * video repository, session token and language.
     */
    @Singleton
    @Provides
    fun provideVideoRepositoryBinding(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): SearchVideoUseCase {
        return SearchVideoUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * Language discovery, built from the app-language use case that AppConfigRepository feeds
     * below. It is unscoped. Each singleton that takes it receives the instance created when that
     * singleton was first built.
     */
    @Provides
    fun provideAppLanguageUseCase(getAppLanguageUseCase: GetAppLanguageUseCase): GetAppLanguageDiscoverUseCase {
        return GetAppLanguageDiscoverUseCaseImpl(getAppLanguageUseCase)
    }

    /**
     * Tournament team use case. It composes the joined-detail and team-member-credential use cases
     * from this module with the repository, session token, language and dispatcher.
     */
    @Provides
    fun provideTournamentJoinedDispatched(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        getTournamentDetailJoinedUseCase: GetTournamentDetailJoinedUseCase,
        getTournamentTeamMemberCredentialJoinedUseCase: GetTournamentTeamMemberCredentialJoinedUseCase,
    ): GetTournamentTeamUseCase {
        // The six arguments follow the declared parameter order. Every type is different, so a
        // misplaced argument is a compile error.
        return GetTournamentTeamUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
            getTournamentDetailJoinedUseCase, getTournamentTeamMemberCredentialJoinedUseCase,
        )
    }

    /**
     * Video view submit. It shares the singleton video-info use case with the detail provider and
     * also receives the repository, session token and language.
     */
    @Singleton
    @Provides
    fun provideVideoInfoCollectionBinding(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        getVideoInfoUseCase: GetVideoInfoUseCase,
    ): SubmitVideoViewUseCase {
        return SubmitVideoViewUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, getVideoInfoUseCase)
    }

    /**
     * App-language use case over AppConfigRepository. In this module its only consumer is language
     * discovery.
     */
    @Provides
    fun provideAppConfigRepositoryDefault(appConfigRepository: AppConfigRepository): GetAppLanguageUseCase {
        return GetAppLanguageUseCaseImpl(appConfigRepository)
    }

    /**
     * GetTransactionHistoryCollectionUseCase resolves to TransactionHistoryDetailFetcher. Unlike
     * most transaction bindings here, it is unscoped.
     */
    @Provides
    fun provideTransactionHistoryDetailFetcher(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionHistoryCollectionUseCase {
        return GetTransactionHistoryCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * VerifyOtpUseCase resolves to LoginSuccessTracker. It is built from the authentication
     * repository alone.
     */
    @Provides
    fun provideAuthenticationTokenStore(authenticationRepository: AuthenticationRepository): VerifyOtpUseCase {
        return VerifyOtpUseCaseImpl(authenticationRepository)
    }

    /**
     * Auth session code fetcher, built from the repository and the dispatcher. In this module it
     * is consumed by login and registration.
     */
    @Provides
    fun provideAuthenticationSessionDispatched(
        authenticationRepository: AuthenticationRepository,
        dispatcher: CoroutineDispatcher,
    ): GetAuthSessionCodeUseCase {
        return GetAuthSessionCodeUseCaseImpl(authenticationRepository, dispatcher)
    }

    /**
     * GetTransactionHistoryDetailUseCase resolves to TransactionHistoryCollectionFetching. It is a
     * singleton and takes the language use case.
     */
    @Singleton
    @Provides
    fun provideTransactionHistoryCollectionFetching(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionHistoryDetailUseCase {
        return GetTransactionHistoryDetailUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideAuthenticationTokenFetcher(
        authenticationRepository: AuthenticationRepository,
    ): GetAuthenticationSessionTokenUseCase {
        return GetAuthenticationSessionTokenUseCaseImpl(authenticationRepository)
    }

    /**
     * GetTransactionHistorySearchUseCase resolves to TransactionDetailFetching. It is a singleton
     * over the repository, session token and dispatcher.
     */
    @Singleton
    @Provides
    fun provideRewardInstanceBinding(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionHistorySearchUseCase {
        return GetTransactionHistorySearchUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Token fetching. It uses the token saver provided above and is consumed by login and
     * registration. It is unscoped, so each gets its own instance.
     */
    @Provides
    fun provideAuthenticationTokenFetchingUseCase(
        authenticationRepository: AuthenticationRepository,
        saveAuthenticationTokenUseCase: SaveAuthenticationTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetAuthenticationTokenUseCase {
        return GetAuthenticationTokenUseCaseImpl(authenticationRepository, saveAuthenticationTokenUseCase, dispatcher)
    }

    /**
     * Singleton transaction OTP fetcher, with repository, session token and dispatcher in
     * constructor order.
     */
    @Singleton
    @Provides
    fun provideTransactionOtpFetcher(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionOtpUseCase {
        return GetTransactionOtpUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Content booster footer, built from the content repository and the language use case, with no
     * dispatcher.
     */
    @Provides
    fun provideContentBoosterFooterUseCase(
        contentRepository: ContentRepository,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetContentBoosterFooterUseCase {
        return GetContentBoosterFooterUseCaseImpl(contentRepository, getAppLanguageDiscoverUseCase)
    }

    /**
     * Singleton transaction receipt fetcher. It takes the language use case but no dispatcher.
     */
    @Singleton
    @Provides
    fun provideTransactionReceiptFetcher(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetTransactionReceiptUseCase {
        return GetTransactionReceiptUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * GetContentInformationUseCase resolves to app.content2.BqsvInformationUseCase. It is built
     * from the content repository, language and dispatcher.
     */
    @Provides
    fun provideBqsvInformationUseCase(
        repository: ContentRepository,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetContentInformationUseCase {
        return GetContentInformationUseCaseImpl(repository, getAppLanguageDiscoverUseCase, dispatcher)
    }

    /**
     * Singleton transaction status fetcher, with repository, session token and dispatcher.
     */
    @Singleton
    @Provides
    fun provideTransactionStatusFetcher(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionStatusUseCase {
        return GetTransactionStatusUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * GetCountryCollectionUseCase resolves to country.ProfileSessionDispatcher, and the repository
     * type resolves to country2.CountryListFetcher. It is unscoped.
     */
    @Provides
    fun provideProfileSessionDispatcher(
        repository: CountryRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetCountryCollectionUseCase {
        return GetCountryCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Singleton transaction status-flow fetcher. It has the same inputs as the status fetcher
     * under a separate key.
     */
    @Singleton
    @Provides
    fun provideTransactionStatusFlowFetcher(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionStatusFlowUseCase {
        return GetTransactionStatusFlowUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * Diamond balance use case, unscoped, while the diamond-history binding is a singleton. It
     * also receives the maintenance config source provided above.
     */
    @Provides
    fun provideDgDiamondBalanceUseCase(
        repository: DiamondRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppConfigMaintenanceUseCase: GetAppConfigMaintenanceUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetDiamondBalanceUseCase {
        return GetDiamondBalanceUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppConfigMaintenanceUseCase, dispatcher)
    }

    /**
     * Singleton bookmark-status use case over the video repository and session token. The
     * video-detail provider consumes it.
     */
    @Singleton
    @Provides
    fun provideVideoSessionBinding(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): GetVideoBookmarkStatusUseCase {
        return GetVideoBookmarkStatusUseCaseImpl(repository, getAuthenticationSessionTokenUseCase)
    }
}
