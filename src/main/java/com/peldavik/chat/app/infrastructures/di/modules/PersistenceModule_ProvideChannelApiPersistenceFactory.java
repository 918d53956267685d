/*
 * Supplies a ChannelApiPersistence that needs both a ChannelApi and a ChannelApiV2, each obtained
 * from its own provider when get runs. The static helper then passes the pair to the module's
 * provideChannelApiPersistence and rejects a null result. No instance is kept, so each get builds
 * its dependencies and the persistence again.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.ChannelApi;
import com.peldavik.chat.app.infrastructures.api.ChannelApiV2;
import com.peldavik.chat.app.infrastructures.persistences.api.ChannelApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChannelApiPersistenceFactory implements Provider<ChannelApiPersistence> {
  private final PersistenceModule module;

  private final Provider<ChannelApi> channelApiProvider;

  private final Provider<ChannelApiV2> channelApiV2Provider;

  public PersistenceModule_ProvideChannelApiPersistenceFactory(PersistenceModule module,
      Provider<ChannelApi> channelApiProvider, Provider<ChannelApiV2> channelApiV2Provider) {
    this.module = module;
    this.channelApiProvider = channelApiProvider;
    this.channelApiV2Provider = channelApiV2Provider;
  }

  @Override
  public ChannelApiPersistence get() {
    // channelApiProvider is resolved first and channelApiV2Provider second, following Java's
    // left-to-right argument evaluation. An exception from the first stops the second lookup.
    return provideChannelApiPersistence(module, channelApiProvider.get(), channelApiV2Provider.get());
  }

  public static PersistenceModule_ProvideChannelApiPersistenceFactory create(
      PersistenceModule module, Provider<ChannelApi> channelApiProvider,
      Provider<ChannelApiV2> channelApiV2Provider) {
    return new PersistenceModule_ProvideChannelApiPersistenceFactory(module, channelApiProvider, channelApiV2Provider);
  }

  public static ChannelApiPersistence provideChannelApiPersistence(PersistenceModule instance,
      ChannelApi channelApi, ChannelApiV2 channelApiV2) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelApiPersistence(channelApi, channelApiV2));
  }
}
