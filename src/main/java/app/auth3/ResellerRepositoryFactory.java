/*
 * Builds ResellerRepository objects: get() resolves one ResellerService from the stored provider
 * and passes it through newInstance to the repository constructor, creating a new repository per
 * call.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.reseller.ResellerService;

import javax.inject.Provider;

public final class ResellerRepositoryFactory implements Provider {
  private final Provider<ResellerService> serviceProvider;

  public ResellerRepositoryFactory(Provider<ResellerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ResellerRepositoryFactory create(Provider<ResellerService> serviceProvider) {
    return new ResellerRepositoryFactory(serviceProvider);
  }

  public static ResellerRepository newInstance(ResellerService service) {
    return new ResellerRepository(service);
  }

  @Override
  public ResellerRepository get() {
    return newInstance(serviceProvider.get());
  }
}
