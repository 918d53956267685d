/*
 * Builds the report-user repository for dependency injection. get() takes a data source, setting
 * preferences and a mapper from three providers, passes them with the module to the module's
 * provideReportRepository, and rejects a null result.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.app.infrastructures.sharedpref.SettingPreferences;
import com.peldavik.friend.data.datasource.report.ReportUserDataSource;
import com.peldavik.friend.data.mapper.ReportMapper;
import com.peldavik.friend.data.repository.ReportUserRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideReportRepositoryFactory implements Provider {
  /**
   * Module whose provideReportRepository method does the actual construction; the static helper
   * below calls it on this object.
   */
  private final RepositoryModule module;

  private final Provider<ReportUserDataSource> dataSourceProvider;

  private final Provider<SettingPreferences> preferencesProvider;

  private final Provider<ReportMapper> mapperProvider;

  public RepositoryModule_ProvideReportRepositoryFactory(RepositoryModule module,
      Provider<ReportUserDataSource> dataSourceProvider,
      Provider<SettingPreferences> preferencesProvider, Provider<ReportMapper> mapperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ReportUserRepositoryImpl get() {
    // Each call draws fresh values from all three providers in this order, so whether repositories
    // share collaborators across calls depends on how those providers are scoped.
    return provideReportRepository(module, dataSourceProvider.get(), preferencesProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideReportRepositoryFactory create(RepositoryModule module,
      Provider<ReportUserDataSource> dataSourceProvider,
      Provider<SettingPreferences> preferencesProvider, Provider<ReportMapper> mapperProvider) {
    // Only stores the arguments; nothing is fetched from the providers until get() runs.
    return new RepositoryModule_ProvideReportRepositoryFactory(module, dataSourceProvider, preferencesProvider, mapperProvider);
  }

  public static ReportUserRepositoryImpl provideReportRepository(RepositoryModule instance,
      ReportUserDataSource dataSource, SettingPreferences preferences, ReportMapper mapper) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideReportRepository(dataSource, preferences, mapper));
  }
}
