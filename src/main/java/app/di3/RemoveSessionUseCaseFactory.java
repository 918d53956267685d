/*
 * Holds two providers whose types are what AuthTokenUseCaseFactory and ProfileRemoveFactory
 * return, so those two factories can be chained into this one. Nothing is resolved at
 * construction. get() resolves both providers and passes the values to the static
 * provideRemoveSessionUseCase, the single route to the module's
 * provideRemoveAuthenticationProfileUseCase.
 */
package app.di3;

import app.profile.usecase.RemoveProfileUseCase;
import authentication.usecase.AuthenticationLogoutUseCase;
import authentication.usecase.RemoveAuthenticationTokenUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the AuthenticationLogoutUseCase that UseCaseModule2 composes from a token-removal use case
 * and a profile-removal use case.
 */
public final class RemoveSessionUseCaseFactory implements Provider<AuthenticationLogoutUseCase> {
    private final UseCaseModule2 module;

    private final Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCaseProvider;

    private final Provider<RemoveProfileUseCase> removeProfileUseCaseProvider;

    public RemoveSessionUseCaseFactory(UseCaseModule2 module, Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCaseProvider, Provider<RemoveProfileUseCase> removeProfileUseCaseProvider) {
        this.module = module;
        this.removeAuthenticationTokenUseCaseProvider = removeAuthenticationTokenUseCaseProvider;
        this.removeProfileUseCaseProvider = removeProfileUseCaseProvider;
    }

    public static RemoveSessionUseCaseFactory create(UseCaseModule2 module, Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCaseProvider, Provider<RemoveProfileUseCase> removeProfileUseCaseProvider) {
        // Calls the constructor with the same arguments, and neither provider runs yet.
        return new RemoveSessionUseCaseFactory(module, removeAuthenticationTokenUseCaseProvider, removeProfileUseCaseProvider);
    }

    public static AuthenticationLogoutUseCase provideRemoveSessionUseCase(UseCaseModule2 module, RemoveAuthenticationTokenUseCase removeAuthenticationTokenUseCase, RemoveProfileUseCase removeProfileUseCase) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // logout use case is never handed back as null.
        return Preconditions.checkNotNullFromProvides(module.provideRemoveAuthenticationProfileUseCase(removeAuthenticationTokenUseCase, removeProfileUseCase));
    }

    @Override
    public AuthenticationLogoutUseCase get() {
        // The token-removal provider is called before the profile-removal one. If it throws, no
        // profile use case is requested.
        return provideRemoveSessionUseCase(module, removeAuthenticationTokenUseCaseProvider.get(), removeProfileUseCaseProvider.get());
    }
}
