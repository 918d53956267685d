/*
 * Supplies an AppConfigMSISDNObserver through BoosterUseCaseModule.provideMsisdnUseCase, which
 * receives a CoroutineDispatcher, a StringFlowUseCase and a PrefixRegexUseCase. The three
 * providers are stored at construction. Each get() resolves them and forwards the values, with the
 * module, to the static provideMsisdnStatus, which throws if the module returns null.
 */
package app.di3;

import app.booster2.AppConfigMSISDNObserver;
import app.config.StringFlowUseCase;
import app.content2.PrefixRegexUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class MsisdnStatusFactory implements Provider {
  private final BoosterUseCaseModule module;

  private final Provider<CoroutineDispatcher> dispatcher;

  /**
   * StringFlowUseCase is the type that QuotaFactory produces.
   */
  private final Provider<StringFlowUseCase> getMSISDNUseCase;

  private final Provider<PrefixRegexUseCase> getProviderRegexUseCase;

  public MsisdnStatusFactory(BoosterUseCaseModule module,
      Provider<CoroutineDispatcher> dispatcher, Provider<StringFlowUseCase> getMSISDNUseCase,
      Provider<PrefixRegexUseCase> getProviderRegexUseCase) {
    this.module = module;
    this.dispatcher = dispatcher;
    this.getMSISDNUseCase = getMSISDNUseCase;
    this.getProviderRegexUseCase = getProviderRegexUseCase;
  }

  public static MsisdnStatusFactory create(BoosterUseCaseModule module,
      Provider<CoroutineDispatcher> dispatcher, Provider<StringFlowUseCase> getMSISDNUseCase,
      Provider<PrefixRegexUseCase> getProviderRegexUseCase) {
    return new MsisdnStatusFactory(module, dispatcher, getMSISDNUseCase, getProviderRegexUseCase);
  }

  public static AppConfigMSISDNObserver provideMsisdnStatus(BoosterUseCaseModule instance,
      CoroutineDispatcher dispatcher, StringFlowUseCase getMSISDNUseCase,
      PrefixRegexUseCase getProviderRegexUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMsisdnUseCase(dispatcher, getMSISDNUseCase, getProviderRegexUseCase));
  }

  @Override
  public AppConfigMSISDNObserver get() {
    // The dispatcher is resolved first, then the string flow and regex sources. Each call repeats
    // this and keeps nothing.
    return provideMsisdnStatus(module, dispatcher.get(), getMSISDNUseCase.get(), getProviderRegexUseCase.get());
  }
}
