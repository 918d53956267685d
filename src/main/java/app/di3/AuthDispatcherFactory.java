package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.AuthSessionCodeFetcher;
import dagger.internal.Preconditions;
import app.dispatch.e0_2;
import javax.inject.Provider;

/**
 * Supplies AuthSessionCodeFetcher through provideAuthenticationSessionDispatched. It needs the
 * e0_2 instance as well as the authentication repository.
 */
public final class AuthDispatcherFactory implements Provider<AuthSessionCodeFetcher> {
    private final AppModule2 module;

    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private final Provider<e0_2> dispatcherProvider;

    public AuthDispatcherFactory(AppModule2 module, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<e0_2> dispatcherProvider) {
        this.module = module;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static AuthDispatcherFactory create(AppModule2 module, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<e0_2> dispatcherProvider) {
        return new AuthDispatcherFactory(module, authenticationRepositoryProvider, dispatcherProvider);
    }

    /**
     * The repository comes before the e0_2 instance in the module call. A null result throws
     * NullPointerException.
     */
    public static AuthSessionCodeFetcher provideAuthDispatcher(AppModule2 module, AuthenticationRepository authenticationRepository, e0_2 dispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthenticationSessionDispatched(authenticationRepository, dispatcher));
    }

    @Override
    public AuthSessionCodeFetcher get() {
        // Both providers are resolved on each call, repository first; nothing is cached.
        return provideAuthDispatcher(module, authenticationRepositoryProvider.get(), dispatcherProvider.get());
    }
}
