/*
 * Builds a ChannelRepository backed by a ChannelApiPersistence and a ChannelDataMapper, each from
 * its own provider, through RepositoryModule.provideChannelApiRepository. It shares its return
 * type with the Db-backed channel factory in this package, which differs only in taking a
 * ChannelDbPersistence. The two are therefore told apart by which factory a caller holds, not by
 * type.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.ChannelApiPersistence;
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper;
import com.peldavik.chat.data.persistences.repositories.ChannelRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChannelApiRepositoryFactory implements Provider<ChannelRepository> {
  private final RepositoryModule module;

  private final Provider<ChannelApiPersistence> persistenceProvider;

  private final Provider<ChannelDataMapper> dataMapperProvider;

  public RepositoryModule_ProvideChannelApiRepositoryFactory(RepositoryModule module,
      Provider<ChannelApiPersistence> persistenceProvider,
      Provider<ChannelDataMapper> dataMapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ChannelRepository get() {
    // On every call the persistence is fetched before the mapper, and the module result is
    // null-checked in the static helper.
    return provideChannelApiRepository(module, persistenceProvider.get(), dataMapperProvider.get());
  }

  public static RepositoryModule_ProvideChannelApiRepositoryFactory create(RepositoryModule module,
      Provider<ChannelApiPersistence> persistenceProvider,
      Provider<ChannelDataMapper> dataMapperProvider) {
    return new RepositoryModule_ProvideChannelApiRepositoryFactory(module, persistenceProvider, dataMapperProvider);
  }

  public static ChannelRepository provideChannelApiRepository(RepositoryModule instance,
      ChannelApiPersistence persistence, ChannelDataMapper dataMapper) {
    return Preconditions.checkNotNull(instance.provideChannelApiRepository(persistence, dataMapper));
  }
}
