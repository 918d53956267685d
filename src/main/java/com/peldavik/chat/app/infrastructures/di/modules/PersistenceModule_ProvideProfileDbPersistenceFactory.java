/*
 * Turns the AppDatabase from its provider into a ProfileDbPersistence through PersistenceModule,
 * rejecting null. get fetches the database and calls the static provide method.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideProfileDbPersistenceFactory implements Provider<ProfileDbPersistence> {
  private final PersistenceModule module;

  /**
   * Resolved only in get, so building this factory does not touch the database provider.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideProfileDbPersistenceFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProfileDbPersistence get() {
    // Each call repeats the database lookup and the module call; nothing is kept here.
    return provideProfileDbPersistence(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideProfileDbPersistenceFactory create(
      PersistenceModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideProfileDbPersistenceFactory(module, appDatabaseProvider);
  }

  public static ProfileDbPersistence provideProfileDbPersistence(PersistenceModule instance,
      AppDatabase appDatabase) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileDbPersistence(appDatabase));
  }
}
