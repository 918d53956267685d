/*
 * Supplies a PurchaseBonusOtpFetchUseCase by passing a dispatcher, an ExtraBonusFetcher and a
 * token fetcher to UseCaseModule2.provideCreatePaymentDispatched. get() reads the three providers
 * and delegates to the static provideBonusNote. That method makes the call and rejects a null
 * result with NullPointerException.
 */
package app.di3;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import app.pelbevex.ExtraBonusFetcher;
import app.purchase.PurchaseBonusOtpFetchUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;

public final class BonusNoteProvider implements Provider {
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Typed like BonusEligibilityProvider's repository provider; both read an ExtraBonusFetcher.
   */
  private final Provider<ExtraBonusFetcher> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  public BonusNoteProvider(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ExtraBonusFetcher> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
  }

  @Override
  public PurchaseBonusOtpFetchUseCase get() {
    // Arguments are evaluated left to right, so the dispatcher provider is read first and the
    // token fetcher provider last.
    return provideBonusNote(module, dispatcherProvider.get(), repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get());
  }

  /**
   * Static factory mirroring the constructor. The providers are stored as given and read only on
   * get().
   */
  public static BonusNoteProvider create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ExtraBonusFetcher> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    return new BonusNoteProvider(module, dispatcherProvider, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider);
  }

  public static PurchaseBonusOtpFetchUseCase provideBonusNote(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, ExtraBonusFetcher repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase) {
    // The module receives dispatcher, repository and token fetcher in that order.
    return Preconditions.checkNotNullFromProvides(instance.provideCreatePaymentDispatched(dispatcher, repository, getAuthenticationSessionTokenUseCase));
  }
}
