package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import serverlist2.ServerListUseCase;
import serverlist.ServerListRepository;

public final class UseCaseModule2_ProvideServerListUseCaseFactory implements Factory<ServerListUseCase> {
  private final UseCaseModule2 module;

  private final Provider<ServerListRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UseCaseModule2_ProvideServerListUseCaseFactory(UseCaseModule2 module,
      Provider<ServerListRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ServerListUseCase get() {
    return provideServerListUseCase(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule2_ProvideServerListUseCaseFactory create(UseCaseModule2 module,
      Provider<ServerListRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UseCaseModule2_ProvideServerListUseCaseFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, dispatcherProvider);
  }

  public static ServerListUseCase provideServerListUseCase(UseCaseModule2 instance,
      ServerListRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideServerListUseCase(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
