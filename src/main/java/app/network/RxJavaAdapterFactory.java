/*
 * Supplies an RxJavaCallAdapterFactory from the retrofit2.adapter.rxjava package via
 * NetworkModule.provideRxJavaCallAdapterFactory. That type differs from RxJava2CallAdapterFactory,
 * so it cannot stand in for the adapter that the Retrofit factories in this package require.
 */
package app.network;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class RxJavaAdapterFactory implements Provider<RxJavaCallAdapterFactory> {
  private final NetworkModule module;

  public RxJavaAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJavaCallAdapterFactory get() {
    return provideRxJavaAdapterFactory(module);
  }

  public static RxJavaAdapterFactory create(NetworkModule module) {
    return new RxJavaAdapterFactory(module);
  }

  public static RxJavaCallAdapterFactory provideRxJavaAdapterFactory(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxJavaCallAdapterFactory());
  }
}
