/*
 * Builds a MessageApiPersistence from two services, MessageApi and MessageApiV2, each drawn from
 * its own provider. Both are passed to PersistenceModule, and a null result is refused.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.MessageApi;
import com.peldavik.chat.app.infrastructures.api.MessageApiV2;
import com.peldavik.chat.app.infrastructures.persistences.api.MessageApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideMessageApiPersistenceFactory implements Provider<MessageApiPersistence> {
  private final PersistenceModule module;

  private final Provider<MessageApi> messageApiProvider;

  /**
   * Second dependency, resolved alongside messageApiProvider only when get runs.
   */
  private final Provider<MessageApiV2> messageApiV2Provider;

  public PersistenceModule_ProvideMessageApiPersistenceFactory(PersistenceModule module,
      Provider<MessageApi> messageApiProvider, Provider<MessageApiV2> messageApiV2Provider) {
    this.module = module;
    this.messageApiProvider = messageApiProvider;
    this.messageApiV2Provider = messageApiV2Provider;
  }

  @Override
  public MessageApiPersistence get() {
    // The two providers are called in order, MessageApi first, then MessageApiV2, and their
    // results keep that order in the module call.
    return provideMessageApiPersistence(module, messageApiProvider.get(), messageApiV2Provider.get());
  }

  public static PersistenceModule_ProvideMessageApiPersistenceFactory create(PersistenceModule module,
      Provider<MessageApi> messageApiProvider, Provider<MessageApiV2> messageApiV2Provider) {
    // create takes the providers in the same order as the constructor.
    return new PersistenceModule_ProvideMessageApiPersistenceFactory(module, messageApiProvider, messageApiV2Provider);
  }

  public static MessageApiPersistence provideMessageApiPersistence(PersistenceModule instance,
      MessageApi messageApi, MessageApiV2 messageApiV2) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageApiPersistence(messageApi, messageApiV2));
  }
}
