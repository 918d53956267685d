/*
 * Produces a GameRepository per get() call. It pulls a GameApiPersistence and a GameDataMapper
 * from the stored providers and forwards them, with the module, to
 * RepositoryModule.provideGameApiRepository through the static helper, which forbids a null
 * result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.GameApiPersistence;
import com.peldavik.chat.data.persistences.mappers.GameDataMapper;
import com.peldavik.chat.data.persistences.repositories.GameRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideGameApiRepositoryFactory
    implements Provider<GameRepository> {
  private final RepositoryModule module;

  private final Provider<GameApiPersistence> persistenceProvider;

  /**
   * The mapper type here matches the one RepositoryModule_ProvideDGGameApiRepositoryFactory passes
   * on. Only the persistence type differs between the two factories.
   */
  private final Provider<GameDataMapper> dataMapperProvider;

  public RepositoryModule_ProvideGameApiRepositoryFactory(RepositoryModule module,
      Provider<GameApiPersistence> persistenceProvider,
      Provider<GameDataMapper> dataMapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public GameRepository get() {
    // Arguments are evaluated left to right, so the persistence is obtained before the mapper. An
    // exception from either provider propagates out of get() unchanged.
    return provideGameApiRepository(module, persistenceProvider.get(), dataMapperProvider.get());
  }

  public static RepositoryModule_ProvideGameApiRepositoryFactory create(RepositoryModule module,
      Provider<GameApiPersistence> persistenceProvider,
      Provider<GameDataMapper> dataMapperProvider) {
    return new RepositoryModule_ProvideGameApiRepositoryFactory(module, persistenceProvider, dataMapperProvider);
  }

  public static GameRepository provideGameApiRepository(RepositoryModule instance,
      GameApiPersistence persistence, GameDataMapper dataMapper) {
    // A null from the module becomes a NullPointerException with this message, so callers can rely
    // on a non-null GameRepository.
    return Preconditions.checkNotNull(instance.provideGameApiRepository(persistence, dataMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
