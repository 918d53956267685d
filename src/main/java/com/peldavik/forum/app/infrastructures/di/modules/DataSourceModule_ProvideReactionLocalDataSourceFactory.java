package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.sharedpref.MiviVelConfigPref;
import com.peldavik.forum.data.datasource.emojis.EmojisLocalDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EmojisLocalDataSource from MiviVelConfigPref. The method name says reaction but the
 * type returned is emoji data. Nothing is cached, so each get() calls the module again.
 */
public final class DataSourceModule_ProvideReactionLocalDataSourceFactory implements Provider {
  private final DataSourceModule module;

  private final Provider<MiviVelConfigPref> preferencesProvider;

  public DataSourceModule_ProvideReactionLocalDataSourceFactory(DataSourceModule module,
      Provider<MiviVelConfigPref> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EmojisLocalDataSource get() {
    // The preference object is requested first. An exception there stops the call before the
    // module method runs.
    return provideReactionLocalDataSource(module, preferencesProvider.get());
  }

  public static DataSourceModule_ProvideReactionLocalDataSourceFactory create(
      DataSourceModule module, Provider<MiviVelConfigPref> preferencesProvider) {
    return new DataSourceModule_ProvideReactionLocalDataSourceFactory(module, preferencesProvider);
  }

  public static EmojisLocalDataSource provideReactionLocalDataSource(DataSourceModule instance,
      MiviVelConfigPref preferences) {
    // A null from the module method fails here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionLocalDataSource(preferences));
  }
}
