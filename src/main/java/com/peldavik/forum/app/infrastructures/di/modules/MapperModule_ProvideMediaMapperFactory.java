/*
 * Builds a MediaMapper through MapperModule.provideMediaMapper; with no inputs to resolve, the
 * factory wraps only the module.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.mapper.MediaMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideMediaMapperFactory implements Provider {
  private final MapperModule module;

  public MapperModule_ProvideMediaMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public MediaMapper get() {
    // Each request calls the module again rather than reusing an earlier mapper.
    return provideMediaMapper(module);
  }

  public static MapperModule_ProvideMediaMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideMediaMapperFactory(module);
  }

  public static MediaMapper provideMediaMapper(MapperModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaMapper());
  }
}
