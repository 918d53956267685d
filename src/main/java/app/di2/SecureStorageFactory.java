/*
 * Produces a SecureCredentialsManager by handing a Context and an AuthenticationAPIClient, each
 * fetched from its own provider, to Auth0Module.provideSecureCredentialsManager. The static
 * provideSecureStorage takes the two values directly, while get() only supplies them from the
 * providers. Nothing is stored between calls, so each get() builds the manager through the module
 * again.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureStorageFactory implements Provider {
  private final Auth0Module module;

  private final Provider<Context> contextProvider;

  private final Provider<com.auth0.android.authentication.AuthenticationAPIClient> apiClientProvider;

  public SecureStorageFactory(Auth0Module module, Provider<Context> contextProvider,
      Provider<com.auth0.android.authentication.AuthenticationAPIClient> apiClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static SecureStorageFactory create(Auth0Module module, Provider<Context> contextProvider,
      Provider<com.auth0.android.authentication.AuthenticationAPIClient> apiClientProvider) {
    return new SecureStorageFactory(module, contextProvider, apiClientProvider);
  }

  public static com.auth0.android.authentication.storage.SecureCredentialsManager provideSecureStorage(Auth0Module instance,
      Context context, com.auth0.android.authentication.AuthenticationAPIClient apiClient) {
    // checkNotNullFromProvides converts a null manager into a NullPointerException, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecureCredentialsManager(context, apiClient));
  }

  @Override
  public com.auth0.android.authentication.storage.SecureCredentialsManager get() {
    // The Context is fetched before the API client, following Java's left-to-right argument order,
    // and both are fetched anew on every call.
    return provideSecureStorage(module, contextProvider.get(), apiClientProvider.get());
  }
}
