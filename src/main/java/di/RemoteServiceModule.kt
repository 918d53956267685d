/*
 * Builds the app's remote data sources and repositories by passing each constructor the remote
 * service interfaces it needs and returning the result as its interface type. Each method only
 * calls a constructor, so the caller or DI container must supply every service parameter. Several
 * services are shared across outputs: OtherRemoteService feeds four of them, and
 * TournamentV1RemoteService and ProductV1RemoteService three each. Method names do not always
 * match what they return, so look up a binding by its return type rather than its name. Most
 * methods carry @Singleton; the rest carry no scope annotation.
 */
package di

import profile2.ProfileRemoteDataSource
import profile2.ProfileRemoteDataSourceImpl
import ads.AdsRepository
import ads.AdsRepositoryImpl
import analytic.AnalyticRemoteDataSource
import analytic.AnalyticRemoteDataSourceImpl
import analytics.EventTracker
import appconfig.AppConfigRemoteDataSourceImpl
import appconfig.AppConfigRemoteSource
import app.remote.auth.AuthApi2
import app.remote.auth.AuthenticationRemoteDataSourceImpl
import app.bonus.source.BonusRemoteDataSource
import app.bonus.source.BonusRemoteDataSourceImpl
import app.content.remote.ContentRemoteDataSource
import app.content.remote.ContentRemoteDataSourceImpl
import country.CountryRemoteDataSource
import country.CountryRemoteDataSourceImpl
import lorletec.datasource.DgDiamondRemoteDataSource
import lorletec.datasource.DgDiamondRemoteDataSourceImpl
import app.remote.games.GameRemoteDataSource
import app.remote.games.GameRemoteDataSourceImpl
import id.co.obrolia.data.data_source.remote.authentication.AuthenticationRemoteService
import id.co.obrolia.data.data_source.remote.game.GameRemoteService
import id.co.obrolia.data.service.discover.DiscoverRemoteService
import id.co.obrolia.data.service.loyalty.LoyaltyRemoteService
import id.co.obrolia.data.service.product.ProductV1RemoteService
import id.co.obrolia.data.service.product.ProductV2RemoteService
import id.co.obrolia.data.service.product.ProductV3RemoteService
import id.co.obrolia.data.service.profile.ProfileRemoteService
import id.co.obrolia.data.service.redeem_voucher.v2.RedeemVoucherV2RemoteService
import id.co.obrolia.data.service.remote.ads.AdsRemoteService
import id.co.obrolia.data.service.remote.extra_bonus.ExtraBonusRemoteService
import id.co.obrolia.data.service.remote.limited_offer.LimitedOfferRemoteService
import id.co.obrolia.data.service.remote.limited_offer.LimitedOfferV2RemoteService
import id.co.obrolia.data.service.remote.other.OtherRemoteService
import id.co.obrolia.data.service.remote.platform.PlatformTournamentRemoteService
import id.co.obrolia.data.service.remote.tournament.TournamentV1RemoteService
import id.co.obrolia.data.service.remote.tournament.TournamentV2RemoteService
import id.co.obrolia.data.service.remote.tournament.TournamentV3RemoteService
import id.co.obrolia.data.service.remote.transaction.TransactionRemoteService
import id.co.obrolia.data.service.remote.transaction.TransactionV2RemoteService
import id.co.obrolia.data.service.remote.transaction.TransactionV3RemoteService
import id.co.obrolia.data.service.remote.transaction.history.TransactionHistoryRemoteService
import id.co.obrolia.data.service.remote.transaction.inquiry.TransactionInquiryRemoteService
import id.co.obrolia.data.service.remote.transaction.settlment.TransactionSettlementRemoteService
import id.co.obrolia.data.service.video.VideoV1RemoteService
import id.co.obrolia.data.service.video.VideoV2RemoteService
import label.remote.LabelRemoteDataSource
import label.remote.LabelRemoteDataSourceImpl
import app.data.alvano.LimitedOfferDataSource
import app.data.alvano.LimitedOfferDataSourceImpl
import app.loyalty.DgPointDataSource
import app.loyalty.DgPointRemoteDataSourceImpl
import app.home3.HomeMenuRepository
import app.home3.HomeMenuRepositoryImpl
import app.altatro.remote.DgVerseRemoteDataSource as OtherRemoteDataSource
import app.altatro.remote.DgVerseRemoteDataSourceImpl as OtherRemoteDataSourceImpl
import payment.PaymentCollectionDataSource
import payment.PaymentCollectionDataSourceImpl
import app.datasource.platform.PlatformRemoteDataSource
import app.datasource.platform.PlatformRemoteDataSourceImpl
import remote.product.ProductApi
import remote.product.ProductRemoteDataSourceImpl
import receipt.ReceiptService
import app.region.remote.RegionRemoteDataSource
import app.region.remote.RegionRemoteDataSourceImpl
import app.report2.CrashReporter
import app.report2.DelegatingErrorReporter
import app.report2.ErrorReporter
import app.serverlist2.ServerListDataSource
import app.serverlist2.ServerListDataSourceImpl
import app.tournament2.TournamentApi
import app.tournament2.TournamentRemoteDataSourceImpl
import app.transaction4.TransactionApi
import app.transaction4.TransactionRemoteDataSourceImpl
import an.VideoRemoteDataSource
import an.VideoRemoteDataSourceImpl
import vm.RedeemVoucherDataSource
import vm.RedeemVoucherDataSourceImpl

import javax.inject.Named
import javax.inject.Singleton

class RemoteServiceModule {

    /**
     * Builds the ads repository over AdsRemoteService alone.
     */
    @Singleton
    fun provideAdsRepository(adsService: AdsRemoteService): AdsRepository {
        return AdsRepositoryImpl(adsService)
    }

    @Singleton
    fun provideAnalyticsRepository(
        @Named("firebase_analytic") firebase: EventTracker,
        @Named("huawei_analytic") huawei: EventTracker
    ): AnalyticRemoteDataSource {
        return AnalyticRemoteDataSourceImpl(firebase, huawei)
    }

    fun provideOtherRepository(
        otherRemoteService: OtherRemoteService,
    ): AppConfigRemoteSource {
        return AppConfigRemoteDataSourceImpl(otherRemoteService)
    }

    /**
     * Returns AuthApi2 built from the authentication service and then the profile service, in that
     * constructor order.
     */
    fun provideAuthenticationRepository(
        authenticationRemoteService: AuthenticationRemoteService,
        profileRemoteService: ProfileRemoteService,
    ): AuthApi2 {
        return AuthenticationRemoteDataSourceImpl(authenticationRemoteService, profileRemoteService)
    }

    /**
     * Returns ContentRemoteDataSource over OtherRemoteService, with no scope annotation.
     */
    fun provideHomeRepository(otherRemoteService: OtherRemoteService): ContentRemoteDataSource {
        return ContentRemoteDataSourceImpl(otherRemoteService)
    }

    /**
     * Returns CountryRemoteDataSource built from TournamentV1RemoteService. The same service also
     * feeds the region source and the tournament source further down.
     */
    @Singleton
    fun provideTournamentRepository(
        tournamentV1RemoteService: TournamentV1RemoteService,
    ): CountryRemoteDataSource {
        return CountryRemoteDataSourceImpl(tournamentV1RemoteService)
    }

    /**
     * Returns the DgDiamond source built from the V2 transaction service and the history service.
     * The V1, V3, inquiry and settlement transaction services are not passed to it.
     */
    @Singleton
    fun provideTransactionHistoryRepository(
        transactionRemoteService: TransactionV2RemoteService,
        transactionHistoryRemoteService: TransactionHistoryRemoteService
    ): DgDiamondRemoteDataSource {
        return DgDiamondRemoteDataSourceImpl(
            transactionRemoteService,
            transactionHistoryRemoteService
        )
    }

    /**
     * Returns DgPointDataSource over LoyaltyRemoteService only.
     */
    @Singleton
    fun provideLoyaltyRepository(
        loyaltyRemoteService: LoyaltyRemoteService,
    ): DgPointDataSource {
        return DgPointRemoteDataSourceImpl(loyaltyRemoteService)
    }

    /**
     * OtherRemoteDataSource and OtherRemoteDataSourceImpl are import aliases of
     * DgVerseRemoteDataSource and DgVerseRemoteDataSourceImpl. This method therefore binds the
     * DgVerse types, built over OtherRemoteService.
     */
    @Singleton
    fun provideLoyaltyDataSource(
        otherRemoteService: OtherRemoteService,
    ): OtherRemoteDataSource {
        return OtherRemoteDataSourceImpl(otherRemoteService)
    }

    /**
     * Wraps the CrashReporter in DelegatingErrorReporter and exposes it as ErrorReporter; it has
     * no scope annotation.
     */
    fun provideErrorRepository(
        errorRemoteService: CrashReporter,
    ): ErrorReporter {
        return DelegatingErrorReporter(errorRemoteService)
    }

    /**
     * Returns the bonus source over ExtraBonusRemoteService.
     */
    @Singleton
    fun provideExtraBonusRepository(
        extraBonusRemoteService: ExtraBonusRemoteService,
    ): BonusRemoteDataSource {
        return BonusRemoteDataSourceImpl(extraBonusRemoteService)
    }

    /**
     * The game source gets both the game service and PlatformTournamentRemoteService, which is
     * also the only input of the platform source below.
     */
    fun provideGameRepository(
        gameRemoteService: GameRemoteService,
        platformTournamentRemoteService: PlatformTournamentRemoteService,
    ): GameRemoteDataSource {
        return GameRemoteDataSourceImpl(gameRemoteService, platformTournamentRemoteService)
    }

    /**
     * Takes no inputs: HomeMenuRepositoryImpl is built with an empty constructor and returned as
     * HomeMenuRepository.
     */
    @Singleton
    fun provideLocalStorage(): HomeMenuRepository {
        return HomeMenuRepositoryImpl()
    }

    /**
     * Returns LabelRemoteDataSource over OtherRemoteService.
     */
    @Singleton
    fun provideNotificationRepository(
        otherRemoteService: OtherRemoteService,
    ): LabelRemoteDataSource {
        return LabelRemoteDataSourceImpl(otherRemoteService)
    }

    /**
     * Passes the V1 limited-offer service first and the V2 one second.
     */
    @Singleton
    fun provideLimitedOfferRepository(
        limitedOfferRemoteService: LimitedOfferRemoteService,
        limitedOfferV2RemoteService: LimitedOfferV2RemoteService,
    ): LimitedOfferDataSource {
        return LimitedOfferDataSourceImpl(limitedOfferRemoteService, limitedOfferV2RemoteService)
    }

    /**
     * Returns PaymentCollectionDataSource over ProductV1RemoteService only.
     */
    @Singleton
    fun provideProductRepository(
        productV1RemoteService: ProductV1RemoteService,
    ): PaymentCollectionDataSource {
        return PaymentCollectionDataSourceImpl(productV1RemoteService)
    }

    @Singleton
    fun providePlatformTournamentRepository(
        platformTournamentRemoteService: PlatformTournamentRemoteService,
    ): PlatformRemoteDataSource {
        return PlatformRemoteDataSourceImpl(platformTournamentRemoteService)
    }

    /**
     * Arguments go positionally in the order V2, V1, V3, which must match the constructor's
     * parameter order rather than version order.
     */
    @Singleton
    fun provideProductV2Repository(
        productV2RemoteService: ProductV2RemoteService,
        productV1RemoteService: ProductV1RemoteService,
        productV3RemoteService: ProductV3RemoteService
    ): ProductApi {
        return ProductRemoteDataSourceImpl(
            productV2RemoteService,
            productV1RemoteService,
            productV3RemoteService
        )
    }

    /**
     * Returns ServerListDataSource built from TransactionInquiryRemoteService alone.
     */
    @Singleton
    fun provideTransactionInquiryRepository(
        transactionInquiryRemoteService: TransactionInquiryRemoteService,
    ): ServerListDataSource {
        return ServerListDataSourceImpl(transactionInquiryRemoteService)
    }

    /**
     * Returns ProfileRemoteDataSource from the profile, authentication and V2 tournament services,
     * in that order, with no scope annotation.
     */
    fun provideUserRepository(
        profileRemoteService: ProfileRemoteService,
        authenticationRemoteService: AuthenticationRemoteService,
        tournamentV2RemoteService: TournamentV2RemoteService,
    ): ProfileRemoteDataSource {
        return ProfileRemoteDataSourceImpl(
            profileRemoteService,
            authenticationRemoteService,
            tournamentV2RemoteService
        )
    }

    /**
     * The voucher source gets the V1 transaction, V2 redeem-voucher and settlement services, in
     * that order.
     */
    @Singleton
    fun provideVoucherRepository(
        transactionRemoteService: TransactionRemoteService,
        redeemVoucherV2RemoteService: RedeemVoucherV2RemoteService,
        transactionSettlementRemoteService: TransactionSettlementRemoteService,
    ): RedeemVoucherDataSource {
        return RedeemVoucherDataSourceImpl(
            transactionRemoteService,
            redeemVoucherV2RemoteService,
            transactionSettlementRemoteService
        )
    }

    /**
     * Returns RegionRemoteDataSource over TournamentV1RemoteService.
     */
    @Singleton
    fun provideWalletRepository(
        tournamentV1RemoteService: TournamentV1RemoteService,
    ): RegionRemoteDataSource {
        return RegionRemoteDataSourceImpl(tournamentV1RemoteService)
    }

    @Singleton
    fun provideTournamentV3Repository(
        tournamentV3RemoteService: TournamentV3RemoteService,
        tournamentV2RemoteService: TournamentV2RemoteService,
        tournamentV1RemoteService: TournamentV1RemoteService,
        productV1RemoteService: ProductV1RemoteService,
    ): TournamentApi {
        // The parameters arrive as V3, V2, V1 and then product, but this call passes them as V1,
        // V2, V3 and then product. Keep the argument order tied to the constructor, not to the
        // parameter list.
        return TournamentRemoteDataSourceImpl(
            tournamentV1RemoteService,
            tournamentV2RemoteService,
            tournamentV3RemoteService,
            productV1RemoteService
        )
    }

    /**
     * Gathers all seven transaction-related services, ReceiptService included, into one
     * TransactionApi. The argument order V1, V2, V3, history, inquiry, settlement, receipt matches
     * the parameter list.
     */
    @Singleton
    fun provideTransactionRepository(
        transactionServiceV1: TransactionRemoteService,
        transactionServiceV2: TransactionV2RemoteService,
        transactionServiceV3: TransactionV3RemoteService,
        transactionHistoryRemoteService: TransactionHistoryRemoteService,
        transactionInquiryRemoteService: TransactionInquiryRemoteService,
        transactionSettlementRemoteService: TransactionSettlementRemoteService,
        transactionReceiptService: ReceiptService

    ): TransactionApi {
        return TransactionRemoteDataSourceImpl(
            transactionServiceV1,
            transactionServiceV2,
            transactionServiceV3,
            transactionHistoryRemoteService,
            transactionInquiryRemoteService,
            transactionSettlementRemoteService,
            transactionReceiptService
        )
    }

    @Singleton
    fun provideVideoRepository(
        videoRemoteService: DiscoverRemoteService,
        videoV2RemoteService: VideoV2RemoteService,
        videoV1RemoteService: VideoV1RemoteService,
    ): VideoRemoteDataSource {
        // DiscoverRemoteService is passed as the first video service, followed by the V2 service
        // and then the V1 service.
        return VideoRemoteDataSourceImpl(
            videoRemoteService,
            videoV2RemoteService,
            videoV1RemoteService
        )
    }
}
