/*
 * Builds a RoomDataMapper from the Gson that gsonProvider returns when get is called. get fetches
 * that Gson, then the static helper calls the module's provideRoomDataMapper and rejects a null
 * result, so no mapper is built before a Gson exists.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.google.gson.Gson;
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideRoomDataMapperFactory implements Provider<RoomDataMapper> {
  private final DataMapperModule module;

  private final Provider<Gson> gsonProvider;

  public DataMapperModule_ProvideRoomDataMapperFactory(DataMapperModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RoomDataMapper get() {
    // Gson is resolved at call time, not when the factory is created.
    return provideRoomDataMapper(module, gsonProvider.get());
  }

  public static DataMapperModule_ProvideRoomDataMapperFactory create(DataMapperModule module,
      Provider<Gson> gsonProvider) {
    return new DataMapperModule_ProvideRoomDataMapperFactory(module, gsonProvider);
  }

  public static RoomDataMapper provideRoomDataMapper(DataMapperModule instance, Gson gson) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDataMapper(gson));
  }
}
