package app.di3;

import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.TournamentInvoiceUseCase;

public final class UseCaseModule2_ProvideTournamentInvoiceBindingFactory implements Factory<TournamentInvoiceUseCase> {
  private final UseCaseModule2 module;

  private final Provider<TournamentRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UseCaseModule2_ProvideTournamentInvoiceBindingFactory(UseCaseModule2 module,
      Provider<TournamentRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TournamentInvoiceUseCase get() {
    return provideTournamentInvoiceBinding(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule2_ProvideTournamentInvoiceBindingFactory create(UseCaseModule2 module,
      Provider<TournamentRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UseCaseModule2_ProvideTournamentInvoiceBindingFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static TournamentInvoiceUseCase provideTournamentInvoiceBinding(UseCaseModule2 instance,
      TournamentRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentInvoiceBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
