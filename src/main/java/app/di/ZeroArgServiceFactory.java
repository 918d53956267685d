/*
 * Supplies a HomeMenuRepository from RemoteServiceModule's provideLocalStorage, which takes no
 * arguments, so the factory holds only the module.
 */
package app.di;

import di.RemoteServiceModule;

import app.home3.HomeMenuRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZeroArgServiceFactory implements Provider {
  private final RemoteServiceModule module;

  public ZeroArgServiceFactory(RemoteServiceModule module) {
    this.module = module;
  }

  public static ZeroArgServiceFactory create(RemoteServiceModule module) {
    return new ZeroArgServiceFactory(module);
  }

  public static HomeMenuRepository provideZeroArgService(RemoteServiceModule module) {
    // A null from provideLocalStorage causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLocalStorage());
  }

  @Override
  public HomeMenuRepository get() {
    // Calls the module again on every get().
    return provideZeroArgService(module);
  }
}
