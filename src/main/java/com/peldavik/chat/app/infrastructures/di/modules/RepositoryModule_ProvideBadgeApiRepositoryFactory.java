/*
 * Builds a BadgeRepository by passing a BadgeApiPersistence, the SettingData object and a
 * BadgeDataMapper, each taken from its own provider, to
 * RepositoryModule.provideBadgeApiRepository. get() resolves the three dependencies and routes
 * them through the static helper. The helper turns a null module result into a
 * NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.BadgeApiPersistence;
import com.peldavik.chat.app.misc.SettingData;
import com.peldavik.chat.data.persistences.mappers.BadgeDataMapper;
import com.peldavik.chat.data.persistences.repositories.BadgeRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBadgeApiRepositoryFactory implements Provider<BadgeRepository> {
  private final RepositoryModule module;

  private final Provider<BadgeApiPersistence> persistenceProvider;

  private final Provider<SettingData> settingDataProvider;

  private final Provider<BadgeDataMapper> mapperProvider;

  public RepositoryModule_ProvideBadgeApiRepositoryFactory(RepositoryModule module,
      Provider<BadgeApiPersistence> persistenceProvider,
      Provider<SettingData> settingDataProvider, Provider<BadgeDataMapper> mapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.settingDataProvider = settingDataProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BadgeRepository get() {
    // Dependencies are resolved in argument order (persistence, settings, mapper) and afresh on
    // each call, because this factory stores providers rather than instances.
    return provideBadgeApiRepository(module, persistenceProvider.get(), settingDataProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideBadgeApiRepositoryFactory create(RepositoryModule module,
      Provider<BadgeApiPersistence> persistenceProvider,
      Provider<SettingData> settingDataProvider, Provider<BadgeDataMapper> mapperProvider) {
    return new RepositoryModule_ProvideBadgeApiRepositoryFactory(module, persistenceProvider, settingDataProvider, mapperProvider);
  }

  public static BadgeRepository provideBadgeApiRepository(RepositoryModule instance,
      BadgeApiPersistence persistence, SettingData settingData, BadgeDataMapper mapper) {
    // The static form lets code that already holds the three dependencies get a repository without
    // any Provider, still with the null check.
    return Preconditions.checkNotNull(instance.provideBadgeApiRepository(persistence, settingData, mapper));
  }
}
