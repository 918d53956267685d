/*
 * Supplies DGGameApiPersistence for injection: the DGGameApi from its provider goes to
 * PersistenceModule, and a null result is refused.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.DGGameApi;
import com.peldavik.chat.app.infrastructures.persistences.api.DGGameApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDGGameApiPersistenceFactory implements Provider<DGGameApiPersistence> {
  private final PersistenceModule module;

  private final Provider<DGGameApi> dgGameApiProvider;

  public PersistenceModule_ProvideDGGameApiPersistenceFactory(PersistenceModule module,
      Provider<DGGameApi> dgGameApiProvider) {
    this.module = module;
    this.dgGameApiProvider = dgGameApiProvider;
  }

  @Override
  public DGGameApiPersistence get() {
    // The order is fixed: the provider runs first, then the module method, on every call.
    return provideDGGameApiPersistence(module, dgGameApiProvider.get());
  }

  public static PersistenceModule_ProvideDGGameApiPersistenceFactory create(PersistenceModule module,
      Provider<DGGameApi> dgGameApiProvider) {
    return new PersistenceModule_ProvideDGGameApiPersistenceFactory(module, dgGameApiProvider);
  }

  /**
   * Static so wiring code that already holds a DGGameApi can call the module without building this
   * factory.
   */
  public static DGGameApiPersistence provideDGGameApiPersistence(PersistenceModule instance,
      DGGameApi dgGameApi) {
    // NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDGGameApiPersistence(dgGameApi));
  }
}
