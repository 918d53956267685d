/*
 * Builds an OkHttpClient via NetworkModule.provideSecondaryClient from a Dispatcher, a
 * TokenRefreshInterceptor, an HttpLoggingInterceptor and an AppInterceptor, each taken from an
 * injected provider. Its inputs match LoggingHttpClientFactory exactly, and the two differ only in
 * the module method called. Any difference between the resulting clients therefore lies in the
 * module, since this class adds nothing to the client itself.
 */
package app.network;

import dagger.internal.Preconditions;

import di.interceptor.TokenRefreshInterceptor;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.network2.AppInterceptor;

public final class SecureHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Typed TokenRefreshInterceptor despite the sessionProvider name; what this provider returns
   * reaches the module as the second argument.
   */
  private final Provider<TokenRefreshInterceptor> sessionProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AppInterceptor> storageServiceProvider;

  public SecureHttpClientFactory(NetworkModule module, Provider<Dispatcher> dispatcherProvider,
      Provider<TokenRefreshInterceptor> sessionProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AppInterceptor> storageServiceProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.sessionProvider = sessionProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a fresh client after reading the four providers in the order written.
    return provideSecureHttpClient(module, dispatcherProvider.get(), sessionProvider.get(), loggingInterceptorProvider.get(), storageServiceProvider.get());
  }

  public static SecureHttpClientFactory create(NetworkModule module,
      Provider<Dispatcher> dispatcherProvider,
      Provider<TokenRefreshInterceptor> sessionProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AppInterceptor> storageServiceProvider) {
    return new SecureHttpClientFactory(module, dispatcherProvider, sessionProvider, loggingInterceptorProvider, storageServiceProvider);
  }

  public static OkHttpClient provideSecureHttpClient(NetworkModule instance, Dispatcher dispatcher,
      TokenRefreshInterceptor session, HttpLoggingInterceptor loggingInterceptor,
      AppInterceptor storage) {
    // Forwards the arguments unchanged; a null result raises NullPointerException rather than
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryClient(dispatcher, session, loggingInterceptor, storage));
  }
}
