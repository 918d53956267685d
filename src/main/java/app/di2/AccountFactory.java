/*
 * Supplies the Auth0 account through Auth0Module.provideAuth0Account. This class caches nothing,
 * so each get call builds a fresh account. A null result becomes a NullPointerException in
 * checkNotNullFromProvides.
 */
package app.di2;

import com.auth0.android.Auth0;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountFactory implements Provider<Auth0> {
    private final Auth0Module module;

    public AccountFactory(Auth0Module module) {
        this.module = module;
    }

    public static AccountFactory create(Auth0Module module) {
        return new AccountFactory(module);
    }

    public static Auth0 provideAuth0Account(Auth0Module instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuth0Account());
    }

    @Override
    public Auth0 get() {
        return provideAuth0Account(module);
    }
}
