/*
 * Supplies a DirectMessageDataMapper built from the UserData that userDataProvider returns at call
 * time. get fetches that UserData and forwards it with the module to the static
 * provideDirectMessageDataMapper, which calls the module and rejects a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideDirectMessageDataMapperFactory implements Provider<DirectMessageDataMapper> {
  private final DataMapperModule module;

  /**
   * This provider is queried on every get, not once, so a provider that returns fresh UserData
   * gives each mapper its own copy.
   */
  private final Provider<UserData> userDataProvider;

  public DataMapperModule_ProvideDirectMessageDataMapperFactory(DataMapperModule module,
      Provider<UserData> userDataProvider) {
    this.module = module;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public DirectMessageDataMapper get() {
    return provideDirectMessageDataMapper(module, userDataProvider.get());
  }

  public static DataMapperModule_ProvideDirectMessageDataMapperFactory create(
      DataMapperModule module, Provider<UserData> userDataProvider) {
    return new DataMapperModule_ProvideDirectMessageDataMapperFactory(module, userDataProvider);
  }

  public static DirectMessageDataMapper provideDirectMessageDataMapper(DataMapperModule instance,
      UserData userData) {
    // Throws a NullPointerException when the module returns null, so callers can rely on a
    // non-null mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectMessageDataMapper(userData));
  }
}
