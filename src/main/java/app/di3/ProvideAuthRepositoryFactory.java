/*
 * Builds a LoginAuthenticator by passing an AuthenticationRepository and a CoroutineDispatcher to
 * the module's provideLoginAuthenticator. The injector holds an instance and calls get, which
 * pulls both inputs from their providers. Code that already has the inputs can call the static
 * provide directly.
 */
package app.di3;

import authentication.usecase.LoginAuthenticator;
import app.auth.data.AuthenticationRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class ProvideAuthRepositoryFactory implements Provider<LoginAuthenticator> {
  private final UseCaseModule2 module;

  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProvideAuthRepositoryFactory(UseCaseModule2 module,
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideAuthRepositoryFactory create(UseCaseModule2 module,
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProvideAuthRepositoryFactory(module, repositoryProvider, dispatcherProvider);
  }

  public static LoginAuthenticator provide(UseCaseModule2 instance,
      AuthenticationRepository repository, CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if the module method returns null, so callers never receive
    // null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoginAuthenticator(repository,dispatcher));
  }

  @Override
  public LoginAuthenticator get() {
    // Each call asks both providers again and calls the module again; nothing is cached here.
    return provide(module, repositoryProvider.get(),dispatcherProvider.get());
  }
}
