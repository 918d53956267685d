/*
 * Supplies a LoginPhoneNumberOtpResendingUseCase built by
 * UseCaseModule2.provideAuthenticationTokenBinding from an AuthenticationRepository. The factory
 * keeps the module and a repository provider. get() resolves the provider and routes through the
 * static provideAuthTokenRemove.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.LoginPhoneNumberOtpResendingUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthTokenRemoveFactory implements Provider<LoginPhoneNumberOtpResendingUseCase> {
    private final UseCaseModule2 module;

    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    public AuthTokenRemoveFactory(UseCaseModule2 module, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        this.module = module;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    public static AuthTokenRemoveFactory create(UseCaseModule2 module, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        // Only calls the constructor, so the repository provider is not touched until get().
        return new AuthTokenRemoveFactory(module, authenticationRepositoryProvider);
    }

    public static LoginPhoneNumberOtpResendingUseCase provideAuthTokenRemove(UseCaseModule2 module, AuthenticationRepository authenticationRepository) {
        // checkNotNullFromProvides raises NullPointerException on a null module result instead of
        // returning it.
        return Preconditions.checkNotNullFromProvides(module.provideAuthenticationTokenBinding(authenticationRepository));
    }

    @Override
    public LoginPhoneNumberOtpResendingUseCase get() {
        return provideAuthTokenRemove(module, authenticationRepositoryProvider.get());
    }
}
