/*
 * Supplies MeetApiPersistence by handing the MeetApi from its provider to PersistenceModule,
 * refusing a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.MeetApi;
import com.peldavik.chat.app.infrastructures.persistences.api.MeetApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideMeetApiPersistenceFactory implements Provider<MeetApiPersistence> {
  private final PersistenceModule module;

  /**
   * Stored as a provider, so the MeetApi is requested only when get runs.
   */
  private final Provider<MeetApi> meetApiProvider;

  public PersistenceModule_ProvideMeetApiPersistenceFactory(PersistenceModule module,
      Provider<MeetApi> meetApiProvider) {
    this.module = module;
    this.meetApiProvider = meetApiProvider;
  }

  @Override
  public MeetApiPersistence get() {
    // Nothing is cached; every call goes to the provider and the module again.
    return provideMeetApiPersistence(module, meetApiProvider.get());
  }

  public static PersistenceModule_ProvideMeetApiPersistenceFactory create(PersistenceModule module,
      Provider<MeetApi> meetApiProvider) {
    return new PersistenceModule_ProvideMeetApiPersistenceFactory(module, meetApiProvider);
  }

  public static MeetApiPersistence provideMeetApiPersistence(PersistenceModule instance,
      MeetApi meetApi) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMeetApiPersistence(meetApi));
  }
}
