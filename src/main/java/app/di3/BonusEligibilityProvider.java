/*
 * Supplies a SubmitPurchaseBonusOTPUseCase. get() draws a dispatcher, an ExtraBonusFetchingFlow,
 * an ExtraBonusFetcher and a token fetcher from their providers. It hands them through the static
 * provideBonusEligibility to UseCaseModule2.provideMeEligibilityDispatched. Callers can also call
 * the static method directly with ready values. A null result from the module becomes a
 * NullPointerException here.
 */
package app.di3;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import app.pelbevex.ExtraBonusFetcher;
import app.purchase.SubmitPurchaseBonusOTPUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import pelbevex.ExtraBonusFetchingFlow;

public final class BonusEligibilityProvider implements Provider {
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * This flow provider comes second, ahead of the repository provider, in the constructor, in
   * create and in the module call.
   */
  private final Provider<ExtraBonusFetchingFlow> getExtraBonusEligibleUseCaseProvider;

  private final Provider<ExtraBonusFetcher> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  public BonusEligibilityProvider(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ExtraBonusFetchingFlow> getExtraBonusEligibleUseCaseProvider, Provider<ExtraBonusFetcher> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.getExtraBonusEligibleUseCaseProvider = getExtraBonusEligibleUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
  }

  @Override
  public SubmitPurchaseBonusOTPUseCase get() {
    // Every get() asks all four providers again, in argument order, and calls the module method
    // once.
    return provideBonusEligibility(module, dispatcherProvider.get(), getExtraBonusEligibleUseCaseProvider.get(), repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get());
  }

  /**
   * Same as the constructor; no argument is validated, and the providers are not read until get().
   */
  public static BonusEligibilityProvider create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ExtraBonusFetchingFlow> getExtraBonusEligibleUseCaseProvider, Provider<ExtraBonusFetcher> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    return new BonusEligibilityProvider(module, dispatcherProvider, getExtraBonusEligibleUseCaseProvider, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider);
  }

  public static SubmitPurchaseBonusOTPUseCase provideBonusEligibility(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher,
      ExtraBonusFetchingFlow getExtraBonusEligibleUseCase, ExtraBonusFetcher repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase) {
    // Argument order matches the module method's signature: dispatcher, flow, repository, token
    // fetcher.
    return Preconditions.checkNotNullFromProvides(instance.provideMeEligibilityDispatched(dispatcher, getExtraBonusEligibleUseCase, repository, getAuthenticationSessionTokenUseCase));
  }
}
