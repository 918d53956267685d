/*
 * Supplies a PaymentCollectionUseCase built by
 * UseCaseModule2.provideCreateTournamentPaymentCollection from a CoroutineDispatcher, a
 * PaymentRepository and an AuthenticationTokenFetcher. The three providers are held unresolved.
 * Each get() resolves them in that order and passes them with the module to the static
 * provideAuthRepository, which throws if the module returns null.
 */
package app.di3;

import app.payment.repository.PaymentRepository;
import app.auth.state.PaymentCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class AuthRepositoryFactory implements Provider {
  private final UseCaseModule2 module;

  /**
   * The dispatcher comes first in both the provider list and the module call, unlike the
   * transaction factories here, which pass it last.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PaymentRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  public AuthRepositoryFactory(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<PaymentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
  }

  @Override
  public PaymentCollectionUseCase get() {
    // Every call re-resolves all three providers and reruns the module method; this factory keeps
    // no instance between calls.
    return provideAuthRepository(module, dispatcherProvider.get(), repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get());
  }

  public static AuthRepositoryFactory create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<PaymentRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    return new AuthRepositoryFactory(module, dispatcherProvider, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider);
  }

  public static PaymentCollectionUseCase provideAuthRepository(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, PaymentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateTournamentPaymentCollection(dispatcher, repository, getAuthenticationSessionTokenUseCase));
  }
}
