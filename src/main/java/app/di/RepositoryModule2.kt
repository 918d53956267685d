package app.di

import ads.ZalleDexProvider
import ads.AdsRepository
import ads.repository.AdsRepositoryImpl
import an.VideoRemoteDataSource
import analytic.AnalyticRemoteDataSource
import analytic.repository.AnalyticSubmitRepository
import app.alvano.LimitedOfferBannerRepository
import app.analytic.AnalyticRepositoryImpl
import app.auth.data.AuthenticationRepository
import app.bonus.source.BonusRemoteDataSource
import app.config2.AppConfigRepository
import app.config3.AppConfigRepository as AppConfigLocalDataSource
import app.content.remote.ContentRemoteDataSource
import content.ContentRepository
import app.country.CountryRepositoryImpl
import app.data.alvano.LimitedOfferDataSource
import app.datasource.platform.PlatformRemoteDataSource
import app.home3.HomeMenuRepository
import app.lorletec.DgDiamondRepository
import app.loyalty.DgPointDataSource as PointDataSource
import app.payment.repository.PaymentRepository
import app.pelbevex.ExtraBonusFetcher
import app.platform.repository.PlatformTournamentRepositoryImpl
import app.product.data.TransactionRepository
import app.product.repository.ProductRepository
import app.profile.TournamentRepository
import app.profile.repository.ProfileRepository
import app.profile.repository2.ProfileRepositoryImpl
import app.region.RegionRepository
import app.region.remote.RegionRemoteDataSource
import app.remote.auth.AuthApi2
import app.remote.games.GameRemoteDataSource
import app.report2.ErrorReporter
import app.repository.config.AppConfigRepositoryImpl
import app.repository.game.GameRepositoryImpl
import app.repository.loyalty.DgPointRepositoryImpl
import app.serverlist.ServerListRepositoryImpl
import app.serverlist2.ServerListDataSource
import app.session.RedeemVoucherRepository
import app.tournament2.TournamentApi
import app.transaction.TransactionRepositoryImpl
import app.transaction4.TransactionApi
import app.altatro.DgVerseRepository
import app.altatro.DgVerseRepositoryImpl
import app.altatro.remote.DgVerseRemoteDataSource
import appconfig.AppConfigRemoteSource
import authentication.AuthenticationRepositoryImpl
import authtoken.AuthTokenStore
import brarotec.RedeemVoucherRepositoryImpl
import com.google.gson.Gson
import content.repository.ContentRepositoryImpl
import country.CountryRemoteDataSource
import country2.CountryListFetcher
import dagger.Module
import dagger.Provides
import data.error.ErrorLogRepositoryImpl
import data.repository.alvano.LimitedOfferRepositoryImpl
import errorlog.ErrorLogRepository
import game.repository.GameRepository2
import javax.inject.Singleton
import label.LabelRepository
import label.remote.LabelRemoteDataSource
import label.repository.LabelRepositoryImpl
import app.payment.data.LocalDataSource
import lorletec.datasource.DgDiamondRemoteDataSource
import payment.PaymentCollectionDataSource
import payment2.PaymentRepositoryImpl
import platform2.PlatformTournamentRepository
import points.PointBalanceFetcher
import product.repository.ProductRepositoryImpl
import profile.ProfileStore
import profile2.ProfileRemoteDataSource
import region.repository.RegionRepositoryImpl
import remote.json.JsonResponseParser
import remote.product.ProductApi
import repository.pelbevex.ExtraBonusRepositoryImpl
import repository.video.VideoRepositoryImpl
import serverlist.ServerListRepository
import tournament.repository.TournamentRepositoryImpl
import video.VideoRepository
import vm.RedeemVoucherDataSource

/**
 * The repositories over the remote data sources; each reads error bodies with the shared JSON
 * response parser.
 */
@Module
class RepositoryModule2 {

    /**
     * The DgVerse (verse) repository over its remote source.
     */
    @Singleton
    @Provides
    fun provideVerseRepository(
        responseMessageHelper: JsonResponseParser,
        remote: DgVerseRemoteDataSource,
    ): DgVerseRepository {
        return DgVerseRepositoryImpl(responseMessageHelper, remote)
    }

    @Singleton
    @Provides
    fun provideLimitedOfferRepository(
        responseMessageHelper: JsonResponseParser,
        limitedOfferRemoteDataSource: LimitedOfferDataSource,
    ): LimitedOfferBannerRepository {
        return LimitedOfferRepositoryImpl(responseMessageHelper, limitedOfferRemoteDataSource)
    }

    @Singleton
    @Provides
    fun provideAppConfigRepository(
        appConfigLocalDataSource: AppConfigLocalDataSource,
        appConfigRemoteDataSource: AppConfigRemoteSource,
        responseMessageHelper: JsonResponseParser,
        gson: Gson,
    ): AppConfigRepository {
        return AppConfigRepositoryImpl(appConfigLocalDataSource, appConfigRemoteDataSource, responseMessageHelper, gson)
    }

    @Singleton
    @Provides
    fun provideHomeMenuRepository(
        contentRemoteDataSource: ContentRemoteDataSource,
        homeMenuLocalDataSource: HomeMenuRepository,
        responseMessageHelper: JsonResponseParser,
    ): ContentRepository {
        return ContentRepositoryImpl(contentRemoteDataSource, homeMenuLocalDataSource, responseMessageHelper)
    }

    @Singleton
    @Provides
    fun provideCombinedRepository(
        remoteDataSource: AuthApi2,
        localDataSource: AuthTokenStore,
        responseMessageHelper: JsonResponseParser,
    ): AuthenticationRepository {
        return AuthenticationRepositoryImpl(remoteDataSource, localDataSource, responseMessageHelper)
    }

    @Singleton
    @Provides
    fun provideProfileRepository(
        remoteDataSource: ProfileRemoteDataSource,
        localDataSource: ProfileStore,
        responseMessageHelper: JsonResponseParser,
    ): ProfileRepository {
        return ProfileRepositoryImpl(remoteDataSource, localDataSource, responseMessageHelper)
    }

    @Singleton
    @Provides
    fun provideServerListRepository(
        responseMessageHelper: JsonResponseParser,
        remote: ServerListDataSource,
    ): ServerListRepository {
        return ServerListRepositoryImpl(responseMessageHelper, remote)
    }

    @Singleton
    @Provides
    fun provideGameRepository(
        remoteDataSource: GameRemoteDataSource,
        responseMessageHelper: JsonResponseParser,
    ): GameRepository2 {
        return GameRepositoryImpl(remoteDataSource, responseMessageHelper)
    }

    @Singleton
    @Provides
    fun providePointBalanceFetcher(
        remoteDataSource: PointDataSource,
        responseMessageHelper: JsonResponseParser,
    ): PointBalanceFetcher {
        return DgPointRepositoryImpl(responseMessageHelper, remoteDataSource)
    }

    @Singleton
    @Provides
    fun provideLabelRepository(
        responseMessageHelper: JsonResponseParser,
        remote: LabelRemoteDataSource,
    ): LabelRepository {
        return LabelRepositoryImpl(remote, responseMessageHelper)
    }

    @Singleton
    @Provides
    fun provideErrorLogRepository(
        remote: ErrorReporter,
    ): ErrorLogRepository {
        return ErrorLogRepositoryImpl(remote)
    }

    @Singleton
    @Provides
    fun provideCountryListFetcher(
        responseMessageHelper: JsonResponseParser,
        remote: CountryRemoteDataSource,
    ): CountryListFetcher {
        return CountryRepositoryImpl(responseMessageHelper, remote)
    }

    @Singleton
    @Provides
    fun provideRemoteDataRepository(
        remote: AnalyticRemoteDataSource,
    ): AnalyticSubmitRepository {
        return AnalyticRepositoryImpl(remote)
    }

    @Singleton
    @Provides
    fun provideRedeemVoucherRepository(
        responseMessageHelper: JsonResponseParser,
        remote: RedeemVoucherDataSource,
    ): RedeemVoucherRepository {
        return RedeemVoucherRepositoryImpl(responseMessageHelper, remote)
    }

    @Singleton
    @Provides
    fun provideExtraBonusFetcher(
        responseMessageHelper: JsonResponseParser,
        remote: BonusRemoteDataSource,
    ): ExtraBonusFetcher {
        return ExtraBonusRepositoryImpl(responseMessageHelper, remote)
    }

    @Singleton
    @Provides
    fun provideRemoteRepository(
        responseMessageHelper: JsonResponseParser,
        remote: AdsRepository,
    ): ZalleDexProvider {
        return AdsRepositoryImpl(responseMessageHelper, remote)
    }

    @Singleton
    @Provides
    fun providePlatformTournamentRepository(
        responseMessageHelper: JsonResponseParser,
        remote: PlatformRemoteDataSource,
    ): PlatformTournamentRepository {
        return PlatformTournamentRepositoryImpl(responseMessageHelper, remote)
    }

    @Singleton
    @Provides
    fun provideProductRepository(
        remoteDataSource: ProductApi,
        responseMessageHelper: JsonResponseParser,
    ): ProductRepository {
        return ProductRepositoryImpl(responseMessageHelper, remoteDataSource)
    }

    @Singleton
    @Provides
    fun provideVideoRepository(
        remoteDataSource: VideoRemoteDataSource,
        responseMessageHelper: JsonResponseParser,
    ): VideoRepository {
        return VideoRepositoryImpl(remoteDataSource, responseMessageHelper)
    }

    @Singleton
    @Provides
    fun provideTournamentRepository(
        responseMessageHelper: JsonResponseParser,
        remote: TournamentApi,
    ): TournamentRepository {
        return TournamentRepositoryImpl(responseMessageHelper, remote)
    }

    @Singleton
    @Provides
    fun provideTransactionRepository(
        remoteDataSource: TransactionApi,
        responseMessageHelper: JsonResponseParser,
    ): TransactionRepository {
        return TransactionRepositoryImpl(remoteDataSource, responseMessageHelper)
    }

    @Singleton
    @Provides
    fun provideRegionRepository(
        responseMessageHelper: JsonResponseParser,
        remote: RegionRemoteDataSource,
    ): RegionRepository {
        return RegionRepositoryImpl(responseMessageHelper, remote)
    }

    @Singleton
    @Provides
    fun provideLocalRemoteRepository(
        local: LocalDataSource,
        remote: PaymentCollectionDataSource,
        responseMessageHelper: JsonResponseParser,
    ): PaymentRepository {
        return PaymentRepositoryImpl(local, remote, responseMessageHelper)
    }

    @Singleton
    @Provides
    fun provideDgDiamondRepository(
        remoteDataSource: DgDiamondRemoteDataSource,
        responseMessageHelper: JsonResponseParser,
    ): DgDiamondRepository {
        return app.lorletec.DgDiamondRepositoryImpl(remoteDataSource, responseMessageHelper)
    }
}
