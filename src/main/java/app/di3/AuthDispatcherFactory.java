/*
 * Construction only stores the module and two providers, and nothing is resolved until get() runs.
 * get() resolves both providers and calls the static provideAuthDispatcher. That method is the
 * single route to the module, and code that already holds a repository and a dispatcher can call
 * it directly.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.AuthSessionCodeFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

/**
 * Supplies AuthSessionCodeFetcher through provideAuthenticationSessionDispatched. It needs the
 * CoroutineDispatcher instance as well as the authentication repository.
 */
public final class AuthDispatcherFactory implements Provider<AuthSessionCodeFetcher> {
    private final UseCaseModule2 module;

    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public AuthDispatcherFactory(UseCaseModule2 module, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = module;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static AuthDispatcherFactory create(UseCaseModule2 module, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        // Calls the constructor with the same three arguments and invokes neither provider. A
        // provider that is not ready at wiring time therefore causes no failure here.
        return new AuthDispatcherFactory(module, authenticationRepositoryProvider, dispatcherProvider);
    }

    /**
     * The repository comes before the CoroutineDispatcher instance in the module call. A null result throws
     * NullPointerException.
     */
    public static AuthSessionCodeFetcher provideAuthDispatcher(UseCaseModule2 module, AuthenticationRepository authenticationRepository, CoroutineDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthenticationSessionDispatched(authenticationRepository, dispatcher));
    }

    @Override
    public AuthSessionCodeFetcher get() {
        // Providers are resolved left to right, repository before dispatcher. If the repository
        // provider throws, the dispatcher provider is never called and no fetcher is built.
        return provideAuthDispatcher(module, authenticationRepositoryProvider.get(), dispatcherProvider.get());
    }
}
