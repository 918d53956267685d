/*
 * Gives an UnsuspendWorker its roomParticipantDbPersistence field. The constructor or create
 * stores a provider, and injectMembers fetches one value from it per call and assigns it through
 * the static injectRoomParticipantDbPersistence, which callers can also use directly with a value
 * in hand.
 */
package com.peldavik.chat.app.infrastructures.services;

import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UnsuspendWorker_MembersInjector implements MembersInjector<UnsuspendWorker> {
  private final Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider;

  public UnsuspendWorker_MembersInjector(
      Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider) {
    this.roomParticipantDbPersistenceProvider = roomParticipantDbPersistenceProvider;
  }

  public static MembersInjector<UnsuspendWorker> create(
      Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider) {
    return new UnsuspendWorker_MembersInjector(roomParticipantDbPersistenceProvider);
  }

  @Override
  public void injectMembers(UnsuspendWorker instance) {
    // The provider is asked only here, not when the injector is built, so a null or failing
    // provider shows up at injection time.
    injectRoomParticipantDbPersistence(instance, roomParticipantDbPersistenceProvider.get());
  }

  public static void injectRoomParticipantDbPersistence(UnsuspendWorker instance,
      RoomParticipantDbPersistence roomParticipantDbPersistence) {
    instance.roomParticipantDbPersistence = roomParticipantDbPersistence;
  }
}
