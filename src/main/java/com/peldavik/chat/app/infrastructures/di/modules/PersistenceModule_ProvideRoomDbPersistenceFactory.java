/*
 * Supplies RoomDbPersistence by passing the AppDatabase from its provider to PersistenceModule and
 * refusing a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideRoomDbPersistenceFactory implements Provider<RoomDbPersistence> {
  private final PersistenceModule module;

  /**
   * Held as a provider, so the AppDatabase is requested only when get runs.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideRoomDbPersistenceFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RoomDbPersistence get() {
    // Each call repeats the lookup and the module call; any reuse depends on scope outside this
    // class.
    return provideRoomDbPersistence(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRoomDbPersistenceFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideRoomDbPersistenceFactory(module, appDatabaseProvider);
  }

  public static RoomDbPersistence provideRoomDbPersistence(PersistenceModule instance,
      AppDatabase appDatabase) {
    // NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDbPersistence(appDatabase));
  }
}
