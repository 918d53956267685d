/*
 * Supplies a RoomParticipantDbPersistence on demand. It fetches an AppDatabase from its provider
 * and hands it to the PersistenceModule method of the same name. The instance method get() runs
 * through the static helper, which throws a NullPointerException if the module returns null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideRoomParticipantDbPersistenceFactory implements Provider<RoomParticipantDbPersistence> {
  /**
   * Module whose provideRoomParticipantDbPersistence method builds the result; it is kept for the
   * factory's lifetime and reused on every get().
   */
  private final PersistenceModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideRoomParticipantDbPersistenceFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RoomParticipantDbPersistence get() {
    // The database is requested from its provider on each call and nothing is cached here, so
    // repeated calls yield whatever the provider and module return that time.
    return provideRoomParticipantDbPersistence(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideRoomParticipantDbPersistenceFactory create(
      PersistenceModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideRoomParticipantDbPersistenceFactory(module, appDatabaseProvider);
  }

  public static RoomParticipantDbPersistence provideRoomParticipantDbPersistence(
      PersistenceModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideRoomParticipantDbPersistence(appDatabase));
  }
}
