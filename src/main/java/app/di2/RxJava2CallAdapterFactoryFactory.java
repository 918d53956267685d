/*
 * Supplies the RxJava2CallAdapterFactory from the module's provideRxJava2CallAdapterFactory, by
 * way of a static proxy that throws on null. The Retrofit factories in this package take this
 * adapter factory through a Provider.
 */
package app.di2;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxJava2CallAdapterFactoryFactory implements Provider {
  private final NetworkModule module;

  public RxJava2CallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    // Every get() calls the module again, because this class holds only the module and no result.
    return proxyProvideRxJava2CallAdapterFactory(module);
  }

  public static RxJava2CallAdapterFactoryFactory create(NetworkModule module) {
    return new RxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyProvideRxJava2CallAdapterFactory(
      NetworkModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRxJava2CallAdapterFactory());
  }
}
