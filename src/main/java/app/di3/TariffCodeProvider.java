/*
 * Supplies a RedeemVoucherSettlementUseCase built by
 * UseCaseModule2.provideLimitedOfferLanguageRepository from a RedeemVoucherRepository, a token
 * fetcher, a LanguageCodeUseCase and a dispatcher. get() resolves the four providers in that order
 * and delegates to the static provideTariffCode. That method throws NullPointerException if the
 * module returns null.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.session.RedeemVoucherRepository;
import app.session.state.RedeemVoucherSettlementUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TariffCodeProvider implements Provider {
  private final UseCaseModule2 module;

  /**
   * TariffProvider takes the same RedeemVoucherRepository type; the two differ only in module
   * method and result.
   */
  private final Provider<RedeemVoucherRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  /**
   * Provider of the language code use case, read third.
   */
  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  /**
   * Dispatcher provider, last in every parameter list of this class.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TariffCodeProvider(UseCaseModule2 module,
      Provider<RedeemVoucherRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static TariffCodeProvider create(UseCaseModule2 module,
      Provider<RedeemVoucherRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Forwards to the constructor; the providers are stored unread.
    return new TariffCodeProvider(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, dispatcherProvider);
  }

  public static RedeemVoucherSettlementUseCase provideTariffCode(UseCaseModule2 instance,
      RedeemVoucherRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    // Values reach the module as repository, token fetcher, language use case, dispatcher.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferLanguageRepository(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }

  @Override
  public RedeemVoucherSettlementUseCase get() {
    // Every get() reads all four providers and makes one module call.
    return provideTariffCode(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get(), dispatcherProvider.get());
  }
}
