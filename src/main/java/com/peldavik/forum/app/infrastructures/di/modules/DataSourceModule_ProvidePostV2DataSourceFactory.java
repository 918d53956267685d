/*
 * Builds a PostRemoteV2DataSource for the dependency graph by passing a PostServiceV2, taken from
 * its provider, to DataSourceModule.providePostV2DataSource; create wraps the two inputs, and get
 * performs the call.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.PostServiceV2;
import com.peldavik.forum.data.datasource.post.PostRemoteV2DataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePostV2DataSourceFactory implements Provider {
  private final DataSourceModule module;

  private final Provider<PostServiceV2> apiServiceProvider;

  public DataSourceModule_ProvidePostV2DataSourceFactory(DataSourceModule module,
      Provider<PostServiceV2> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PostRemoteV2DataSource get() {
    // No caching here: each call resolves the service anew and invokes the module again.
    return providePostV2DataSource(module, apiServiceProvider.get());
  }

  public static DataSourceModule_ProvidePostV2DataSourceFactory create(DataSourceModule module,
      Provider<PostServiceV2> apiServiceProvider) {
    return new DataSourceModule_ProvidePostV2DataSourceFactory(module, apiServiceProvider);
  }

  public static PostRemoteV2DataSource providePostV2DataSource(DataSourceModule instance,
      PostServiceV2 apiService) {
    // A null result from the module method makes this throw NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providePostV2DataSource(apiService));
  }
}
