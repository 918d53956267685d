/*
 * Supplies a FriendsMapper from MapperModule.provideFriendsMapper, which takes no dependencies;
 * RepositoryModule_ProvideFriendRepositoryFactory consumes this type.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.data.mapper.FriendsMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideFriendsMapperFactory implements Provider<FriendsMapper> {
  private final MapperModule module;

  public MapperModule_ProvideFriendsMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public FriendsMapper get() {
    // The module method runs on each get, and a null result raises a NullPointerException.
    return provideFriendsMapper(module);
  }

  public static MapperModule_ProvideFriendsMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideFriendsMapperFactory(module);
  }

  public static FriendsMapper provideFriendsMapper(MapperModule instance) {
    // The static variant needs only the module.
    return Preconditions.checkNotNullFromProvides(instance.provideFriendsMapper());
  }
}
