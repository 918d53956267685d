/*
 * Supplies an AppInterceptor by handing an Android Context from the injected provider to
 * NetworkModule.provideChuckerInterceptor. AppInterceptor is the type accepted by the three
 * OkHttpClient factories in this package.
 */
package app.network;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network2.AppInterceptor;

public final class StorageServiceFactory implements Provider<AppInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public StorageServiceFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInterceptor get() {
    // The Context is read from its provider on every call, and a null interceptor from the module
    // becomes a NullPointerException.
    return provideStorageService(module, contextProvider.get());
  }

  public static StorageServiceFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new StorageServiceFactory(module, contextProvider);
  }

  public static AppInterceptor provideStorageService(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideChuckerInterceptor(context));
  }
}
