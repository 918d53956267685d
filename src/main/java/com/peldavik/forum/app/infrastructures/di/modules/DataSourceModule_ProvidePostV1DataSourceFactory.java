/*
 * Builds a PostRemoteV1DataSource for the dependency graph by passing a PostService, taken from
 * its provider, to DataSourceModule.providePostV1DataSource; create wraps the two inputs, and get
 * performs the call.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.PostService;
import com.peldavik.forum.data.datasource.post.PostRemoteV1DataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePostV1DataSourceFactory implements Provider {
  private final DataSourceModule module;

  private final Provider<PostService> apiServiceProvider;

  public DataSourceModule_ProvidePostV1DataSourceFactory(DataSourceModule module,
      Provider<PostService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PostRemoteV1DataSource get() {
    // Nothing is cached: each get pulls the service again and calls the module again.
    return providePostV1DataSource(module, apiServiceProvider.get());
  }

  public static DataSourceModule_ProvidePostV1DataSourceFactory create(DataSourceModule module,
      Provider<PostService> apiServiceProvider) {
    return new DataSourceModule_ProvidePostV1DataSourceFactory(module, apiServiceProvider);
  }

  public static PostRemoteV1DataSource providePostV1DataSource(DataSourceModule instance,
      PostService apiService) {
    // Throws NullPointerException if the module method returns null, rather than handing null to
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.providePostV1DataSource(apiService));
  }
}
