/*
 * Builds a CallApiPersistence from two separate dependencies, a CallApi and a CallApiV2, each
 * taken from its own provider. get fetches both, then the static helper hands them to the module's
 * provideCallApiPersistence in that order and checks the result for null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.CallApi;
import com.peldavik.chat.app.infrastructures.api.CallApiV2;
import com.peldavik.chat.app.infrastructures.persistences.api.CallApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCallApiPersistenceFactory implements Provider<CallApiPersistence> {
  private final PersistenceModule module;

  private final Provider<CallApi> callApiProvider;

  private final Provider<CallApiV2> callApiV2Provider;

  public PersistenceModule_ProvideCallApiPersistenceFactory(PersistenceModule module,
      Provider<CallApi> callApiProvider, Provider<CallApiV2> callApiV2Provider) {
    this.module = module;
    this.callApiProvider = callApiProvider;
    this.callApiV2Provider = callApiV2Provider;
  }

  @Override
  public CallApiPersistence get() {
    // Arguments are evaluated left to right, so callApiProvider is asked before callApiV2Provider.
    // If the first lookup throws, the second one is never made.
    return provideCallApiPersistence(module, callApiProvider.get(), callApiV2Provider.get());
  }

  public static PersistenceModule_ProvideCallApiPersistenceFactory create(PersistenceModule module,
      Provider<CallApi> callApiProvider, Provider<CallApiV2> callApiV2Provider) {
    return new PersistenceModule_ProvideCallApiPersistenceFactory(module, callApiProvider, callApiV2Provider);
  }

  public static CallApiPersistence provideCallApiPersistence(PersistenceModule instance,
      CallApi callApi, CallApiV2 callApiV2) {
    // The parameter order here must match the module's provideCallApiPersistence signature, and a
    // null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCallApiPersistence(callApi, callApiV2));
  }
}
