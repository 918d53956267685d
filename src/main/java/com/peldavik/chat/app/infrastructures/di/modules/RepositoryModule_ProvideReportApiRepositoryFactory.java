/*
 * Produces a ReportRepository on each get() call from three inputs: a ReportApiPersistence, a
 * SettingData object and a ReportRoomDataMapper, each drawn from its own stored provider. get()
 * passes them, with the module, to the static provideReportApiRepository, which calls
 * RepositoryModule.provideReportApiRepository and refuses a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.ReportApiPersistence;
import com.peldavik.chat.app.misc.SettingData;
import com.peldavik.chat.data.persistences.mappers.ReportRoomDataMapper;
import com.peldavik.chat.data.persistences.repositories.ReportRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideReportApiRepositoryFactory
    implements Provider<ReportRepository> {
  private final RepositoryModule module;

  private final Provider<ReportApiPersistence> persistenceProvider;

  /**
   * Despite its name, this supplies SettingData, which the helper passes to the module as its
   * second argument.
   */
  private final Provider<SettingData> localPersistenceProvider;

  private final Provider<ReportRoomDataMapper> mapperProvider;

  public RepositoryModule_ProvideReportApiRepositoryFactory(RepositoryModule module,
      Provider<ReportApiPersistence> persistenceProvider,
      Provider<SettingData> localPersistenceProvider,
      Provider<ReportRoomDataMapper> mapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.localPersistenceProvider = localPersistenceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ReportRepository get() {
    // Java evaluates these left to right: persistence, then SettingData, then mapper. If one
    // provider throws, the later ones are not asked and no repository is built.
    return provideReportApiRepository(module, persistenceProvider.get(), localPersistenceProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideReportApiRepositoryFactory create(RepositoryModule module,
      Provider<ReportApiPersistence> persistenceProvider,
      Provider<SettingData> localPersistenceProvider,
      Provider<ReportRoomDataMapper> mapperProvider) {
    // Only stores the four arguments. Any null among them goes unnoticed until get() dereferences
    // it.
    return new RepositoryModule_ProvideReportApiRepositoryFactory(module, persistenceProvider, localPersistenceProvider, mapperProvider);
  }

  public static ReportRepository provideReportApiRepository(RepositoryModule instance,
      ReportApiPersistence persistence, SettingData localPersistence, ReportRoomDataMapper mapper) {
    // Dagger's checkNotNull throws NullPointerException with this message when the module returns
    // null, so a ReportRepository returned from here is never null.
    return Preconditions.checkNotNull(instance.provideReportApiRepository(persistence, localPersistence, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
