/*
 * Builds a GameMapper through MapperModule.provideGameMapper, a method with no inputs, so the
 * factory needs nothing but the module.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.mapper.GameMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideGameMapperFactory implements Provider {
  private final MapperModule module;

  public MapperModule_ProvideGameMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public GameMapper get() {
    // The module is invoked on each call, with no instance retained here.
    return provideGameMapper(module);
  }

  public static MapperModule_ProvideGameMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideGameMapperFactory(module);
  }

  public static GameMapper provideGameMapper(MapperModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGameMapper());
  }
}
