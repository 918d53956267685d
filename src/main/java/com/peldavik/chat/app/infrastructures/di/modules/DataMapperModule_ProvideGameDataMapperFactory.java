/*
 * Supplies a GameDataMapper by calling the module's no-argument provideGameDataMapper on every
 * get, with no caching in the factory.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.mappers.GameDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideGameDataMapperFactory implements Provider<GameDataMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvideGameDataMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public GameDataMapper get() {
    return provideGameDataMapper(module);
  }

  public static DataMapperModule_ProvideGameDataMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideGameDataMapperFactory(module);
  }

  public static GameDataMapper provideGameDataMapper(DataMapperModule instance) {
    // A null from the module method surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGameDataMapper());
  }
}
