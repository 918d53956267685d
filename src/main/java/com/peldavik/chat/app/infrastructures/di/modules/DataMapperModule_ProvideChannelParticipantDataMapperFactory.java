/*
 * Supplies a ChannelParticipantDataMapper from the module's no-argument
 * provideChannelParticipantDataMapper. The module instance given at construction is the only
 * dependency.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.mappers.ChannelParticipantDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideChannelParticipantDataMapperFactory implements Provider<ChannelParticipantDataMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvideChannelParticipantDataMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public ChannelParticipantDataMapper get() {
    // Each call delegates again to the module and keeps no result, so any reuse of one mapper must
    // come from the module itself.
    return provideChannelParticipantDataMapper(module);
  }

  public static DataMapperModule_ProvideChannelParticipantDataMapperFactory create(
      DataMapperModule module) {
    return new DataMapperModule_ProvideChannelParticipantDataMapperFactory(module);
  }

  public static ChannelParticipantDataMapper provideChannelParticipantDataMapper(
      DataMapperModule instance) {
    // A null result from the module is turned into a NullPointerException, which get passes
    // straight to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelParticipantDataMapper());
  }
}
