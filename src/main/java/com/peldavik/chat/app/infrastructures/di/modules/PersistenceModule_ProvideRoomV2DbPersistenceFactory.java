/*
 * Supplies a RoomDbV2Persistence by passing an AppDatabase from its provider to
 * PersistenceModule.provideRoomV2DbPersistence, with a null check on the module's result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbV2Persistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideRoomV2DbPersistenceFactory implements Provider<RoomDbV2Persistence> {
  private final PersistenceModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideRoomV2DbPersistenceFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RoomDbV2Persistence get() {
    // Each call asks the provider for a database and the module for a result, and nothing is kept,
    // so this class alone does not make the result a single shared instance.
    return provideRoomV2DbPersistence(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRoomV2DbPersistenceFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideRoomV2DbPersistenceFactory(module, appDatabaseProvider);
  }

  public static RoomDbV2Persistence provideRoomV2DbPersistence(PersistenceModule instance,
      AppDatabase appDatabase) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException when the module returns
    // null, so callers never receive null from this factory.
    return Preconditions.checkNotNull(instance.provideRoomV2DbPersistence(appDatabase));
  }
}
