/*
 * Supplies RemoteConfigRepository instances for dependency injection: get asks both providers for
 * their current objects and passes them to newInstance, so each call builds a new repository.
 */
package forum.config.repository;

import com.peldavik.commons.core.network.retrofit.api.RemoteConfigService;

import javax.inject.Provider;

import app.bonus.mapper.EligibleBonusMapper;

public final class RepositoryFactory implements Provider<RemoteConfigRepository> {
  private final Provider<RemoteConfigService> serviceProvider;

  /**
   * Supplies the EligibleBonusMapper given to the repository as its second argument.
   */
  private final Provider<EligibleBonusMapper> configProvider;

  public RepositoryFactory(Provider<RemoteConfigService> serviceProvider,
      Provider<EligibleBonusMapper> configProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  public static RepositoryFactory create(Provider<RemoteConfigService> serviceProvider,
      Provider<EligibleBonusMapper> configProvider) {
    return new RepositoryFactory(serviceProvider, configProvider);
  }

  public static RemoteConfigRepository newInstance(RemoteConfigService service,
      EligibleBonusMapper config) {
    return new RemoteConfigRepository(service, config);
  }

  @Override
  public RemoteConfigRepository get() {
    // The service provider is queried before the mapper provider on every call.
    return newInstance(serviceProvider.get(), configProvider.get());
  }
}
