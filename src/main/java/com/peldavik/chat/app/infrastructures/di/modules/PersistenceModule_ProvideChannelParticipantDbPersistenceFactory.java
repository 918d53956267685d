/*
 * Turns the AppDatabase from its provider into a ChannelParticipantDbPersistence through
 * PersistenceModule, refusing a null result. get fetches the database and delegates to the static
 * provide method.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelParticipantDbPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChannelParticipantDbPersistenceFactory implements Provider<ChannelParticipantDbPersistence> {
  private final PersistenceModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChannelParticipantDbPersistenceFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChannelParticipantDbPersistence get() {
    // The database provider is consulted on each get call; whether that yields one shared
    // AppDatabase depends on how that provider is bound.
    return provideChannelParticipantDbPersistence(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideChannelParticipantDbPersistenceFactory create(
      PersistenceModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChannelParticipantDbPersistenceFactory(module, appDatabaseProvider);
  }

  public static ChannelParticipantDbPersistence provideChannelParticipantDbPersistence(
      PersistenceModule instance, AppDatabase appDatabase) {
    // A null from the module method throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelParticipantDbPersistence(appDatabase));
  }
}
