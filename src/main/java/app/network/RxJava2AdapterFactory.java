/*
 * Supplies an RxJava2CallAdapterFactory, the adapter type the Retrofit factories in this package
 * accept. It forwards each get() to NetworkModule.provideRxJava2CallAdapterFactory and rejects a
 * null result.
 */
package app.network;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxJava2AdapterFactory implements Provider<RxJava2CallAdapterFactory> {
  private final NetworkModule module;

  public RxJava2AdapterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    // Nothing is cached here; each call goes back to the module.
    return provideRxJava2AdapterFactory(module);
  }

  public static RxJava2AdapterFactory create(NetworkModule module) {
    return new RxJava2AdapterFactory(module);
  }

  public static RxJava2CallAdapterFactory provideRxJava2AdapterFactory(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxJava2CallAdapterFactory());
  }
}
