/*
 * Produces MessageRepositoryImpl objects through the Provider interface. get() takes a
 * MessageApiPersistence from the stored provider and passes it, with the module, to the static
 * provideMessageRepository. That method calls RepositoryModule.provideMessageRepository and
 * rejects a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.MessageApiPersistence;
import com.peldavik.chat.data.persistences.repositories.MessageRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMessageRepositoryFactory
    implements Provider<MessageRepositoryImpl> {
  private final RepositoryModule module;

  /**
   * Asked once per get() call. Its result is the only argument the module method receives besides
   * the module itself.
   */
  private final Provider<MessageApiPersistence> remoteProvider;

  public RepositoryModule_ProvideMessageRepositoryFactory(RepositoryModule module,
      Provider<MessageApiPersistence> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public MessageRepositoryImpl get() {
    return provideMessageRepository(module, remoteProvider.get());
  }

  public static RepositoryModule_ProvideMessageRepositoryFactory create(RepositoryModule module,
      Provider<MessageApiPersistence> remoteProvider) {
    return new RepositoryModule_ProvideMessageRepositoryFactory(module, remoteProvider);
  }

  public static MessageRepositoryImpl provideMessageRepository(RepositoryModule instance,
      MessageApiPersistence remote) {
    // The module's result is returned unchanged unless it is null, in which case this throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideMessageRepository(remote), "Cannot return null from a non-@Nullable @Provides method");
  }
}
