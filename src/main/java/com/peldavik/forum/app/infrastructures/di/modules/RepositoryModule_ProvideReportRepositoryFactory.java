/*
 * Produces a ReportRepositoryImpl from setting preferences, a report data source and a report
 * mapper, each pulled from its provider and forwarded to RepositoryModule.provideReportRepository.
 * The fields are final and set once. get() resolves all three providers on every call, in the
 * order preferences, data source, mapper. The static provideReportRepository takes the
 * dependencies directly and fails with NullPointerException if the module returns null.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.sharedpref.SettingPreferences;
import com.peldavik.forum.data.datasource.report.ReportDataSource;
import com.peldavik.forum.data.mapper.ReportMapper;
import com.peldavik.forum.data.repository.ReportRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideReportRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<SettingPreferences> settingPreferencesProvider;

  private final Provider<ReportDataSource> remoteDataSourceProvider;

  private final Provider<ReportMapper> mapperProvider;

  public RepositoryModule_ProvideReportRepositoryFactory(RepositoryModule module,
      Provider<SettingPreferences> settingPreferencesProvider,
      Provider<ReportDataSource> remoteDataSourceProvider, Provider<ReportMapper> mapperProvider) {
    this.module = module;
    this.settingPreferencesProvider = settingPreferencesProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ReportRepositoryImpl get() {
    // A fresh get() is made on each provider per call, so preferences and data source are only
    // shared across repositories if their own providers return the same object.
    return provideReportRepository(module, settingPreferencesProvider.get(), remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideReportRepositoryFactory create(RepositoryModule module,
      Provider<SettingPreferences> settingPreferencesProvider,
      Provider<ReportDataSource> remoteDataSourceProvider, Provider<ReportMapper> mapperProvider) {
    return new RepositoryModule_ProvideReportRepositoryFactory(module, settingPreferencesProvider, remoteDataSourceProvider, mapperProvider);
  }

  public static ReportRepositoryImpl provideReportRepository(RepositoryModule instance,
      SettingPreferences preferences, ReportDataSource remoteDataSource, ReportMapper mapper) {
    // The null check covers only the module's return value, not the preferences, data source or
    // mapper passed in.
    return Preconditions.checkNotNullFromProvides(instance.provideReportRepository(preferences, remoteDataSource, mapper));
  }
}
