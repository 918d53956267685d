/*
 * Supplies an AuthenticationAPIClient by first pulling an Auth0 account from accountProvider, then
 * passing it to Auth0Module.provideAuthenticationApiClientBuilder. The account is fetched on every
 * get call, so whether clients share one account depends on the provider given to the constructor.
 * A null client raises NullPointerException.
 */
package app.di2;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationApiClientFactory implements Provider<AuthenticationAPIClient> {
    private final Auth0Module module;

    private final Provider<Auth0> accountProvider;

    public AuthenticationApiClientFactory(Auth0Module module, Provider<Auth0> accountProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
    }

    public static AuthenticationApiClientFactory create(Auth0Module module, Provider<Auth0> accountProvider) {
        return new AuthenticationApiClientFactory(module, accountProvider);
    }

    public static AuthenticationAPIClient provideAuthenticationApiClient(Auth0Module instance, Auth0 account) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationApiClientBuilder(account));
    }

    @Override
    public AuthenticationAPIClient get() {
        return provideAuthenticationApiClient(module, accountProvider.get());
    }
}
