/*
 * Builds LoginPresenter objects from four use-case providers kept from construction. get pulls one
 * value from each provider and passes them to newInstance, which calls the presenter constructor
 * directly. newInstance can also be used on its own when the four use cases are already at hand,
 * skipping the providers. The static create only forwards to the constructor.
 */
package app.events;

import javax.inject.Provider;

import app.profile.usecase.RemoveProfileUseCase;
import authentication.usecase.LoginAuthenticatingUseCase;
import authentication.usecase.LoginSuccessTracker;
import authentication.usecase.RemoveAuthenticationTokenUseCase;

/**
 * Implements the raw Provider type, so the LoginPresenter return of get is a covariant override of
 * Object get().
 */
public final class LoginPresenterFactory implements Provider {
    private final Provider<LoginAuthenticatingUseCase> logInUseCaseProvider;
    private final Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCaseProvider;
    private final Provider<RemoveProfileUseCase> removeProfileUseCaseProvider;
    private final Provider<LoginSuccessTracker> trackLoginSuccessUseCaseProvider;

    public LoginPresenterFactory(Provider<LoginAuthenticatingUseCase> logInUseCaseProvider, Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCaseProvider, Provider<RemoveProfileUseCase> removeProfileUseCaseProvider, Provider<LoginSuccessTracker> trackLoginSuccessUseCaseProvider) {
        this.logInUseCaseProvider = logInUseCaseProvider;
        this.removeAuthenticationTokenUseCaseProvider = removeAuthenticationTokenUseCaseProvider;
        this.removeProfileUseCaseProvider = removeProfileUseCaseProvider;
        this.trackLoginSuccessUseCaseProvider = trackLoginSuccessUseCaseProvider;
    }

    public static LoginPresenterFactory create(Provider<LoginAuthenticatingUseCase> logInUseCaseProvider, Provider<RemoveAuthenticationTokenUseCase> removeAuthenticationTokenUseCaseProvider, Provider<RemoveProfileUseCase> removeProfileUseCaseProvider, Provider<LoginSuccessTracker> trackLoginSuccessUseCaseProvider) {
        return new LoginPresenterFactory(logInUseCaseProvider, removeAuthenticationTokenUseCaseProvider, removeProfileUseCaseProvider, trackLoginSuccessUseCaseProvider);
    }

    /**
     * Argument order must match the LoginPresenter constructor: login, token removal, profile
     * removal, then the success tracker; swapping two of them would not compile only where the
     * types differ.
     */
    public static LoginPresenter newInstance(LoginAuthenticatingUseCase logInUseCase, RemoveAuthenticationTokenUseCase removeAuthenticationTokenUseCase, RemoveProfileUseCase removeProfileUseCase, LoginSuccessTracker trackLoginSuccessUseCase) {
        return new LoginPresenter(logInUseCase, removeAuthenticationTokenUseCase, removeProfileUseCase, trackLoginSuccessUseCase);
    }

    @Override
    public LoginPresenter get() {
        // Nothing is cached here: each call resolves all four providers again and yields a new
        // presenter.
        return newInstance(logInUseCaseProvider.get(), removeAuthenticationTokenUseCaseProvider.get(), removeProfileUseCaseProvider.get(), trackLoginSuccessUseCaseProvider.get());
    }
}
