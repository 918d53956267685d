/*
 * Supplies a UserDataMapper by delegating to the module's no-argument provideUserDataMapper on
 * every get.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.mappers.UserDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideUserDataMapperFactory implements Provider<UserDataMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvideUserDataMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public UserDataMapper get() {
    return provideUserDataMapper(module);
  }

  public static DataMapperModule_ProvideUserDataMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideUserDataMapperFactory(module);
  }

  public static UserDataMapper provideUserDataMapper(DataMapperModule instance) {
    // When the module returns null, this throws a NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataMapper());
  }
}
