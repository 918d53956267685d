/*
 * Supplies a RemoveAuthenticationTokenUseCase built by
 * UseCaseModule2.provideAuthenticationRemoveToken from an AuthenticationRepository. That use case
 * type is one of the two inputs RemoveSessionUseCaseFactory combines, so an instance of this
 * factory can serve as its token-removal provider.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.RemoveAuthenticationTokenUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthTokenUseCaseFactory implements Provider<RemoveAuthenticationTokenUseCase> {
    private final UseCaseModule2 module;

    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    public AuthTokenUseCaseFactory(UseCaseModule2 module, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        this.module = module;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    public static AuthTokenUseCaseFactory create(UseCaseModule2 module, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        return new AuthTokenUseCaseFactory(module, authenticationRepositoryProvider);
    }

    public static RemoveAuthenticationTokenUseCase provideAuthTokenUseCase(UseCaseModule2 module, AuthenticationRepository authenticationRepository) {
        // Throws NullPointerException when the module method returns null.
        return Preconditions.checkNotNullFromProvides(module.provideAuthenticationRemoveToken(authenticationRepository));
    }

    @Override
    public RemoveAuthenticationTokenUseCase get() {
        // Each call resolves the repository again and asks the module for a use case.
        return provideAuthTokenUseCase(module, authenticationRepositoryProvider.get());
    }
}
