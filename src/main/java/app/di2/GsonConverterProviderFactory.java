/*
 * Supplies the GsonConverterFactory from the module's provideGsonConverterFactory, through a
 * static proxy that rejects null. The Retrofit factories in this package take such a converter
 * through a Provider.
 */
package app.di2;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterProviderFactory implements Provider {
  private final NetworkModule module;

  public GsonConverterProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return proxyProvideGsonConverterFactory(module);
  }

  public static GsonConverterProviderFactory create(NetworkModule module) {
    return new GsonConverterProviderFactory(module);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(NetworkModule instance) {
    // The module is called on every get(), and a null result becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory());
  }
}
