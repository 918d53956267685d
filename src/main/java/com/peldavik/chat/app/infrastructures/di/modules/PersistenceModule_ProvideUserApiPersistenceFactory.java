/*
 * Supplies a UserApiPersistence by passing a UserApi from its provider to
 * PersistenceModule.provideUserApiPersistence; the result is null-checked before it is returned.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.UserApi;
import com.peldavik.chat.app.infrastructures.persistences.api.UserApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideUserApiPersistenceFactory implements Provider<UserApiPersistence> {
  private final PersistenceModule module;

  private final Provider<UserApi> userApiProvider;

  public PersistenceModule_ProvideUserApiPersistenceFactory(PersistenceModule module,
      Provider<UserApi> userApiProvider) {
    this.module = module;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserApiPersistence get() {
    // Delegating to the static helper means the provider path and direct static calls share the
    // same null check.
    return provideUserApiPersistence(module, userApiProvider.get());
  }

  public static PersistenceModule_ProvideUserApiPersistenceFactory create(PersistenceModule module,
      Provider<UserApi> userApiProvider) {
    return new PersistenceModule_ProvideUserApiPersistenceFactory(module, userApiProvider);
  }

  public static UserApiPersistence provideUserApiPersistence(PersistenceModule instance,
      UserApi userApi) {
    // Throws a NullPointerException rather than returning null when the module method yields null.
    return Preconditions.checkNotNull(instance.provideUserApiPersistence(userApi));
  }
}
