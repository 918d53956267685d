/*
 * Supplies a Retrofit Gson converter factory by taking a Gson from the injected provider and
 * passing it to NetworkModule.provideGsonConverterFactory.
 */
package app.network;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements Provider<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public GsonConverterFactoryProvider(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson is fetched from gsonProvider on every call, so the converter factory uses whatever
    // instance that provider returns at that moment.
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static GsonConverterFactoryProvider create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new GsonConverterFactoryProvider(module, gsonProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule instance,
      Gson gson) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
  }
}
