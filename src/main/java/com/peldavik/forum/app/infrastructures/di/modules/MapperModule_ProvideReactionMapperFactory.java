/*
 * Builds a ReactionMapper by resolving a CreatorMapper and an EmojisMapper and passing them to
 * MapperModule.provideReactionMapper. Inputs are fetched only when get runs, and the static method
 * takes already-resolved mappers directly.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.mapper.CreatorMapper;
import com.peldavik.forum.data.mapper.EmojisMapper;
import com.peldavik.forum.data.mapper.ReactionMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideReactionMapperFactory implements Provider {
  private final MapperModule module;

  private final Provider<CreatorMapper> creatorMapperProvider;

  private final Provider<EmojisMapper> emojisMapperProvider;

  public MapperModule_ProvideReactionMapperFactory(MapperModule module,
      Provider<CreatorMapper> creatorMapperProvider,
      Provider<EmojisMapper> emojisMapperProvider) {
    this.module = module;
    this.creatorMapperProvider = creatorMapperProvider;
    this.emojisMapperProvider = emojisMapperProvider;
  }

  @Override
  public ReactionMapper get() {
    // Creator mapper first, then emojis mapper, following Java's left-to-right argument
    // evaluation; both are fetched again on every call.
    return provideReactionMapper(module, creatorMapperProvider.get(), emojisMapperProvider.get());
  }

  public static MapperModule_ProvideReactionMapperFactory create(MapperModule module,
      Provider<CreatorMapper> creatorMapperProvider,
      Provider<EmojisMapper> emojisMapperProvider) {
    return new MapperModule_ProvideReactionMapperFactory(module, creatorMapperProvider, emojisMapperProvider);
  }

  public static ReactionMapper provideReactionMapper(MapperModule instance,
      CreatorMapper creatorMapper, EmojisMapper emojisMapper) {
    // A null from the module surfaces as NullPointerException at this point rather than later in a
    // dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionMapper(creatorMapper, emojisMapper));
  }
}
