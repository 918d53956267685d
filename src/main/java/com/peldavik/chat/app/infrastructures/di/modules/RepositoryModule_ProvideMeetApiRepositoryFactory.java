/*
 * Produces a MeetRepository each time get() is called. It takes a MeetApiPersistence and a
 * MeetDataMapper from the stored providers and hands them to
 * RepositoryModule.provideMeetApiRepository through the static helper, which refuses a null
 * result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.MeetApiPersistence;
import com.peldavik.chat.data.persistences.mappers.MeetDataMapper;
import com.peldavik.chat.data.persistences.repositories.MeetRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMeetApiRepositoryFactory
    implements Provider<MeetRepository> {
  private final RepositoryModule module;

  private final Provider<MeetApiPersistence> persistenceProvider;

  private final Provider<MeetDataMapper> mapperProvider;

  public RepositoryModule_ProvideMeetApiRepositoryFactory(RepositoryModule module,
      Provider<MeetApiPersistence> persistenceProvider, Provider<MeetDataMapper> mapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MeetRepository get() {
    // Both providers are asked anew on every call, the persistence first. Each get() therefore
    // calls the module method once more.
    return provideMeetApiRepository(module, persistenceProvider.get(), mapperProvider.get());
  }

  /**
   * Has the same effect as the constructor and validates nothing. A null module only surfaces as a
   * NullPointerException when get() runs.
   */
  public static RepositoryModule_ProvideMeetApiRepositoryFactory create(RepositoryModule module,
      Provider<MeetApiPersistence> persistenceProvider, Provider<MeetDataMapper> mapperProvider) {
    return new RepositoryModule_ProvideMeetApiRepositoryFactory(module, persistenceProvider, mapperProvider);
  }

  public static MeetRepository provideMeetApiRepository(RepositoryModule instance,
      MeetApiPersistence persistence, MeetDataMapper mapper) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null, and otherwise returns the repository as is.
    return Preconditions.checkNotNull(instance.provideMeetApiRepository(persistence, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
