/*
 * Produces a DGAuthApiPersistence by passing the DGAuthApi from its provider to PersistenceModule,
 * with a null check on the result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.DGAuthApi;
import com.peldavik.chat.app.infrastructures.persistences.api.DGAuthApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDGAuthApiPersistenceFactory implements Provider<DGAuthApiPersistence> {
  private final PersistenceModule module;

  /**
   * Held as a provider rather than a value, so the DGAuthApi is resolved only when get runs.
   */
  private final Provider<DGAuthApi> authApiProvider;

  public PersistenceModule_ProvideDGAuthApiPersistenceFactory(PersistenceModule module,
      Provider<DGAuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public DGAuthApiPersistence get() {
    // Nothing is stored between calls; each get repeats the provider lookup and the module call.
    return provideDGAuthApiPersistence(module, authApiProvider.get());
  }

  public static PersistenceModule_ProvideDGAuthApiPersistenceFactory create(PersistenceModule module,
      Provider<DGAuthApi> authApiProvider) {
    return new PersistenceModule_ProvideDGAuthApiPersistenceFactory(module, authApiProvider);
  }

  public static DGAuthApiPersistence provideDGAuthApiPersistence(PersistenceModule instance,
      DGAuthApi authApi) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDGAuthApiPersistence(authApi));
  }
}
