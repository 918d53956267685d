/*
 * Builds a ChannelParticipantApiPersistence by pulling a ChannelParticipantApi from its provider
 * and handing it to PersistenceModule. Both get and the static provide method follow that one
 * path, and a null from the module is refused.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.ChannelParticipantApi;
import com.peldavik.chat.app.infrastructures.persistences.api.ChannelParticipantApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChannelParticipantApiPersistenceFactory implements Provider<ChannelParticipantApiPersistence> {
  private final PersistenceModule module;

  private final Provider<ChannelParticipantApi> channelParticipantApiProvider;

  public PersistenceModule_ProvideChannelParticipantApiPersistenceFactory(PersistenceModule module,
      Provider<ChannelParticipantApi> channelParticipantApiProvider) {
    this.module = module;
    this.channelParticipantApiProvider = channelParticipantApiProvider;
  }

  @Override
  public ChannelParticipantApiPersistence get() {
    // The provider is asked again on each call; nothing is cached in this class.
    return provideChannelParticipantApiPersistence(module, channelParticipantApiProvider.get());
  }

  public static PersistenceModule_ProvideChannelParticipantApiPersistenceFactory create(
      PersistenceModule module,
      Provider<ChannelParticipantApi> channelParticipantApiProvider) {
    return new PersistenceModule_ProvideChannelParticipantApiPersistenceFactory(module, channelParticipantApiProvider);
  }

  public static ChannelParticipantApiPersistence provideChannelParticipantApiPersistence(
      PersistenceModule instance, ChannelParticipantApi channelParticipantApi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure shows up at injection rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelParticipantApiPersistence(channelParticipantApi));
  }
}
