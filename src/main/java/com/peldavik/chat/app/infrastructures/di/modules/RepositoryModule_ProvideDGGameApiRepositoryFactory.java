/*
 * Produces a DGGameRepository on each get() call. get() draws a DGGameApiPersistence and a
 * GameDataMapper from two stored providers and passes both to
 * RepositoryModule.provideDGGameApiRepository through the static helper. The helper rejects a null
 * result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.DGGameApiPersistence;
import com.peldavik.chat.data.persistences.mappers.GameDataMapper;
import com.peldavik.chat.data.persistences.repositories.DGGameRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDGGameApiRepositoryFactory
    implements Provider<DGGameRepository> {
  private final RepositoryModule module;

  private final Provider<DGGameApiPersistence> persistenceProvider;

  /**
   * GameDataMapper is also what RepositoryModule_ProvideGameApiRepositoryFactory consumes. Whether
   * the two repositories share one mapper depends on what this provider returns.
   */
  private final Provider<GameDataMapper> dataMapperProvider;

  public RepositoryModule_ProvideDGGameApiRepositoryFactory(RepositoryModule module,
      Provider<DGGameApiPersistence> persistenceProvider,
      Provider<GameDataMapper> dataMapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public DGGameRepository get() {
    // Java evaluates arguments left to right, so the persistence provider is queried before the
    // mapper provider. If the first get() throws, no mapper is requested.
    return provideDGGameApiRepository(module, persistenceProvider.get(), dataMapperProvider.get());
  }

  public static RepositoryModule_ProvideDGGameApiRepositoryFactory create(RepositoryModule module,
      Provider<DGGameApiPersistence> persistenceProvider,
      Provider<GameDataMapper> dataMapperProvider) {
    return new RepositoryModule_ProvideDGGameApiRepositoryFactory(module, persistenceProvider, dataMapperProvider);
  }

  public static DGGameRepository provideDGGameApiRepository(RepositoryModule instance,
      DGGameApiPersistence persistence, GameDataMapper dataMapper) {
    // Throws NullPointerException with this message if the module returns null, so get() never
    // yields null.
    return Preconditions.checkNotNull(instance.provideDGGameApiRepository(persistence, dataMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
