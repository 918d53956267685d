/*
 * Produces a DGAuthRepository on each get() call. It fetches a DGAuthApiPersistence from the
 * stored provider and hands it to RepositoryModule.provideDGAuthApiRepository through the static
 * helper, which turns a null result into an exception. The static create and helper methods let
 * callers build the factory, or a single repository, without calling the constructor or get().
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.DGAuthApiPersistence;
import com.peldavik.chat.data.persistences.repositories.DGAuthRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDGAuthApiRepositoryFactory
    implements Provider<DGAuthRepository> {
  private final RepositoryModule module;

  private final Provider<DGAuthApiPersistence> persistenceProvider;

  public RepositoryModule_ProvideDGAuthApiRepositoryFactory(RepositoryModule module,
      Provider<DGAuthApiPersistence> persistenceProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public DGAuthRepository get() {
    return provideDGAuthApiRepository(module, persistenceProvider.get());
  }

  /**
   * Does the same as the constructor and checks nothing, so a null module only fails later, with a
   * NullPointerException, when get() calls the module method.
   */
  public static RepositoryModule_ProvideDGAuthApiRepositoryFactory create(RepositoryModule module,
      Provider<DGAuthApiPersistence> persistenceProvider) {
    return new RepositoryModule_ProvideDGAuthApiRepositoryFactory(module, persistenceProvider);
  }

  public static DGAuthRepository provideDGAuthApiRepository(RepositoryModule instance,
      DGAuthApiPersistence persistence) {
    // A null return from the module becomes a NullPointerException carrying this message rather
    // than a null repository.
    return Preconditions.checkNotNull(instance.provideDGAuthApiRepository(persistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
