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
public final class ExtraBonusRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  private final Provider<OtherRemoteService> otherRemoteServiceProvider;

  public ExtraBonusRepositoryFactory(RemoteServiceModule module,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    this.module = module;
    this.otherRemoteServiceProvider = otherRemoteServiceProvider;
  }

  public static ExtraBonusRepositoryFactory create(RemoteServiceModule module,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    return new ExtraBonusRepositoryFactory(module, otherRemoteServiceProvider);
  }

  public static ContentRemoteDataSource proxyProvideExtraBonusRepository(RemoteServiceModule instance,
      OtherRemoteService otherRemoteService) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeRepository(otherRemoteService));
  }

  /**
   * Each call fetches the OtherRemoteService again and asks the module for a new data source.
   */
  @Override
  public ContentRemoteDataSource get() {
    return proxyProvideExtraBonusRepository(module, otherRemoteServiceProvider.get());
  }
}
