/*
 * Builds an OkHttpClient from four injected parts: a Dispatcher, an AuthHeaderInterceptor, an
 * HttpLoggingInterceptor and an AppInterceptor, all handed to NetworkModule.provideDefaultClient.
 * Field and parameter names such as sessionManager and storage do not match their types, and the
 * types decide what is passed. create only wraps the constructor, and provideHttpClient is the
 * static path that get() uses.
 */
package app.network;

import dagger.internal.Preconditions;

import di.interceptor.AuthHeaderInterceptor;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.network2.AppInterceptor;

public final class HttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<AuthHeaderInterceptor> sessionManagerProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AppInterceptor> storageServiceProvider;

  public HttpClientFactory(NetworkModule module, Provider<Dispatcher> dispatcherProvider,
      Provider<AuthHeaderInterceptor> sessionManagerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AppInterceptor> storageServiceProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // The four providers are called left to right on each invocation. A new client is built every
    // time unless the module or the providers return shared objects.
    return provideHttpClient(module, dispatcherProvider.get(), sessionManagerProvider.get(), loggingInterceptorProvider.get(), storageServiceProvider.get());
  }

  public static HttpClientFactory create(NetworkModule module,
      Provider<Dispatcher> dispatcherProvider,
      Provider<AuthHeaderInterceptor> sessionManagerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AppInterceptor> storageServiceProvider) {
    return new HttpClientFactory(module, dispatcherProvider, sessionManagerProvider, loggingInterceptorProvider, storageServiceProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance, Dispatcher dispatcher,
      AuthHeaderInterceptor sessionManager, HttpLoggingInterceptor loggingInterceptor,
      AppInterceptor storage) {
    // The arguments go to provideDefaultClient in the same order they were received; a null client
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultClient(dispatcher, sessionManager, loggingInterceptor, storage));
  }
}
