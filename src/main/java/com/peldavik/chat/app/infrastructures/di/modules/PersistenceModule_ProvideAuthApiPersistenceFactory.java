/*
 * Builds an AuthApiPersistence around the AuthApi that authApiProvider returns when get is called.
 * get fetches the AuthApi and then calls the static helper, which passes it to the module's
 * provideAuthApiPersistence and rejects a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.AuthApi;
import com.peldavik.chat.app.infrastructures.persistences.api.AuthApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideAuthApiPersistenceFactory implements Provider<AuthApiPersistence> {
  private final PersistenceModule module;

  /**
   * This provider is queried on every get, so each persistence built receives whatever AuthApi the
   * provider returns at that moment.
   */
  private final Provider<AuthApi> authApiProvider;

  public PersistenceModule_ProvideAuthApiPersistenceFactory(PersistenceModule module,
      Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthApiPersistence get() {
    return provideAuthApiPersistence(module, authApiProvider.get());
  }

  public static PersistenceModule_ProvideAuthApiPersistenceFactory create(PersistenceModule module,
      Provider<AuthApi> authApiProvider) {
    return new PersistenceModule_ProvideAuthApiPersistenceFactory(module, authApiProvider);
  }

  public static AuthApiPersistence provideAuthApiPersistence(PersistenceModule instance,
      AuthApi authApi) {
    // A null from the module method causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApiPersistence(authApi));
  }
}
