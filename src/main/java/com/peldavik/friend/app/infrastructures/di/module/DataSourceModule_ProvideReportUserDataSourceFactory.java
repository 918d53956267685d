/*
 * Builds a ReportUserDataSource from a ReportFriendService: get fetches the service from its
 * provider, passes it to DataSourceModule.provideReportUserDataSource and fails with a
 * NullPointerException on null.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.app.infrastructures.api.ReportFriendService;
import com.peldavik.friend.data.datasource.report.ReportUserDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideReportUserDataSourceFactory implements Provider<ReportUserDataSource> {
  private final DataSourceModule module;

  /**
   * Typed as ReportFriendService, which matches what ApiModule_ProvideReportUserApiFactory
   * supplies, and resolved on each get.
   */
  private final Provider<ReportFriendService> apiServiceProvider;

  public DataSourceModule_ProvideReportUserDataSourceFactory(DataSourceModule module,
      Provider<ReportFriendService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReportUserDataSource get() {
    // The service lookup happens before the module call, and nothing is reused between calls.
    return provideReportUserDataSource(module, apiServiceProvider.get());
  }

  public static DataSourceModule_ProvideReportUserDataSourceFactory create(DataSourceModule module,
      Provider<ReportFriendService> apiServiceProvider) {
    return new DataSourceModule_ProvideReportUserDataSourceFactory(module, apiServiceProvider);
  }

  public static ReportUserDataSource provideReportUserDataSource(DataSourceModule instance,
      ReportFriendService apiService) {
    // A static form for callers that already hold the module and the service; the same null check
    // applies.
    return Preconditions.checkNotNullFromProvides(instance.provideReportUserDataSource(apiService));
  }
}
