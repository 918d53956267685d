/*
 * Passes the GameApi from its provider to PersistenceModule to get a GameApiPersistence, and
 * rejects null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.GameApi;
import com.peldavik.chat.app.infrastructures.persistences.api.GameApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideGameApiPersistenceFactory implements Provider<GameApiPersistence> {
  private final PersistenceModule module;

  /**
   * Resolved only inside get, not at construction.
   */
  private final Provider<GameApi> gameApiProvider;

  public PersistenceModule_ProvideGameApiPersistenceFactory(PersistenceModule module,
      Provider<GameApi> gameApiProvider) {
    this.module = module;
    this.gameApiProvider = gameApiProvider;
  }

  @Override
  public GameApiPersistence get() {
    // Each call repeats the lookup, so reuse of one GameApiPersistence depends on the module or
    // the scope around this factory.
    return provideGameApiPersistence(module, gameApiProvider.get());
  }

  public static PersistenceModule_ProvideGameApiPersistenceFactory create(PersistenceModule module,
      Provider<GameApi> gameApiProvider) {
    return new PersistenceModule_ProvideGameApiPersistenceFactory(module, gameApiProvider);
  }

  public static GameApiPersistence provideGameApiPersistence(PersistenceModule instance,
      GameApi gameApi) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGameApiPersistence(gameApi));
  }
}
