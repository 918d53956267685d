/*
 * Supplies a MeetDataMapper through the module's provideMeetDataMapper. The factory holds only the
 * module and makes a new call on each get.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.mappers.MeetDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideMeetDataMapperFactory implements Provider<MeetDataMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvideMeetDataMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public MeetDataMapper get() {
    return provideMeetDataMapper(module);
  }

  public static DataMapperModule_ProvideMeetDataMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideMeetDataMapperFactory(module);
  }

  public static MeetDataMapper provideMeetDataMapper(DataMapperModule instance) {
    // If the module returns null, this throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideMeetDataMapper());
  }
}
