package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the credentials storage from Auth0Module.provideSecureCredentialsManager. It needs an
 * Android Context and the apiClient dependency.
 */
public final class SecureStorageFactory implements Provider {
  private final Auth0Module module;

  private final Provider<Context> contextProvider;

  private final Provider<q0.a_2> apiClientProvider;

  public SecureStorageFactory(Auth0Module module, Provider<Context> contextProvider,
      Provider<q0.a_2> apiClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static SecureStorageFactory create(Auth0Module module, Provider<Context> contextProvider,
      Provider<q0.a_2> apiClientProvider) {
    return new SecureStorageFactory(module, contextProvider, apiClientProvider);
  }

  public static com.auth0.android.authentication.storage.c_2 provideSecureStorage(Auth0Module instance,
      Context context, q0.a_2 apiClient) {
    return Preconditions.d(instance.provideSecureCredentialsManager(context, apiClient));
  }

  /**
   * Both providers are queried on every call, in argument order, and the module method runs each
   * time. No instance is stored here.
   */
  @Override
  public com.auth0.android.authentication.storage.c_2 get() {
    return provideSecureStorage(module, contextProvider.get(), apiClientProvider.get());
  }
}
