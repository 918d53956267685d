package app.di3;

import app.payment.repository.PaymentRepository;
import app.auth.state.PaymentCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class AuthRepositoryFactory implements Provider {
  /**
   * The dispatcher comes first, matching provideCreateTournamentPaymentCollection. A null result
   * throws NullPointerException.
   */
  public static PaymentCollectionUseCase provideAuthRepository(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, PaymentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateTournamentPaymentCollection(dispatcher, repository, getAuthenticationSessionTokenUseCase));
  }
}
