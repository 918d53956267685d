/*
 * Builds an EmojisLocalDataSource from a GameFeedConfigPref by calling
 * DataSourceModule.provideReactionLocalDataSource; the static method lets callers skip the
 * provider when they already hold the preferences object.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref;
import com.peldavik.forum.data.datasource.emojis.EmojisLocalDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideReactionLocalDataSourceFactory implements Provider {
  private final DataSourceModule module;

  /**
   * Supplies the preferences object handed to the module on every get.
   */
  private final Provider<GameFeedConfigPref> preferencesProvider;

  public DataSourceModule_ProvideReactionLocalDataSourceFactory(DataSourceModule module,
      Provider<GameFeedConfigPref> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EmojisLocalDataSource get() {
    // Resolves the preferences and calls the module afresh on each invocation; no instance is
    // kept.
    return provideReactionLocalDataSource(module, preferencesProvider.get());
  }

  public static DataSourceModule_ProvideReactionLocalDataSourceFactory create(
      DataSourceModule module, Provider<GameFeedConfigPref> preferencesProvider) {
    return new DataSourceModule_ProvideReactionLocalDataSourceFactory(module, preferencesProvider);
  }

  public static EmojisLocalDataSource provideReactionLocalDataSource(DataSourceModule instance,
      GameFeedConfigPref preferences) {
    // NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionLocalDataSource(preferences));
  }
}
