package app.di;

import di.RemoteServiceModule;

import app.content.remote.ContentRemoteDataSource;
import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.other.OtherRemoteService;

import javax.inject.Provider;

/**
 * The value supplied is a ContentRemoteDataSource, made by
 * RemoteServiceModule.provideHomeRepository from an OtherRemoteService.
 */
public final class PelbeVexRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  private final Provider<OtherRemoteService> otherRemoteServiceProvider;

  public PelbeVexRepositoryFactory(RemoteServiceModule module,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    this.module = module;
    this.otherRemoteServiceProvider = otherRemoteServiceProvider;
  }

  public static PelbeVexRepositoryFactory create(RemoteServiceModule module,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    return new PelbeVexRepositoryFactory(module, otherRemoteServiceProvider);
  }

  public static ContentRemoteDataSource proxyProvidePelbeVexRepository(RemoteServiceModule instance,
      OtherRemoteService otherRemoteService) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeRepository(otherRemoteService));
  }

  /**
   * Each call fetches the OtherRemoteService again and asks the module for a new data source.
   */
  @Override
  public ContentRemoteDataSource get() {
    return proxyProvidePelbeVexRepository(module, otherRemoteServiceProvider.get());
  }
}
