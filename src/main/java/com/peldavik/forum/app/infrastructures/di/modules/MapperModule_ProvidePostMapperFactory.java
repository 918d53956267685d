/*
 * Builds a PostMapper from four mappers and a PageFactory, each drawn from its own provider and
 * passed to MapperModule.providePostMapper. The factory stores only the module and the providers,
 * so no collaborator is created until get runs. The static providePostMapper lets callers who
 * already hold all five inputs bypass the providers.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.mapper.CreatorMapper;
import com.peldavik.forum.data.mapper.EmojisMapper;
import com.peldavik.forum.data.mapper.GameMapper;
import com.peldavik.forum.data.mapper.MediaMapper;
import com.peldavik.forum.data.mapper.PostMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import forum.pagination.PageFactory;

public final class MapperModule_ProvidePostMapperFactory implements Provider {
  private final MapperModule module;

  private final Provider<CreatorMapper> creatorMapperProvider;

  private final Provider<MediaMapper> mediaMapperProvider;

  private final Provider<GameMapper> gameMapperProvider;

  private final Provider<EmojisMapper> emojisMapperProvider;

  /**
   * Supplies the PageFactory that the module receives as its paginationMapper argument, last in
   * the argument list.
   */
  private final Provider<PageFactory> paginationMapperProvider;

  public MapperModule_ProvidePostMapperFactory(MapperModule module,
      Provider<CreatorMapper> creatorMapperProvider, Provider<MediaMapper> mediaMapperProvider,
      Provider<GameMapper> gameMapperProvider, Provider<EmojisMapper> emojisMapperProvider,
      Provider<PageFactory> paginationMapperProvider) {
    this.module = module;
    this.creatorMapperProvider = creatorMapperProvider;
    this.mediaMapperProvider = mediaMapperProvider;
    this.gameMapperProvider = gameMapperProvider;
    this.emojisMapperProvider = emojisMapperProvider;
    this.paginationMapperProvider = paginationMapperProvider;
  }

  @Override
  public PostMapper get() {
    // Arguments are evaluated left to right, so the providers are asked in the order creator,
    // media, game, emojis, pagination; each call resolves all five again and nothing is cached.
    return providePostMapper(module, creatorMapperProvider.get(), mediaMapperProvider.get(), gameMapperProvider.get(), emojisMapperProvider.get(), paginationMapperProvider.get());
  }

  public static MapperModule_ProvidePostMapperFactory create(MapperModule module,
      Provider<CreatorMapper> creatorMapperProvider, Provider<MediaMapper> mediaMapperProvider,
      Provider<GameMapper> gameMapperProvider, Provider<EmojisMapper> emojisMapperProvider,
      Provider<PageFactory> paginationMapperProvider) {
    return new MapperModule_ProvidePostMapperFactory(module, creatorMapperProvider, mediaMapperProvider, gameMapperProvider, emojisMapperProvider, paginationMapperProvider);
  }

  public static PostMapper providePostMapper(MapperModule instance, CreatorMapper creatorMapper,
      MediaMapper mediaMapper, GameMapper gameMapper, EmojisMapper emojisMapper,
      PageFactory paginationMapper) {
    // NullPointerException is thrown if the module returns null, keeping null out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePostMapper(creatorMapper, mediaMapper, gameMapper, emojisMapper, paginationMapper));
  }
}
