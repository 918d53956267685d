/*
 * Supplies a LoginSuccessTracker made by UseCaseModule2.provideAuthenticationTokenStore from an
 * AuthenticationRepository. get() resolves the repository provider and passes it to the static
 * provideAuthState, the one call site of the module method here.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.LoginSuccessTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthStateFactory implements Provider<LoginSuccessTracker> {
    private final UseCaseModule2 module;

    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    public AuthStateFactory(UseCaseModule2 module, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        this.module = module;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    public static AuthStateFactory create(UseCaseModule2 module, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        return new AuthStateFactory(module, authenticationRepositoryProvider);
    }

    public static LoginSuccessTracker provideAuthState(UseCaseModule2 module, AuthenticationRepository authenticationRepository) {
        // A null from the module method becomes a NullPointerException, so this never returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideAuthenticationTokenStore(authenticationRepository));
    }

    @Override
    public LoginSuccessTracker get() {
        // The repository is requested anew on every call, so reuse depends on the provider's own
        // scoping.
        return provideAuthState(module, authenticationRepositoryProvider.get());
    }
}
