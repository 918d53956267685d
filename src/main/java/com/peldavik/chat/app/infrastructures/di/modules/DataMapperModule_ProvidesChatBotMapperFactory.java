/*
 * Supplies a ChatBotMapper through the module's providesChatBotMapper, calling it again on each
 * get and holding only the module.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.mappers.ChatBotMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvidesChatBotMapperFactory implements Provider<ChatBotMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvidesChatBotMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public ChatBotMapper get() {
    return providesChatBotMapper(module);
  }

  public static DataMapperModule_ProvidesChatBotMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvidesChatBotMapperFactory(module);
  }

  public static ChatBotMapper providesChatBotMapper(DataMapperModule instance) {
    // A null returned by the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesChatBotMapper());
  }
}
