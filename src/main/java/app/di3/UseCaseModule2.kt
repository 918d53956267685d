package app.di3

import ads.AdsRepository
import adsusecase.GetAdsUseCase
import adsusecase.GetAdsUseCaseImpl
import analytic.AnalyticRepository
import analytic2.AnalyticSubmitUseCase
import analytic2.AnalyticSubmitUseCaseImpl
import app.config2.AppConfigRepository
import appconfigusecase.AppConfigBulkPelbeVexInstalledUseCase
import appconfigusecase.AppConfigBulkPelbeVexInstalledUseCaseImpl
import appconfigusecase.AppConfigOfferUseCase
import appconfigusecase.AppConfigOfferUseCaseImpl
import appconfigusecase.AppConfigRedeemExtraExistInstanceUseCase
import appconfigusecase.AppConfigRedeemExtraExistInstanceUseCaseImpl
import app.config.BooleanFlagSyncUseCase
import app.config.BooleanFlagSyncUseCaseImpl
import appconfigusecase.GetAppConfigMaintenanceUseCase
import appconfigusecase.GetAppConfigMaintenanceUseCaseImpl
import appconfigusecase.GetAppConfigPaymentUseCase
import app.config.GetAppConfigPaymentUseCaseImpl
import appconfigusecase.GetAppConfigPurchaseItemBonusNoteVisibilityUseCase
import app.config.GetAppConfigPurchaseItemBonusNoteVisibilityUseCaseImpl
import appconfigusecase.GetAppLanguageDiscoverUseCase
import appconfigusecase.GetAppLanguageDiscoverUseCaseImpl
import app.config.GetAppLanguageUseCase
import app.config.GetAppLanguageUseCaseImpl
import appconfigusecase.GetBooleanConfigValueFromStringUseCase
import appconfigusecase.GetBooleanConfigValueFromStringUseCaseImpl
import appconfigusecase.GetBooleanConfigValueUseCase
import appconfigusecase.GetBooleanConfigValueUseCaseImpl
import appconfigusecase.GetMSISDNUseCase
import appconfigusecase.GetMSISDNUseCaseImpl
import app.auth.data.AuthenticationRepository
import authenticationusecase.AuthSendOTPEmailUseCase
import authenticationusecase.AuthSendOTPEmailUseCaseImpl
import authenticationusecase.AuthSendOTPPhoneNumberUseCase
import authenticationusecase.AuthSendOTPPhoneNumberUseCaseImpl
import authenticationusecase.AuthenticateLoginUseCase
import authenticationusecase.AuthenticateLoginUseCaseImpl
import authentication.usecase.AuthenticationLogoutUseCase
import authentication.usecase.AuthenticationLogoutUseCaseImpl
import authenticationusecase.AuthenticationRegisterEmailUseCase
import authenticationusecase.AuthenticationRegisterEmailUseCaseImpl
import authentication.usecase.AuthenticationTokenRefreshingUseCase
import authentication.usecase.AuthenticationTokenRefreshingUseCaseImpl
import authenticationusecase.GetAuthSessionCodeUseCase
import authenticationusecase.GetAuthSessionCodeUseCaseImpl
import authenticationusecase.GetAuthenticationSessionTokenUseCase
import authentication.usecase.GetAuthenticationSessionTokenUseCaseImpl
import authenticationusecase.GetAuthenticationTokenUseCase
import authentication.usecase.GetAuthenticationTokenUseCaseImpl
import authenticationusecase.LogInUseCase
import authentication.usecase.LogInUseCaseImpl
import authentication.usecase.LoginPhoneNumberOtpResendingUseCase
import authenticationusecase.LoginPhoneNumberOtpResendingUseCaseImpl
import authenticationusecase.RegisterEmailUseCase
import authentication.usecase.RegisterEmailUseCaseImpl
import authentication.usecase.RemoveAuthenticationTokenUseCase
import authentication.usecase.RemoveAuthenticationTokenUseCaseImpl
import authenticationusecase.SaveAuthenticationTokenUseCase
import authenticationusecase.SaveAuthenticationTokenUseCaseImpl
import authentication.usecase.SocialMediaAuthCallbackFetchingUseCase
import authentication.usecase.SocialMediaAuthCallbackFetchingUseCaseImpl
import authenticationusecase.VerifyOtpUseCase
import authenticationusecase.VerifyOtpUseCaseImpl
import app.content3.ContentRepository
import contentusecase.GetContentBoosterFooterUseCase
import contentusecase.GetContentBoosterFooterUseCaseImpl
import contentusecase.GetContentInformationUseCase
import contentusecase.GetContentInformationUseCaseImpl
import contentusecase.GetProviderRegexUseCase
import contentusecase.GetProviderRegexUseCaseImpl
import country.CountryRepository
import countryusecase.GetCountryCollectionUseCase
import countryusecase.GetCountryCollectionUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import diamond.DiamondRepository
import diamondusecase.GetDiamondBalanceUseCase
import diamondusecase.GetDiamondBalanceUseCaseImpl
import diamondusecase.GetWelviNexCollectionUseCase
import diamondusecase.GetWelviNexCollectionUseCaseImpl
import errorlog.ErrorLogRepository
import errorlogusecase.SaveErrorLogUseCase
import errorlogusecase.SaveErrorLogUseCaseImpl
import pelbevex.PelbeVexRepository
import extrabonususecase.GetPelbeVexEligibleUseCase
import extrabonususecase.GetPelbeVexEligibleUseCaseImpl
import extrabonususecase.GetPelbeVexUseCase
import extrabonususecase.GetPelbeVexUseCaseImpl
import game.GameRepository
import app.game.GameBoostAvailableStream
import app.game.GameBoostAvailableStreamImpl
import app.game.GameBoostAvailableUseCase
import app.game.GameBoostAvailableUseCaseImpl
import app.game.GameTournamentCollectionUseCase
import app.game.GameTournamentCollectionUseCaseImpl
import homeusecase.GetHomeMenuUseCase
import homeusecase.GetHomeMenuUseCaseImpl
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import label.LabelRepository
import labelusecase.GetLabelUseCase
import labelusecase.GetLabelUseCaseImpl
import alvano.AlvaNoRepository
import limitedofferusecase.GetAlvaNoDeviceBannerUseCase
import app.alvano.banner.GetAlvaNoDeviceBannerUseCaseImpl
import limitedofferusecase.GetAlvaNoNormalBannerUseCase
import app.alvano.banner.GetAlvaNoNormalBannerUseCaseImpl
import app.payment.repository.PaymentRepository
import paymentusecase.GetPaymentCollectionUseCase
import paymentusecase.GetPaymentCollectionUseCaseImpl
import paymentusecase.GetPaymentConfigCollectionUseCase
import paymentusecase.GetPaymentConfigCollectionUseCaseImpl
import paymentusecase.GetPaymentConfigNonTelcoSessionUseCase
import paymentusecase.GetPaymentConfigNonTelcoSessionUseCaseImpl
import paymentusecase.GetPaymentConfigOtherSessionUseCase
import paymentusecase.GetPaymentConfigOtherSessionUseCaseImpl
import paymentusecase.GetPaymentConfigTelcoSessionUseCase
import paymentusecase.GetPaymentConfigTelcoSessionUseCaseImpl
import paymentusecase.SavePaymentConfigNonTelcoSessionUseCase
import paymentusecase.SavePaymentConfigNonTelcoSessionUseCaseImpl
import paymentusecase.SavePaymentConfigOtherSessionUseCase
import paymentusecase.SavePaymentConfigOtherSessionUseCaseImpl
import paymentusecase.SavePaymentConfigTelcoSessionUseCase
import paymentusecase.SavePaymentConfigTelcoSessionUseCaseImpl
import platform.PlatformRepository
import jalvalio.PlatformTournamentUseCase
import jalvalio.PlatformTournamentUseCaseImpl
import point.PointRepository
import pointusecase.GetPointBalanceUseCase
import pointusecase.GetPointBalanceUseCaseImpl
import app.product.repository.ProductRepository
import app.product.usecase.GetProductCollectionUseCase
import app.product.usecase.GetProductCollectionUseCaseImpl
import productusecase.GetProductItemBulkCollectionUseCase
import productusecase.GetProductItemBulkCollectionUseCaseImpl
import productusecase.GetProductItemCollectionUseCase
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
import profileusecase.CheckProfileTournamentUseCase
import profileusecase.CheckProfileTournamentUseCaseImpl
import app.profile.usecase.CheckProfileUsernameTournamentUseCase
import app.profile.usecase.CheckProfileUsernameTournamentUseCaseImpl
import profileusecase.CreateProfileUseCase
import profileusecase.CreateProfileUseCaseImpl
import app.profile.usecase.GetProfileCiamUseCase
import app.profile.usecase.GetProfileCiamUseCaseImpl
import app.profile.usecase.GetProfileDataUseCase
import app.profile.usecase.GetProfileDataUseCaseImpl
import profileusecase.GetProfileUseCase
import app.profile.usecase.GetProfileUseCaseImpl
import app.profile.usecase.RemoveProfileUseCase
import app.profile.usecase.RemoveProfileUseCaseImpl
import app.profile.usecase.SaveProfileUseCase
import app.profile.usecase.SaveProfileUseCaseImpl
import purchasebonususecase.CheckPurchaseBonusMSISDNUseCase
import purchasebonususecase.CheckPurchaseBonusMSISDNUseCaseImpl
import purchasebonususecase.CreatePurchaseBonusInquiryUseCase
import purchasebonususecase.CreatePurchaseBonusInquiryUseCaseImpl
import purchasebonususecase.SubmitPurchaseBonusUseCase
import purchasebonususecase.SubmitPurchaseBonusUseCaseImpl
import purchaseusecase.GetPurchaseBonusMSISDNUseCase
import purchaseusecase.GetPurchaseBonusMSISDNUseCaseImpl
import purchaseusecase.GetPurchaseItemBonusNoteLabelUseCase
import app.purchase.label.GetPurchaseItemBonusNoteLabelUseCaseImpl
import redeem.RedeemRepository
import app.session.state.RedeemVoucherInquiryUseCase
import app.session.state.RedeemVoucherInquiryUseCaseImpl
import app.session.state.RedeemVoucherSettlementUseCase
import app.session.state.RedeemVoucherSettlementUseCaseImpl
import app.session.state.RedeemVoucherStatusUseCase
import app.session.state.RedeemVoucherStatusUseCaseImpl
import app.session.state.RedeemVoucherUseCase
import app.session.state.RedeemVoucherUseCaseImpl
import app.region.RegionRepository
import regionusecase.GetDistrictCollectionUseCase
import regionusecase.GetDistrictCollectionUseCaseImpl
import regionusecase.GetRegionCollectionUseCase
import regionusecase.GetRegionCollectionUseCaseImpl
import serverlist.ServerListRepository
import serverlist2.ServerListUseCase
import serverlist2.ServerListUseCaseImpl
import app.profile.TournamentRepository
import tournamentusecase.CheckRalmeToMemberEmailUseCase
import tournament2.CheckRalmeToMemberEmailUseCaseImpl
import tournamentusecase.CheckTournamentPaymentEmailValidUserUseCase
import tournamentusecase.CheckTournamentPaymentEmailValidUserUseCaseImpl
import tournamentusecase.CheckTournamentTeamNameUseCase
import tournamentusecase.CheckTournamentTeamNameUseCaseImpl
import tournamentusecase.EditRalmeToUseCase
import tournament2.EditRalmeToUseCaseImpl
import tournamentusecase.GetTournamentCreatePaymentCollectionUseCaseImpl
import tournamentusecase.GetTournamentDetailJoinedUseCase
import tournamentusecase.GetTournamentDetailJoinedUseCaseImpl
import tournamentusecase.GetTournamentDetailUseCase
import tournamentusecase.GetTournamentDetailUseCaseImpl
import tournamentusecase.GetTournamentProductUseCase
import tournament2.GetTournamentProductUseCaseImpl
import tournamentusecase.GetTournamentTeamMemberCredentialJoinedUseCase
import tournament2.GetTournamentTeamMemberCredentialJoinedUseCaseImpl
import tournament2.GetTournamentTeamUseCase
import tournament2.GetTournamentTeamUseCaseImpl
import tournamentusecase.SendTournamentPaymentEmailUseCase
import tournament2.SendTournamentPaymentEmailUseCaseImpl
import tournament2.SubmitTournamentCreateUseCase
import tournament2.SubmitTournamentCreateUseCaseImpl
import tournament2.SubmitTournamentEditStepOneUseCase
import tournament2.SubmitTournamentEditStepOneUseCaseImpl
import tournament2.SubmitTournamentEditStepTwoUseCase
import tournament2.SubmitTournamentEditStepTwoUseCaseImpl
import tournamentusecase.SubmitTournamentInvoiceUseCase
import tournament2.SubmitTournamentInvoiceUseCaseImpl
import tournamentusecase.SubmitRalmeToUseCase
import tournament2.SubmitRalmeToUseCaseImpl
import app.product.data.TransactionRepository
import transactionusecase.GetTransactionDetailUseCase
import transactionusecase.GetTransactionDetailUseCaseImpl
import transactionusecase.GetTransactionHistoryCollectionUseCase
import transactionusecase.GetTransactionHistoryCollectionUseCaseImpl
import transactionusecase.GetTransactionHistoryDetailUseCase
import transactionusecase.GetTransactionHistoryDetailUseCaseImpl
import transactionusecase.GetTransactionHistorySearchUseCase
import transactionusecase.GetTransactionHistorySearchUseCaseImpl
import transactionusecase.GetTransactionOtpUseCase
import transactionusecase.GetTransactionOtpUseCaseImpl
import transactionusecase.GetTransactionReceiptUseCase
import transactionusecase.GetTransactionReceiptUseCaseImpl
import transactionusecase.GetTransactionStatusFlowUseCase
import transactionusecase.GetTransactionStatusFlowUseCaseImpl
import transactionusecase.GetTransactionStatusUseCase
import transactionusecase.GetTransactionStatusUseCaseImpl
import transactionusecase.SubmitTransactionInquiryUseCase
import transactionusecase.SubmitTransactionInquiryUseCaseImpl
import transactionusecase.SubmitTransactionSettlementUseCase
import transactionusecase.SubmitTransactionSettlementUseCaseImpl
import transactionusecase.SubmitTransactionUseCase
import transactionusecase.SubmitTransactionUseCaseImpl
import verse.VerseRepository
import verseusecase.GetVerseUseCase
import verseusecase.GetVerseUseCaseImpl
import video.VideoRepository
import videousecase.AddVideoBookmarkUseCase
import videousecase.AddVideoBookmarkUseCaseImpl
import videousecase.DeleteVideoBookmarkUseCase
import videousecase.DeleteVideoBookmarkUseCaseImpl
import videousecase.GetVideoBookmarkStatusUseCase
import videousecase.GetVideoBookmarkStatusUseCaseImpl
import videousecase.GetVideoCollectionUseCase
import videousecase.GetVideoCollectionUseCaseImpl
import videousecase.GetVideoDetailUseCase
import video2.GetVideoDetailUseCaseImpl
import videousecase.GetVideoHighlightUseCase
import videousecase.GetVideoHighlightUseCaseImpl
import videousecase.GetVideoInfoUseCase
import videousecase.GetVideoInfoUseCaseImpl
import videousecase.GetVideoPlaylistCollectionUseCase
import videousecase.GetVideoPlaylistCollectionUseCaseImpl
import videousecase.GetVideoPlaylistUseCase
import videousecase.GetVideoPlaylistUseCaseImpl
import videousecase.GetVideoUseCase
import videousecase.GetVideoUseCaseImpl
import videousecase.SearchVideoUseCase
import videousecase.SearchVideoUseCaseImpl
import videousecase.SubmitVideoViewUseCase
import video2.SubmitVideoViewUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
class UseCaseModule2 {

    @Singleton
    @Provides
    fun provideGetWelviNexCollectionUseCase(
        repository: DiamondRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetWelviNexCollectionUseCase {
        return GetWelviNexCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetVideoCollectionUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetVideoCollectionUseCase {
        return GetVideoCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    @Singleton
    @Provides
    fun provideGetPointBalanceUseCase(
        repository: PointRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetPointBalanceUseCase {
        return GetPointBalanceUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetVideoDetailUseCase(
        getVideoUseCase: GetVideoUseCase,
        getVideoInfoUseCase: GetVideoInfoUseCase,
        getVideoBookmarkStatusUseCase: GetVideoBookmarkStatusUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetVideoDetailUseCase {
        return GetVideoDetailUseCaseImpl(getVideoUseCase, getVideoInfoUseCase, getVideoBookmarkStatusUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetVerseUseCase(
        repository: VerseRepository,
        dispatcher: CoroutineDispatcher,
    ): GetVerseUseCase {
        return GetVerseUseCaseImpl(repository, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetVideoHighlightUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): GetVideoHighlightUseCase {
        return GetVideoHighlightUseCaseImpl(repository, getAuthenticationSessionTokenUseCase)
    }

    /**
     * This binding is unscoped, so each injection site gets its own GetAdsUseCaseImpl.
     */
    @Provides
    fun provideGetAdsUseCase(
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
     * The parameter list above and the constructor both put the dispatcher first. Because the
     * binding is unscoped, each injection gets a new instance.
     */
    @Provides
    fun provideGetDistrictCollectionUseCase(
        dispatcher: CoroutineDispatcher,
        repository: RegionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetDistrictCollectionUseCase {
        return GetDistrictCollectionUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    @Singleton
    @Provides
    fun provideGetVideoPlaylistUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): GetVideoPlaylistUseCase {
        return GetVideoPlaylistUseCaseImpl(repository, getAuthenticationSessionTokenUseCase)
    }

    @Provides
    fun provideGetPelbeVexEligibleUseCase(
        repository: PelbeVexRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetPelbeVexEligibleUseCase {
        return GetPelbeVexEligibleUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetVideoUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetVideoUseCase {
        return GetVideoUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    @Provides
    fun provideGetPelbeVexUseCase(
        repository: PelbeVexRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetPelbeVexUseCase {
        return GetPelbeVexUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * This binding is unscoped. Each injection rebuilds the whole tree beneath it, including new
     * GetProfileUseCase and CreateProfileUseCase objects and new token and profile removal use
     * cases. Only the session token use case, reached through the profile use case, is shared with
     * the rest of the app.
     */
    @Provides
    fun provideLogInUseCase(
        authenticateLoginUseCase: AuthenticateLoginUseCase,
        getAuthSessionCodeUseCase: GetAuthSessionCodeUseCase,
        getAuthenticationTokenUseCase: GetAuthenticationTokenUseCase,
        getProfileUseCase: GetProfileUseCase,
        createProfileUseCase: CreateProfileUseCase,
        removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
        removeProfileUseCase: RemoveProfileUseCase,
        dispatcher: CoroutineDispatcher,
    ): LogInUseCase {
        return LogInUseCaseImpl(
            authenticateLoginUseCase, getAuthSessionCodeUseCase,
            getAuthenticationTokenUseCase, getProfileUseCase,
            createProfileUseCase, removeAuthenticationTokenUseCase,
            removeProfileUseCase, dispatcher,
        )
    }

    /**
     * This binding is unscoped. Every injection site gets a separate GameBoostAvailableStreamImpl
     * over the same GameRepository binding, so no stream object is shared between them.
     */
    @Provides
    fun provideGameBoostAvailableStream(
        gameRepository: GameRepository,
    ): GameBoostAvailableStream {
        return GameBoostAvailableStreamImpl(gameRepository)
    }

    @Provides
    fun provideGetProviderRegexUseCase(
        repository: ContentRepository,
        dispatcher: CoroutineDispatcher,
    ): GetProviderRegexUseCase {
        return GetProviderRegexUseCaseImpl(repository, dispatcher)
    }

    /**
     * This binding is unscoped. It is built from the same GameRepository binding as the stream
     * above, but as a separate object.
     */
    @Provides
    fun provideGameBoostAvailableUseCase(
        gameRepository: GameRepository,
    ): GameBoostAvailableUseCase {
        return GameBoostAvailableUseCaseImpl(gameRepository)
    }

    /**
     * This composes the visibility config reader and GetLabelUseCase, both unscoped and built anew
     * here. The constructor takes the dispatcher first.
     */
    @Provides
    fun provideGetPurchaseItemBonusNoteLabelUseCase(
        dispatcher: CoroutineDispatcher,
        getAppConfigPurchaseItemBonusNoteVisibilityUseCase: GetAppConfigPurchaseItemBonusNoteVisibilityUseCase,
        getLabelUseCase: GetLabelUseCase,
    ): GetPurchaseItemBonusNoteLabelUseCase {
        return GetPurchaseItemBonusNoteLabelUseCaseImpl(
            dispatcher, getAppConfigPurchaseItemBonusNoteVisibilityUseCase, getLabelUseCase,
        )
    }

    /**
     * The constructor order is repository, session token, then dispatcher.
     */
    @Provides
    fun provideGameTournamentCollectionUseCase(
        gameRepository: GameRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GameTournamentCollectionUseCase {
        return GameTournamentCollectionUseCaseImpl(gameRepository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideRedeemVoucherInquiryUseCase(
        repository: RedeemRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): RedeemVoucherInquiryUseCase {
        return RedeemVoucherInquiryUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    @Provides
    fun provideGetHomeMenuUseCase(
        repository: ContentRepository,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetHomeMenuUseCase {
        return GetHomeMenuUseCaseImpl(repository, getAppLanguageDiscoverUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideRedeemVoucherSettlementUseCase(
        repository: RedeemRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): RedeemVoucherSettlementUseCase {
        return RedeemVoucherSettlementUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    /**
     * The constructor takes the dispatcher first, then the repository and the language use case.
     */
    @Provides
    fun provideGetLabelUseCase(
        dispatcher: CoroutineDispatcher,
        repository: LabelRepository,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetLabelUseCase {
        return GetLabelUseCaseImpl(dispatcher, repository, getAppLanguageDiscoverUseCase)
    }

    @Singleton
    @Provides
    fun provideRedeemVoucherStatusUseCase(
        repository: RedeemRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): RedeemVoucherStatusUseCase {
        return RedeemVoucherStatusUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    @Provides
    fun provideGetAlvaNoDeviceBannerUseCase(
        alvaNoRepository: AlvaNoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getProductItemBulkCollectionUseCase: GetProductItemBulkCollectionUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetAlvaNoDeviceBannerUseCase {
        return GetAlvaNoDeviceBannerUseCaseImpl(
            alvaNoRepository, getAuthenticationSessionTokenUseCase, getProductItemBulkCollectionUseCase, dispatcher,
        )
    }

    @Singleton
    @Provides
    fun provideRedeemVoucherUseCase(
        repository: RedeemRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): RedeemVoucherUseCase {
        return RedeemVoucherUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    @Provides
    fun provideGetAlvaNoNormalBannerUseCase(
        alvaNoRepository: AlvaNoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getProductItemBulkCollectionUseCase: GetProductItemBulkCollectionUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetAlvaNoNormalBannerUseCase {
        return GetAlvaNoNormalBannerUseCaseImpl(
            alvaNoRepository, getAuthenticationSessionTokenUseCase, getProductItemBulkCollectionUseCase, dispatcher,
        )
    }

    @Singleton
    @Provides
    fun provideAuthenticationTokenRefreshingUseCase(
        authenticationRepository: AuthenticationRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        saveAuthenticationTokenUseCase: SaveAuthenticationTokenUseCase,
        removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
    ): AuthenticationTokenRefreshingUseCase {
        return AuthenticationTokenRefreshingUseCaseImpl(
            authenticationRepository, getAuthenticationSessionTokenUseCase,
            saveAuthenticationTokenUseCase, removeAuthenticationTokenUseCase,
        )
    }

    @Provides
    fun provideGetMSISDNUseCase(
        repository: AppConfigRepository,
        dispatcher: CoroutineDispatcher,
    ): GetMSISDNUseCase {
        return GetMSISDNUseCaseImpl(repository, dispatcher)
    }

    /**
     * This is wired like LogInUseCase, with AuthenticationRegisterEmailUseCase in place of
     * AuthenticateLoginUseCase. It takes no GetProfileUseCase and no dispatcher. It is unscoped,
     * so every collaborator is a fresh instance.
     */
    @Provides
    fun provideRegisterEmailUseCase(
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
        return GetPaymentCollectionUseCaseImpl(
            repository, getAuthenticationSessionTokenUseCase,
            getPaymentConfigNonTelcoSessionUseCase, getPaymentConfigTelcoSessionUseCase,
            getPaymentConfigOtherSessionUseCase, dispatcher,
        )
    }

    /**
     * This binding is unscoped. Each logout use case gets its own token and profile removal
     * instances, separate from those held by login, registration or token refreshing.
     */
    @Provides
    fun provideAuthenticationLogoutUseCase(
        removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
        removeProfileUseCase: RemoveProfileUseCase,
    ): AuthenticationLogoutUseCase {
        return AuthenticationLogoutUseCaseImpl(removeAuthenticationTokenUseCase, removeProfileUseCase)
    }

    @Singleton
    @Provides
    fun provideGetPaymentConfigCollectionUseCase(
        repository: PaymentRepository,
    ): GetPaymentConfigCollectionUseCase {
        return GetPaymentConfigCollectionUseCaseImpl(repository)
    }

    /**
     * This binding is unscoped. It is injected into login, registration, logout and token
     * refreshing, and each of them gets a separate instance.
     */
    @Provides
    fun provideRemoveAuthenticationTokenUseCase(
        authenticationRepository: AuthenticationRepository,
    ): RemoveAuthenticationTokenUseCase {
        return RemoveAuthenticationTokenUseCaseImpl(authenticationRepository)
    }

    @Singleton
    @Provides
    fun provideGetPaymentConfigNonTelcoSessionUseCase(
        repository: PaymentRepository,
    ): GetPaymentConfigNonTelcoSessionUseCase {
        return GetPaymentConfigNonTelcoSessionUseCaseImpl(repository)
    }

    @Provides
    fun provideRemoveProfileUseCase(
        profileRepository: ProfileRepository,
    ): RemoveProfileUseCase {
        return RemoveProfileUseCaseImpl(profileRepository)
    }

    @Singleton
    @Provides
    fun provideGetPaymentConfigOtherSessionUseCase(
        repository: PaymentRepository,
    ): GetPaymentConfigOtherSessionUseCase {
        return GetPaymentConfigOtherSessionUseCaseImpl(repository)
    }

    @Provides
    fun provideLoginPhoneNumberOtpResendingUseCase(
        authenticationRepository: AuthenticationRepository,
    ): LoginPhoneNumberOtpResendingUseCase {
        return LoginPhoneNumberOtpResendingUseCaseImpl(authenticationRepository)
    }

    @Singleton
    @Provides
    fun provideGetPaymentConfigTelcoSessionUseCase(
        repository: PaymentRepository,
    ): GetPaymentConfigTelcoSessionUseCase {
        return GetPaymentConfigTelcoSessionUseCaseImpl(repository)
    }

    /**
     * This binding is unscoped and built only from AppConfigRepository.
     */
    @Provides
    fun provideGetBooleanConfigValueUseCase(
        appConfigRepository: AppConfigRepository,
    ): GetBooleanConfigValueUseCase {
        return GetBooleanConfigValueUseCaseImpl(appConfigRepository)
    }

    @Provides
    fun providePlatformTournamentUseCase(
        repository: PlatformRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): PlatformTournamentUseCase {
        return PlatformTournamentUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * This binding is unscoped and built only from AppConfigRepository.
     */
    @Provides
    fun provideBooleanFlagSyncUseCase(
        appConfigRepository: AppConfigRepository,
    ): BooleanFlagSyncUseCase {
        return BooleanFlagSyncUseCaseImpl(appConfigRepository)
    }

    @Singleton
    @Provides
    fun provideAddVideoBookmarkUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): AddVideoBookmarkUseCase {
        return AddVideoBookmarkUseCaseImpl(repository, getAuthenticationSessionTokenUseCase)
    }

    @Provides
    fun provideGetBooleanConfigValueFromStringUseCase(
        appConfigRepository: AppConfigRepository,
    ): GetBooleanConfigValueFromStringUseCase {
        return GetBooleanConfigValueFromStringUseCaseImpl(appConfigRepository)
    }

    @Singleton
    @Provides
    fun provideDeleteVideoBookmarkUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): DeleteVideoBookmarkUseCase {
        return DeleteVideoBookmarkUseCaseImpl(repository, getAuthenticationSessionTokenUseCase)
    }

    /**
     * This binding is unscoped. Token refreshing and GetAuthenticationTokenUseCase each receive
     * their own instance.
     */
    @Provides
    fun provideSaveAuthenticationTokenUseCase(
        authenticationRepository: AuthenticationRepository,
    ): SaveAuthenticationTokenUseCase {
        return SaveAuthenticationTokenUseCaseImpl(authenticationRepository)
    }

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

    @Singleton
    @Provides
    fun provideSavePaymentConfigNonTelcoSessionUseCase(
        repository: PaymentRepository,
    ): SavePaymentConfigNonTelcoSessionUseCase {
        return SavePaymentConfigNonTelcoSessionUseCaseImpl(repository)
    }

    /**
     * This binding is unscoped. It holds the shared bulk collection use case and a fresh
     * GetProductPersonalizationUseCase per injection.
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
        return ProductDetailUseCaseImpl(
            repository, getAuthenticationSessionTokenUseCase,
            getAppLanguageDiscoverUseCase, getProductItemBulkCollectionUseCase,
            getProductPersonalizationUseCase, dispatcher,
        )
    }

    @Singleton
    @Provides
    fun provideSavePaymentConfigOtherSessionUseCase(
        repository: PaymentRepository,
    ): SavePaymentConfigOtherSessionUseCase {
        return SavePaymentConfigOtherSessionUseCaseImpl(repository)
    }

    @Singleton
    @Provides
    fun provideGetProductItemBulkCollectionUseCase(
        repository: ProductRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetProductItemBulkCollectionUseCase {
        return GetProductItemBulkCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideSavePaymentConfigTelcoSessionUseCase(
        repository: PaymentRepository,
    ): SavePaymentConfigTelcoSessionUseCase {
        return SavePaymentConfigTelcoSessionUseCaseImpl(repository)
    }

    /**
     * The constructor takes the dispatcher first, although this provider lists it last.
     */
    @Provides
    fun provideCheckRalmeToMemberEmailUseCase(
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): CheckRalmeToMemberEmailUseCase {
        return CheckRalmeToMemberEmailUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
        )
    }

    @Singleton
    @Provides
    fun provideGetProductItemCollectionUseCase(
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

    @Provides
    fun provideSaveProfileUseCase(
        profileRepository: ProfileRepository,
    ): SaveProfileUseCase {
        return SaveProfileUseCaseImpl(profileRepository)
    }

    @Provides
    fun provideAuthenticateLoginUseCase(
        repository: AuthenticationRepository,
        dispatcher: CoroutineDispatcher,
    ): AuthenticateLoginUseCase {
        return AuthenticateLoginUseCaseImpl(repository, dispatcher)
    }

    /**
     * Unlike most tournament providers, this constructor takes the dispatcher last.
     */
    @Provides
    fun provideGetTournamentProductUseCase(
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

    @Provides
    fun provideAuthSendOTPPhoneNumberUseCase(
        authenticationRepository: AuthenticationRepository,
    ): AuthSendOTPPhoneNumberUseCase {
        return AuthSendOTPPhoneNumberUseCaseImpl(authenticationRepository)
    }

    @Provides
    fun provideAuthenticationRegisterEmailUseCase(
        authenticationRepository: AuthenticationRepository,
    ): AuthenticationRegisterEmailUseCase {
        return AuthenticationRegisterEmailUseCaseImpl(authenticationRepository)
    }

    @Provides
    fun provideGetProductPersonalizationUseCase(
        repository: ProductRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetProductPersonalizationUseCase {
        return GetProductPersonalizationUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Provides
    fun provideAuthSendOTPEmailUseCase(authenticationRepository: AuthenticationRepository): AuthSendOTPEmailUseCase {
        return AuthSendOTPEmailUseCaseImpl(authenticationRepository)
    }

    @Provides
    fun provideCheckProfileAvailabilityUseCase(
        profileRepository: ProfileRepository,
    ): CheckProfileAvailabilityUseCase {
        return CheckProfileAvailabilityUseCaseImpl(profileRepository)
    }

    @Singleton
    @Provides
    fun provideServerListUseCase(
        repository: ServerListRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): ServerListUseCase {
        return ServerListUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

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
     * This composes GetProfileUseCase with CheckProfileUsernameTournamentUseCase, and both are
     * rebuilt per injection. The dispatcher goes first.
     */
    @Provides
    fun provideCheckProfileTournamentUseCase(
        dispatcher: CoroutineDispatcher,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        getProfileUseCase: GetProfileUseCase,
        checkProfileUsernameTournamentUseCase: CheckProfileUsernameTournamentUseCase,
    ): CheckProfileTournamentUseCase {
        return CheckProfileTournamentUseCaseImpl(
            dispatcher, getAuthenticationSessionTokenUseCase,
            getAppLanguageDiscoverUseCase, getProfileUseCase,
            checkProfileUsernameTournamentUseCase,
        )
    }

    /**
     * The constructor takes the dispatcher first, although this provider lists it last.
     */
    @Provides
    fun provideGetProductCollectionUseCase(
        repository: ProductRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetProductCollectionUseCase {
        return GetProductCollectionUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    @Provides
    fun provideAnalyticSubmitUseCase(
        repository: AnalyticRepository,
        dispatcher: CoroutineDispatcher,
    ): AnalyticSubmitUseCase {
        return AnalyticSubmitUseCaseImpl(repository, dispatcher)
    }

    /**
     * The constructor takes the dispatcher first, then the profile repository.
     */
    @Provides
    fun provideCheckProfileUsernameTournamentUseCase(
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

    @Provides
    fun provideGetProfileCiamUseCase(
        profileRepository: ProfileRepository,
        dispatcher: CoroutineDispatcher,
    ): GetProfileCiamUseCase {
        return GetProfileCiamUseCaseImpl(profileRepository, dispatcher)
    }

    @Provides
    fun provideSaveErrorLogUseCase(
        repository: ErrorLogRepository,
    ): SaveErrorLogUseCase {
        return SaveErrorLogUseCaseImpl(repository)
    }

    /**
     * The constructor takes the dispatcher first, matching the other tournament check providers.
     */
    @Provides
    fun provideCheckTournamentPaymentEmailValidUserUseCase(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): CheckTournamentPaymentEmailValidUserUseCase {
        return CheckTournamentPaymentEmailValidUserUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    @Singleton
    @Provides
    fun provideGetProfileDataUseCase(
        profileRepository: ProfileRepository,
    ): GetProfileDataUseCase {
        return GetProfileDataUseCaseImpl(profileRepository)
    }

    @Provides
    fun provideSubmitTournamentInvoiceUseCase(
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTournamentInvoiceUseCase {
        return SubmitTournamentInvoiceUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Provides
    fun provideCheckTournamentTeamNameUseCase(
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
     * This binding is unscoped. Every injection builds a new GetProfileCiamUseCase and
     * SaveProfileUseCase. It is consumed by login, the tournament profile check and the
     * purchase-bonus MSISDN lookup, each with a separate instance.
     */
    @Provides
    fun provideGetProfileUseCase(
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

    @Provides
    fun provideSubmitPurchaseBonusUseCase(
        dispatcher: CoroutineDispatcher,
        getPelbeVexEligibleUseCase: GetPelbeVexEligibleUseCase,
        repository: PelbeVexRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): SubmitPurchaseBonusUseCase {
        return SubmitPurchaseBonusUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase,
        )
    }

    /**
     * This takes the same collaborators as GetProfileUseCase except the session token use case.
     * The constructor order is repository, CIAM reader, saver, then dispatcher.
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
     * This wraps GetPurchaseBonusMSISDNUseCase. Because that binding is unscoped, each check use
     * case carries its own lookup chain.
     */
    @Provides
    fun provideCheckPurchaseBonusMSISDNUseCase(
        dispatcher: CoroutineDispatcher,
        getPurchaseBonusMSISDNUseCase: GetPurchaseBonusMSISDNUseCase,
    ): CheckPurchaseBonusMSISDNUseCase {
        return CheckPurchaseBonusMSISDNUseCaseImpl(dispatcher, getPurchaseBonusMSISDNUseCase)
    }

    @Provides
    fun provideSubmitTournamentCreateUseCase(
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTournamentCreateUseCase {
        return SubmitTournamentCreateUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Provides
    fun provideEditRalmeToUseCase(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): EditRalmeToUseCase {
        return EditRalmeToUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
        )
    }

    /**
     * This gathers the session token, provider regex, profile and MSISDN use cases. All are
     * unscoped except the session token, which is shared.
     */
    @Provides
    fun provideGetPurchaseBonusMSISDNUseCase(
        dispatcher: CoroutineDispatcher,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getProfileUseCase: GetProfileUseCase,
        getProviderRegexUseCase: GetProviderRegexUseCase,
        getMSISDNUseCase: GetMSISDNUseCase,
    ): GetPurchaseBonusMSISDNUseCase {
        // Arguments follow the constructor, which takes getProviderRegexUseCase before
        // getProfileUseCase. That is the reverse of the parameter list above.
        return GetPurchaseBonusMSISDNUseCaseImpl(dispatcher, getAuthenticationSessionTokenUseCase, getProviderRegexUseCase, getProfileUseCase, getMSISDNUseCase)
    }

    @Provides
    fun provideSubmitTournamentEditStepOneUseCase(
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTournamentEditStepOneUseCase {
        return SubmitTournamentEditStepOneUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetTransactionDetailUseCase(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionDetailUseCase {
        return GetTransactionDetailUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    @Provides
    fun provideCreatePurchaseBonusInquiryUseCase(
        dispatcher: CoroutineDispatcher,
        repository: PelbeVexRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): CreatePurchaseBonusInquiryUseCase {
        // The constructor takes the dispatcher first, then the repository and session token.
        return CreatePurchaseBonusInquiryUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase,
        )
    }

    @Provides
    fun provideSubmitTournamentEditStepTwoUseCase(
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTournamentEditStepTwoUseCase {
        return SubmitTournamentEditStepTwoUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Provides
    fun provideAppConfigBulkPelbeVexInstalledUseCase(appConfigRepository: AppConfigRepository): AppConfigBulkPelbeVexInstalledUseCase {
        return AppConfigBulkPelbeVexInstalledUseCaseImpl(appConfigRepository)
    }

    @Provides
    fun provideGetRegionCollectionUseCase(
        repository: RegionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetRegionCollectionUseCase {
        return GetRegionCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Provides
    fun provideSubmitRalmeToUseCase(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): SubmitRalmeToUseCase {
        return SubmitRalmeToUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
        )
    }

    @Provides
    fun provideAppConfigOfferUseCase(appConfigRepository: AppConfigRepository): AppConfigOfferUseCase {
        return AppConfigOfferUseCaseImpl(appConfigRepository)
    }

    @Provides
    fun provideSocialMediaAuthCallbackFetchingUseCase(
        repository: AuthenticationRepository,
    ): SocialMediaAuthCallbackFetchingUseCase {
        return SocialMediaAuthCallbackFetchingUseCaseImpl(repository)
    }

    @Singleton
    @Provides
    fun provideSubmitTransactionInquiryUseCase(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTransactionInquiryUseCase {
        return SubmitTransactionInquiryUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Provides
    fun provideAppConfigRedeemExtraExistInstanceUseCase(
        appConfigRepository: AppConfigRepository,
    ): AppConfigRedeemExtraExistInstanceUseCase {
        return AppConfigRedeemExtraExistInstanceUseCaseImpl(appConfigRepository)
    }

    @Named("get_tournament_create_payment_collection_use_case")
    @Provides
    fun provideGetTournamentCreatePaymentCollectionUseCase(
        dispatcher: CoroutineDispatcher,
        repository: PaymentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): GetPaymentCollectionUseCase {
        return GetTournamentCreatePaymentCollectionUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase)
    }

    @Provides
    fun provideSubmitTransactionSettlementUseCase(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTransactionSettlementUseCase {
        return SubmitTransactionSettlementUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * This binding is unscoped. Its GetAppLanguageDiscoverUseCase is a new instance per injection.
     */
    @Provides
    fun provideGetAppConfigMaintenanceUseCase(
        appConfigRepository: AppConfigRepository,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetAppConfigMaintenanceUseCase {
        return GetAppConfigMaintenanceUseCaseImpl(appConfigRepository, getAppLanguageDiscoverUseCase)
    }

    /**
     * This binding is unscoped. GetTournamentTeamUseCase gets its own instance of it each time it
     * is built.
     */
    @Provides
    fun provideGetTournamentDetailJoinedUseCase(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetTournamentDetailJoinedUseCase {
        return GetTournamentDetailJoinedUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    @Singleton
    @Provides
    fun provideSubmitTransactionUseCase(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): SubmitTransactionUseCase {
        return SubmitTransactionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetAppConfigPaymentUseCase(
        appConfigRepository: AppConfigRepository,
        getPaymentConfigCollectionUseCase: GetPaymentConfigCollectionUseCase,
        savePaymentConfigNonTelcoSessionUseCase: SavePaymentConfigNonTelcoSessionUseCase,
        savePaymentConfigTelcoSessionUseCase: SavePaymentConfigTelcoSessionUseCase,
        savePaymentConfigOtherSessionUseCase: SavePaymentConfigOtherSessionUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetAppConfigPaymentUseCase {
        return GetAppConfigPaymentUseCaseImpl(
            appConfigRepository, getPaymentConfigCollectionUseCase,
            savePaymentConfigNonTelcoSessionUseCase, savePaymentConfigTelcoSessionUseCase,
            savePaymentConfigOtherSessionUseCase, dispatcher,
        )
    }

    @Provides
    fun provideGetTournamentDetailUseCase(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetTournamentDetailUseCase {
        return GetTournamentDetailUseCaseImpl(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    @Singleton
    @Provides
    fun provideGetVideoPlaylistCollectionUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetVideoPlaylistCollectionUseCase {
        return GetVideoPlaylistCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    /**
     * The constructor takes the dispatcher first, then the repository.
     */
    @Provides
    fun provideGetAppConfigPurchaseItemBonusNoteVisibilityUseCase(
        dispatcher: CoroutineDispatcher,
        repository: AppConfigRepository,
    ): GetAppConfigPurchaseItemBonusNoteVisibilityUseCase {
        return GetAppConfigPurchaseItemBonusNoteVisibilityUseCaseImpl(dispatcher, repository)
    }

    /**
     * This binding is unscoped. GetTournamentTeamUseCase gets its own instance of it each time it
     * is built.
     */
    @Provides
    fun provideGetTournamentTeamMemberCredentialJoinedUseCase(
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

    @Singleton
    @Provides
    fun provideSearchVideoUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): SearchVideoUseCase {
        return SearchVideoUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    @Provides
    fun provideGetAppLanguageDiscoverUseCase(getAppLanguageUseCase: GetAppLanguageUseCase): GetAppLanguageDiscoverUseCase {
        return GetAppLanguageDiscoverUseCaseImpl(getAppLanguageUseCase)
    }

    /**
     * This composes the joined-detail and member-credential use cases. Both are unscoped, so each
     * team use case gets its own pair. The constructor takes the dispatcher first and the two
     * composed use cases last.
     */
    @Provides
    fun provideGetTournamentTeamUseCase(
        dispatcher: CoroutineDispatcher,
        repository: TournamentRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        getTournamentDetailJoinedUseCase: GetTournamentDetailJoinedUseCase,
        getTournamentTeamMemberCredentialJoinedUseCase: GetTournamentTeamMemberCredentialJoinedUseCase,
    ): GetTournamentTeamUseCase {
        return GetTournamentTeamUseCaseImpl(
            dispatcher, repository,
            getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase,
            getTournamentDetailJoinedUseCase, getTournamentTeamMemberCredentialJoinedUseCase,
        )
    }

    @Singleton
    @Provides
    fun provideSubmitVideoViewUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        getVideoInfoUseCase: GetVideoInfoUseCase,
    ): SubmitVideoViewUseCase {
        return SubmitVideoViewUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, getVideoInfoUseCase)
    }

    /**
     * This binding is unscoped. It is rebuilt each time GetAppLanguageDiscoverUseCase is provided,
     * because that provider requests it.
     */
    @Provides
    fun provideGetAppLanguageUseCase(appConfigRepository: AppConfigRepository): GetAppLanguageUseCase {
        return GetAppLanguageUseCaseImpl(appConfigRepository)
    }

    @Provides
    fun provideGetTransactionHistoryCollectionUseCase(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionHistoryCollectionUseCase {
        return GetTransactionHistoryCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Provides
    fun provideVerifyOtpUseCase(authenticationRepository: AuthenticationRepository): VerifyOtpUseCase {
        return VerifyOtpUseCaseImpl(authenticationRepository)
    }

    @Provides
    fun provideGetAuthSessionCodeUseCase(
        authenticationRepository: AuthenticationRepository,
        dispatcher: CoroutineDispatcher,
    ): GetAuthSessionCodeUseCase {
        return GetAuthSessionCodeUseCaseImpl(authenticationRepository, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetTransactionHistoryDetailUseCase(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionHistoryDetailUseCase {
        return GetTransactionHistoryDetailUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher)
    }

    /**
     * This is the single shared token reader, injected into nearly every provider in this module,
     * and all of them receive this same instance. It depends only on AuthenticationRepository. If
     * it ever depended on any use case built here that itself takes the session token, Dagger
     * would report a cycle.
     */
    @Singleton
    @Provides
    fun provideGetAuthenticationSessionTokenUseCase(
        authenticationRepository: AuthenticationRepository,
    ): GetAuthenticationSessionTokenUseCase {
        return GetAuthenticationSessionTokenUseCaseImpl(authenticationRepository)
    }

    @Singleton
    @Provides
    fun provideGetTransactionHistorySearchUseCase(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionHistorySearchUseCase {
        return GetTransactionHistorySearchUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * This binding is unscoped. Each instance carries its own SaveAuthenticationTokenUseCase,
     * built from the same AuthenticationRepository binding.
     */
    @Provides
    fun provideGetAuthenticationTokenUseCase(
        authenticationRepository: AuthenticationRepository,
        saveAuthenticationTokenUseCase: SaveAuthenticationTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetAuthenticationTokenUseCase {
        return GetAuthenticationTokenUseCaseImpl(authenticationRepository, saveAuthenticationTokenUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetTransactionOtpUseCase(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionOtpUseCase {
        return GetTransactionOtpUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Provides
    fun provideGetContentBoosterFooterUseCase(
        contentRepository: ContentRepository,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetContentBoosterFooterUseCase {
        return GetContentBoosterFooterUseCaseImpl(contentRepository, getAppLanguageDiscoverUseCase)
    }

    @Singleton
    @Provides
    fun provideGetTransactionReceiptUseCase(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
    ): GetTransactionReceiptUseCase {
        return GetTransactionReceiptUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase)
    }

    @Provides
    fun provideGetContentInformationUseCase(
        repository: ContentRepository,
        getAppLanguageDiscoverUseCase: GetAppLanguageDiscoverUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetContentInformationUseCase {
        return GetContentInformationUseCaseImpl(repository, getAppLanguageDiscoverUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetTransactionStatusUseCase(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionStatusUseCase {
        return GetTransactionStatusUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Provides
    fun provideGetCountryCollectionUseCase(
        repository: CountryRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetCountryCollectionUseCase {
        return GetCountryCollectionUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetTransactionStatusFlowUseCase(
        repository: TransactionRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetTransactionStatusFlowUseCase {
        return GetTransactionStatusFlowUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, dispatcher)
    }

    /**
     * This pulls in GetAppConfigMaintenanceUseCase, which is unscoped and itself takes a fresh
     * GetAppLanguageDiscoverUseCase. Each balance use case therefore gets its own maintenance and
     * language objects.
     */
    @Provides
    fun provideGetDiamondBalanceUseCase(
        repository: DiamondRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
        getAppConfigMaintenanceUseCase: GetAppConfigMaintenanceUseCase,
        dispatcher: CoroutineDispatcher,
    ): GetDiamondBalanceUseCase {
        return GetDiamondBalanceUseCaseImpl(repository, getAuthenticationSessionTokenUseCase, getAppConfigMaintenanceUseCase, dispatcher)
    }

    @Singleton
    @Provides
    fun provideGetVideoBookmarkStatusUseCase(
        repository: VideoRepository,
        getAuthenticationSessionTokenUseCase: GetAuthenticationSessionTokenUseCase,
    ): GetVideoBookmarkStatusUseCase {
        return GetVideoBookmarkStatusUseCaseImpl(repository, getAuthenticationSessionTokenUseCase)
    }
}
