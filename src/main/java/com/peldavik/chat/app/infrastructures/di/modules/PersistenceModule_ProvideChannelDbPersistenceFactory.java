/*
 * Builds a ChannelDbPersistence on top of the AppDatabase that appDatabaseProvider returns when
 * get is called. get fetches the database and passes it to the static helper, which calls the
 * module's provideChannelDbPersistence and rejects a null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChannelDbPersistenceFactory implements Provider<ChannelDbPersistence> {
  private final PersistenceModule module;

  /**
   * This provider is asked on every get, so whether each persistence shares one database instance
   * depends only on what the provider returns.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChannelDbPersistenceFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChannelDbPersistence get() {
    return provideChannelDbPersistence(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideChannelDbPersistenceFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChannelDbPersistenceFactory(module, appDatabaseProvider);
  }

  public static ChannelDbPersistence provideChannelDbPersistence(PersistenceModule instance,
      AppDatabase appDatabase) {
    // Throws a NullPointerException if the module returns null, so callers always receive a usable
    // persistence object.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelDbPersistence(appDatabase));
  }
}
