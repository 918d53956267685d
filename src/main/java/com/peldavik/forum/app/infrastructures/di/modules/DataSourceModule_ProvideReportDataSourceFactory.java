/*
 * Builds a ReportDataSource by handing a ReportService to
 * DataSourceModule.provideReportDataSource; get resolves the service lazily, and the static method
 * serves callers that already hold both inputs.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.ReportService;
import com.peldavik.forum.data.datasource.report.ReportDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideReportDataSourceFactory implements Provider {
  private final DataSourceModule module;

  /**
   * Read only inside get, so the service is not created until a ReportDataSource is requested.
   */
  private final Provider<ReportService> apiServiceProvider;

  public DataSourceModule_ProvideReportDataSourceFactory(DataSourceModule module,
      Provider<ReportService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReportDataSource get() {
    // Each call resolves the service again and reaches the module again; no instance is kept.
    return provideReportDataSource(module, apiServiceProvider.get());
  }

  public static DataSourceModule_ProvideReportDataSourceFactory create(DataSourceModule module,
      Provider<ReportService> apiServiceProvider) {
    return new DataSourceModule_ProvideReportDataSourceFactory(module, apiServiceProvider);
  }

  public static ReportDataSource provideReportDataSource(DataSourceModule instance,
      ReportService apiService) {
    // A null from the module method is turned into NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideReportDataSource(apiService));
  }
}
