package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import app.pelbevex.PelbeVexFetcher;
import app.purchase.PurchaseBonusOtpFetchUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;

public final class BonusNoteProvider {
  /**
   * Has only a static call, so dependencies arrive resolved. A null from
   * provideCreatePaymentDispatched raises NullPointerException.
   */
  public static PurchaseBonusOtpFetchUseCase provideBonusNote(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, PelbeVexFetcher repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreatePaymentDispatched(dispatcher, repository, getAuthenticationSessionTokenUseCase));
  }
}
