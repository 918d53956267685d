/*
 * Supplies a RedeemVoucherInquiryUseCase built by
 * UseCaseModule2.provideLimitedOfferSessionRepository from a RedeemVoucherRepository, a token
 * fetcher, a LanguageCodeUseCase and a dispatcher. get() resolves the four providers in that order
 * and delegates to the static provideTariff. That method throws NullPointerException if the module
 * returns null.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.session.RedeemVoucherRepository;
import app.session.state.RedeemVoucherInquiryUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TariffProvider implements Provider {
  private final UseCaseModule2 module;

  /**
   * Repository provider, read first; TariffCodeProvider takes the same type for its settlement use
   * case.
   */
  private final Provider<RedeemVoucherRepository> repositoryProvider;

  /**
   * Token fetcher provider, read second.
   */
  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  /**
   * Dispatcher provider, read last.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TariffProvider(UseCaseModule2 module,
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

  public static TariffProvider create(UseCaseModule2 module,
      Provider<RedeemVoucherRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Forwards to the constructor; nothing is read until get().
    return new TariffProvider(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, dispatcherProvider);
  }

  public static RedeemVoucherInquiryUseCase provideTariff(UseCaseModule2 instance,
      RedeemVoucherRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    // Same four inputs in the same order as TariffCodeProvider's module call; only the module
    // method and result differ.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferSessionRepository(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }

  @Override
  public RedeemVoucherInquiryUseCase get() {
    // Makes one module call per get(), with a value from each provider.
    return provideTariff(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get(), dispatcherProvider.get());
  }
}
