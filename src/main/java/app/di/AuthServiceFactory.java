/*
 * Supplies an AuthTokenStore built by RepositoryModule3's provideAuthenticationRepository from an
 * AuthLocalService, an Auth0Preference, a CredentialManager and a SecureCredentialsManager. Each
 * of the four comes from its own Provider, which is kept from construction and read only when
 * get() runs. get() hands the fetched values to the static provideAuthService, which calls the
 * module and rejects a null result. A caller that already holds the four values can call that
 * static method directly and skip the providers.
 */
package app.di;

import authtoken.AuthLocalService;
import authtoken.AuthTokenStore;
import app.preference.Auth0Preference;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import dagger.internal.Preconditions;
import id.co.obrolia.helper.view.CredentialManager;

import javax.inject.Provider;

public final class AuthServiceFactory implements Provider {
    private final RepositoryModule3 module;

    private final Provider<AuthLocalService> authenticationLocalServiceProvider;

    private final Provider<Auth0Preference> auth0PreferenceProvider;

    private final Provider<CredentialManager> credentialManagerV2Provider;

    private final Provider<SecureCredentialsManager> secureCredentialsManagerProvider;

    /**
     * Only stores the module and the four providers and calls none of them, so nothing is built
     * until get().
     */
    public AuthServiceFactory(RepositoryModule3 module,
            Provider<AuthLocalService> authenticationLocalServiceProvider,
            Provider<Auth0Preference> auth0PreferenceProvider,
            Provider<CredentialManager> credentialManagerV2Provider,
            Provider<SecureCredentialsManager> secureCredentialsManagerProvider) {
        this.module = module;
        this.authenticationLocalServiceProvider = authenticationLocalServiceProvider;
        this.auth0PreferenceProvider = auth0PreferenceProvider;
        this.credentialManagerV2Provider = credentialManagerV2Provider;
        this.secureCredentialsManagerProvider = secureCredentialsManagerProvider;
    }

    public static AuthServiceFactory create(RepositoryModule3 module,
            Provider<AuthLocalService> authenticationLocalServiceProvider,
            Provider<Auth0Preference> auth0PreferenceProvider,
            Provider<CredentialManager> credentialManagerV2Provider,
            Provider<SecureCredentialsManager> secureCredentialsManagerProvider) {
        return new AuthServiceFactory(module, authenticationLocalServiceProvider, auth0PreferenceProvider, credentialManagerV2Provider, secureCredentialsManagerProvider);
    }

    public static AuthTokenStore provideAuthService(RepositoryModule3 module,
            AuthLocalService authenticationLocalService, Auth0Preference auth0Preference,
            CredentialManager credentialManagerV2, SecureCredentialsManager secureCredentialsManager) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method
        // returns null, so a caller never receives a null store.
        return Preconditions.checkNotNullFromProvides(module.provideAuthenticationRepository(authenticationLocalService, auth0Preference, credentialManagerV2, secureCredentialsManager));
    }

    @Override
    public AuthTokenStore get() {
        // Each call asks all four providers for a value, left to right, and runs the module method
        // again; whether instances are shared is up to those providers and that method.
        return provideAuthService(module, authenticationLocalServiceProvider.get(), auth0PreferenceProvider.get(), credentialManagerV2Provider.get(), secureCredentialsManagerProvider.get());
    }
}
