/*
 * Builds a CreatorMapper by calling MapperModule.provideCreatorMapper, which takes no inputs, so
 * the factory holds only the module.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.mapper.CreatorMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideCreatorMapperFactory implements Provider {
  private final MapperModule module;

  public MapperModule_ProvideCreatorMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public CreatorMapper get() {
    // Calls the module on every request; no instance is kept here.
    return provideCreatorMapper(module);
  }

  public static MapperModule_ProvideCreatorMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideCreatorMapperFactory(module);
  }

  public static CreatorMapper provideCreatorMapper(MapperModule instance) {
    // Throws NullPointerException for a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideCreatorMapper());
  }
}
