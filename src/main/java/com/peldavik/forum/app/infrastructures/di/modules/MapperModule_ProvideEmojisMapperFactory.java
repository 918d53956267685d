/*
 * Builds an EmojisMapper by calling MapperModule.provideEmojisMapper, which takes no arguments, so
 * the only state held is the module.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.mapper.EmojisMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideEmojisMapperFactory implements Provider {
  private final MapperModule module;

  public MapperModule_ProvideEmojisMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public EmojisMapper get() {
    // Every call goes back to the module; this class stores no mapper.
    return provideEmojisMapper(module);
  }

  public static MapperModule_ProvideEmojisMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideEmojisMapperFactory(module);
  }

  public static EmojisMapper provideEmojisMapper(MapperModule instance) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojisMapper());
  }
}
