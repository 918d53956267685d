/*
 * Creates a ReportUserRepositoryImpl by taking a report-user data source and a report mapper from
 * providers and passing them to RepositoryModule.provideReportUserRepository. Every get() resolves
 * both providers anew. The static method rejects a null repository from the module.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.datasource.report.ReportUserDataSource;
import com.peldavik.forum.data.mapper.ReportMapper;
import com.peldavik.forum.data.repository.ReportUserRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideReportUserRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<ReportUserDataSource> remoteDataSourceProvider;

  private final Provider<ReportMapper> mapperProvider;

  public RepositoryModule_ProvideReportUserRepositoryFactory(RepositoryModule module,
      Provider<ReportUserDataSource> remoteDataSourceProvider,
      Provider<ReportMapper> mapperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ReportUserRepositoryImpl get() {
    // The data source is resolved before the mapper, so a failure in the first provider means the
    // second is never asked.
    return provideReportUserRepository(module, remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideReportUserRepositoryFactory create(RepositoryModule module,
      Provider<ReportUserDataSource> remoteDataSourceProvider,
      Provider<ReportMapper> mapperProvider) {
    return new RepositoryModule_ProvideReportUserRepositoryFactory(module, remoteDataSourceProvider, mapperProvider);
  }

  public static ReportUserRepositoryImpl provideReportUserRepository(RepositoryModule instance,
      ReportUserDataSource remoteDataSource, ReportMapper mapper) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideReportUserRepository(remoteDataSource, mapper));
  }
}
