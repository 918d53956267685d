/*
 * Supplies a RoomParticipantDataMapper through the module's provideRoomParticipantsDataMapper,
 * which takes no arguments. Each get repeats the module call and keeps nothing.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.mappers.RoomParticipantDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideRoomParticipantsDataMapperFactory implements Provider<RoomParticipantDataMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvideRoomParticipantsDataMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public RoomParticipantDataMapper get() {
    return provideRoomParticipantsDataMapper(module);
  }

  public static DataMapperModule_ProvideRoomParticipantsDataMapperFactory create(
      DataMapperModule module) {
    return new DataMapperModule_ProvideRoomParticipantsDataMapperFactory(module);
  }

  public static RoomParticipantDataMapper provideRoomParticipantsDataMapper(
      DataMapperModule instance) {
    // A null from the module method is reported as a NullPointerException to the caller of get or
    // of this method.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomParticipantsDataMapper());
  }
}
