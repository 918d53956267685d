/*
 * Supplies an OkHttp Dispatcher by delegating each get() call to NetworkModule.provideDispatcher,
 * failing with NullPointerException if the module returns null.
 */
package app.network;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Dispatcher;

public final class DispatcherFactory implements Provider<Dispatcher> {
  private final NetworkModule module;

  public DispatcherFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Dispatcher get() {
    // Calls the module anew each time; this class keeps no instance of its own.
    return provideDispatcher(module);
  }

  public static DispatcherFactory create(NetworkModule module) {
    return new DispatcherFactory(module);
  }

  public static Dispatcher provideDispatcher(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcher());
  }
}
