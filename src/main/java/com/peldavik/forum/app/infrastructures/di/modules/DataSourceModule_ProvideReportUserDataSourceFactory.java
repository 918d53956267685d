/*
 * Builds a ReportUserDataSource by handing a ReportUserService to
 * DataSourceModule.provideReportUserDataSource. Construction stores the two inputs, and get
 * resolves the service and runs the module method.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.ReportUserService;
import com.peldavik.forum.data.datasource.report.ReportUserDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideReportUserDataSourceFactory implements Provider {
  private final DataSourceModule module;

  private final Provider<ReportUserService> apiServiceProvider;

  public DataSourceModule_ProvideReportUserDataSourceFactory(DataSourceModule module,
      Provider<ReportUserService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReportUserDataSource get() {
    // Called every time a ReportUserDataSource is needed; this class keeps no instance, so each
    // call reaches the module again.
    return provideReportUserDataSource(module, apiServiceProvider.get());
  }

  public static DataSourceModule_ProvideReportUserDataSourceFactory create(DataSourceModule module,
      Provider<ReportUserService> apiServiceProvider) {
    return new DataSourceModule_ProvideReportUserDataSourceFactory(module, apiServiceProvider);
  }

  public static ReportUserDataSource provideReportUserDataSource(DataSourceModule instance,
      ReportUserService apiService) {
    // Throws NullPointerException if the module method returns null, so dependents never receive
    // null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideReportUserDataSource(apiService));
  }
}
