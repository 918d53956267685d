/*
 * Builds a DirectMessageApiPersistence from the DirectMessageApi its provider hands out, through
 * PersistenceModule, and refuses a null result. The constructor, create and get only store and
 * forward the two dependencies.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.DirectMessageApi;
import com.peldavik.chat.app.infrastructures.persistences.api.DirectMessageApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDirectMessageApiPersistenceFactory implements Provider<DirectMessageApiPersistence> {
  private final PersistenceModule module;

  /**
   * Kept as a provider, so no DirectMessageApi is requested until get is called.
   */
  private final Provider<DirectMessageApi> directMessageApiProvider;

  public PersistenceModule_ProvideDirectMessageApiPersistenceFactory(PersistenceModule module,
      Provider<DirectMessageApi> directMessageApiProvider) {
    this.module = module;
    this.directMessageApiProvider = directMessageApiProvider;
  }

  @Override
  public DirectMessageApiPersistence get() {
    // No caching: two get calls mean two provider lookups and two module calls.
    return provideDirectMessageApiPersistence(module, directMessageApiProvider.get());
  }

  public static PersistenceModule_ProvideDirectMessageApiPersistenceFactory create(
      PersistenceModule module, Provider<DirectMessageApi> directMessageApiProvider) {
    return new PersistenceModule_ProvideDirectMessageApiPersistenceFactory(module, directMessageApiProvider);
  }

  public static DirectMessageApiPersistence provideDirectMessageApiPersistence(
      PersistenceModule instance, DirectMessageApi directMessageApi) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectMessageApiPersistence(directMessageApi));
  }
}
