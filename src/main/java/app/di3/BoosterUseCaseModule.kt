/*
 * Binds each booster interface to a concrete implementation for Dagger, and most of them take only
 * BoosterRepository. Some bindings feed others in this module. The acceleration status observer
 * goes into the game collection fetcher. The ping record use case goes into the history fetcher.
 * The config string fetcher is shared by the start and stop acceleration implementations. None of
 * the provider methods carries a scope annotation, so Dagger builds a fresh instance for every
 * injection site. The CoroutineDispatcher parameters take the unqualified dispatcher binding,
 * which AppDispatchers supplies as Dispatchers.IO.
 */
package app.di3

import app.booster.data.BoosterRepository
import app.booster2.BoosterAccelerationErrorMessageInteractor
import app.booster2.BoosterAccelerationErrorMessageInteractorImpl
import app.booster2.BoosterAccelerationStarter
import app.booster2.BoosterAccelerationStatusFetcher
import app.booster2.BoosterAccelerationStatusObserver
import app.booster2.BoosterAccelerationStatusUseCaseImpl
import app.booster2.BoosterAccelerationUseCase
import app.booster2.BoosterAccServiceInitiator
import app.booster2.BoosterBoostHistoryCollectionFetcherImpl
import app.booster2.BoosterBoostHistoryCollectionUseCase
import app.booster2.BoosterConfigFetcher
import app.booster2.BoosterConfigFetcherImpl
import app.booster2.BoosterConfigStringFetcher
import app.booster2.BoosterConfigStringFetcherImpl
import app.booster2.BoosterGameCollectionFetcher
import app.booster2.BoosterGameCollectionInteractor
import app.booster2.BoosterGameEligibleCollectionInteractor
import app.booster2.BoosterGameEligibleCollectionInteractorImpl
import app.booster2.BoosterOrderServiceInitiator
import app.booster2.BoosterOrderServiceInitiatorImpl
import app.booster2.BoosterPingRecordCollectionUseCase
import app.booster2.BoosterPingRecordCollectionUseCaseImpl
import app.booster2.BoosterPingTestUseCase
import app.booster2.BoosterPingTestUseCaseImpl
import app.booster2.BoosterPlanCollectionUseCase
import app.booster2.BoosterPlanCollectionFetcherImpl
import app.booster2.BoosterPlanStatusFetcher
import app.booster2.BoosterPlanStatusFetcherImpl
import app.booster2.BoosterServerConfigProvider
import app.booster2.BoosterServerConfigProviderImpl
import app.booster2.BooleanUseCase
import app.booster2.AppConfigMSISDNObserver
import app.booster2.GetBoosterMSISDNUseCaseImpl
import app.booster2.StartBoosterAccelerationImpl
import app.booster2.StopBoosterAccelerationImpl
import app.booster2.BoosterAccServiceInitiatorImpl
import app.config.AppInstalledConfigSource
import app.config.LanguageCodeUseCase
import app.config.StringFlowUseCase
import app.content2.PrefixRegexUseCase
import app.errorlog.ErrorLogSubmitUseCase
import app.game.GameBoostAvailableUseCase
import app.game.GameBoostAvailableStream
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher

@Module
class BoosterUseCaseModule {

  /**
   * BoosterConfigFetcher is satisfied by BoosterConfigFetcherImpl, which reads from the repository
   * alone.
   */
  @Provides
  fun provideBoosterInfoUseCase(
    repository: BoosterRepository,
  ): BoosterConfigFetcher = BoosterConfigFetcherImpl(repository)

  /**
   * The error message interactor gets the language code use case as well as the repository. Both
   * are passed positionally, repository first.
   */
  @Provides
  fun provideAppLanguageDiscoveryUseCase(
    repository: BoosterRepository,
    getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
  ): BoosterAccelerationErrorMessageInteractor =
    BoosterAccelerationErrorMessageInteractorImpl(repository, getAppLanguageDiscoverUseCase)

  @Provides
  fun provideBoosterStatusUseCase(
    repository: BoosterRepository,
  ): BoosterConfigStringFetcher = BoosterConfigStringFetcherImpl(repository)

  /**
   * This observer is injected again as the acceleration status argument of
   * provideBoosterEligibilityUseCase.
   */
  @Provides
  fun provideGameAvailableUseCase(
    boosterRepository: BoosterRepository,
    getGameAvailableUseCase: GameBoostAvailableUseCase,
  ): BoosterAccelerationStatusObserver =
    BoosterAccelerationStatusUseCaseImpl(boosterRepository, getGameAvailableUseCase)

  /**
   * Neither input is the repository: one is the ping record use case built by
   * provideBoosterPingUseCase, the other the game boost availability stream.
   */
  @Provides
  fun provideBoostPingUseCase(
    getBoosterPingRecordCollectionUseCase: BoosterPingRecordCollectionUseCase,
    getGameBoostAvailableCollectionUseCase: GameBoostAvailableStream,
  ): BoosterBoostHistoryCollectionUseCase =
    BoosterBoostHistoryCollectionFetcherImpl(
      getBoosterPingRecordCollectionUseCase,
      getGameBoostAvailableCollectionUseCase
    )

  /**
   * This is the only repository-backed binding here that also takes the injected dispatcher.
   */
  @Provides
  fun provideBoosterAccelerationUseCase(
    boosterRepository: BoosterRepository,
    dispatcher: CoroutineDispatcher,
  ): BoosterServerConfigProvider =
    BoosterServerConfigProviderImpl(boosterRepository, dispatcher)

  /**
   * The parameter order differs from the constructor's argument order. The game boost stream is
   * passed first and the installed-app config source second. Any change here must follow the
   * constructor's positional parameters.
   */
  @Provides
  fun provideBoosterEligibilityUseCase(
    getAppConfigAppInstalledCollectionUseCase: AppInstalledConfigSource,
    getGameBoostAvailableCollectionUseCase: GameBoostAvailableStream,
    getBoosterAccelerationStatusUseCase: BoosterAccelerationStatusObserver,
    getBoosterGameEligibleCollectionUseCase: BoosterGameEligibleCollectionInteractor,
  ): BoosterGameCollectionFetcher =
    BoosterGameCollectionInteractor(
      getGameBoostAvailableCollectionUseCase,
      getAppConfigAppInstalledCollectionUseCase,
      getBoosterAccelerationStatusUseCase,
      getBoosterGameEligibleCollectionUseCase,
    )

  @Provides
  fun provideBoosterGameEligibleUseCase(
    boosterRepository: BoosterRepository,
  ): BoosterGameEligibleCollectionInteractor =
    BoosterGameEligibleCollectionInteractorImpl(boosterRepository)

  /**
   * The MSISDN observer combines the dispatcher, an MSISDN string flow and a provider prefix regex
   * use case. It does not touch BoosterRepository.
   */
  @Provides
  fun provideMsisdnUseCase(
    dispatcher: CoroutineDispatcher,
    getMSISDNUseCase: StringFlowUseCase,
    getProviderRegexUseCase: PrefixRegexUseCase,
  ): AppConfigMSISDNObserver =
    GetBoosterMSISDNUseCaseImpl(dispatcher, getMSISDNUseCase, getProviderRegexUseCase)

  @Provides
  fun provideBoosterPingUseCase(
    boosterRepository: BoosterRepository,
  ): BoosterPingRecordCollectionUseCase =
    BoosterPingRecordCollectionUseCaseImpl(boosterRepository)

  @Provides
  fun provideBoosterRecordUseCase(
    boosterRepository: BoosterRepository,
  ): BoosterPlanCollectionUseCase =
    BoosterPlanCollectionFetcherImpl(boosterRepository)

  @Provides
  fun provideBoosterErrorUseCase(
    boosterRepository: BoosterRepository,
  ): BoosterPlanStatusFetcher =
    BoosterPlanStatusFetcherImpl(boosterRepository)

  @Provides
  fun provideBoosterAvailableUseCase(
    boosterRepository: BoosterRepository,
  ): BoosterAccServiceInitiator =
    BoosterAccServiceInitiatorImpl(boosterRepository)

  @Provides
  fun provideBoosterSettingsUseCase(
    boosterRepository: BoosterRepository,
  ): BoosterOrderServiceInitiator =
    BoosterOrderServiceInitiatorImpl(boosterRepository)

  /**
   * Start acceleration receives the config string fetcher from provideBoosterStatusUseCase and the
   * error log submitter alongside the repository. Its dependency list matches the stop binding
   * below.
   */
  @Provides
  fun provideBoosterAccelerationErrorUseCase(
    boosterRepository: BoosterRepository,
    getBoosterAccelerationErrorMessageUseCase: BoosterConfigStringFetcher,
    submitErrorLogUseCase: ErrorLogSubmitUseCase,
  ): BoosterAccelerationStarter =
    StartBoosterAccelerationImpl(
      boosterRepository,
      getBoosterAccelerationErrorMessageUseCase,
      submitErrorLogUseCase
    )

  @Provides
  fun provideBoosterLogUseCase(
    boosterRepository: BoosterRepository,
  ): BoosterPingTestUseCase =
    BoosterPingTestUseCaseImpl(boosterRepository)

  /**
   * Stop acceleration takes exactly the same three dependencies, in the same order, as the start
   * binding above.
   */
  @Provides
  fun provideBoosterAccelerationErrorLogUseCase(
    boosterRepository: BoosterRepository,
    getBoosterAccelerationErrorMessageUseCase: BoosterConfigStringFetcher,
    submitErrorLogUseCase: ErrorLogSubmitUseCase,
  ): BoosterAccelerationUseCase =
    StopBoosterAccelerationImpl(
      boosterRepository,
      getBoosterAccelerationErrorMessageUseCase,
      submitErrorLogUseCase
    )

  /**
   * BooleanUseCase is bound to BoosterAccelerationStatusFetcher, constructed directly from the
   * repository.
   */
  @Provides
  fun provideBoosterErrorLogUseCase(
    boosterRepository: BoosterRepository,
  ): BooleanUseCase = BoosterAccelerationStatusFetcher(boosterRepository)
}
