/*
 * Builds a CommentMapper by resolving a CreatorMapper and a MediaMapper from their providers and
 * passing both to MapperModule.provideCommentMapper. The two mapper providers are separate
 * bindings, so this factory only wires them together and adds no logic of its own.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.mapper.CommentMapper;
import com.peldavik.forum.data.mapper.CreatorMapper;
import com.peldavik.forum.data.mapper.MediaMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideCommentMapperFactory implements Provider {
  private final MapperModule module;

  private final Provider<CreatorMapper> creatorMapperProvider;

  private final Provider<MediaMapper> mediaMapperProvider;

  public MapperModule_ProvideCommentMapperFactory(MapperModule module,
      Provider<CreatorMapper> creatorMapperProvider, Provider<MediaMapper> mediaMapperProvider) {
    this.module = module;
    this.creatorMapperProvider = creatorMapperProvider;
    this.mediaMapperProvider = mediaMapperProvider;
  }

  @Override
  public CommentMapper get() {
    // Java evaluates arguments left to right, so the creator mapper is resolved before the media
    // mapper on each call; nothing is cached.
    return provideCommentMapper(module, creatorMapperProvider.get(), mediaMapperProvider.get());
  }

  public static MapperModule_ProvideCommentMapperFactory create(MapperModule module,
      Provider<CreatorMapper> creatorMapperProvider, Provider<MediaMapper> mediaMapperProvider) {
    return new MapperModule_ProvideCommentMapperFactory(module, creatorMapperProvider, mediaMapperProvider);
  }

  public static CommentMapper provideCommentMapper(MapperModule instance,
      CreatorMapper creatorMapper, MediaMapper mediaMapper) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentMapper(creatorMapper, mediaMapper));
  }
}
