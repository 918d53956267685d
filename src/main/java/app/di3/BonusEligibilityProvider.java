package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import app.pelbevex.PelbeVexFetcher;
import app.purchase.SubmitPurchaseBonusOTPUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import pelbevex.PelbeVexFetchingFlow;

public final class BonusEligibilityProvider {
  /**
   * Has only a static call, so the caller resolves every dependency. If
   * provideMeEligibilityDispatched returns null, this throws NullPointerException.
   */
  public static SubmitPurchaseBonusOTPUseCase provideBonusEligibility(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher,
      PelbeVexFetchingFlow getPelbeVexEligibleUseCase, PelbeVexFetcher repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeEligibilityDispatched(dispatcher, getPelbeVexEligibleUseCase, repository, getAuthenticationSessionTokenUseCase));
  }
}
