/*
 * Builds a ChannelDataMapper by passing the CallEncrypter from its provider to the module's
 * provideChannelDataMapper. A caller that already holds a CallEncrypter can skip the Provider and
 * use the static method directly. Nothing is stored, so each get repeats both the lookup and the
 * module call.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter;
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideChannelDataMapperFactory implements Provider<ChannelDataMapper> {
  private final DataMapperModule module;

  private final Provider<CallEncrypter> callEncrypterProvider;

  public DataMapperModule_ProvideChannelDataMapperFactory(DataMapperModule module,
      Provider<CallEncrypter> callEncrypterProvider) {
    this.module = module;
    this.callEncrypterProvider = callEncrypterProvider;
  }

  @Override
  public ChannelDataMapper get() {
    // The encrypter is fetched at the moment of the call, not at construction, so whatever
    // callEncrypterProvider returns at that time is used.
    return provideChannelDataMapper(module, callEncrypterProvider.get());
  }

  public static DataMapperModule_ProvideChannelDataMapperFactory create(DataMapperModule module,
      Provider<CallEncrypter> callEncrypterProvider) {
    return new DataMapperModule_ProvideChannelDataMapperFactory(module, callEncrypterProvider);
  }

  public static ChannelDataMapper provideChannelDataMapper(DataMapperModule instance,
      CallEncrypter callEncrypter) {
    // A null from the module becomes a NullPointerException here rather than a null mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelDataMapper(callEncrypter));
  }
}
