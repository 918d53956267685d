/*
 * Supplies DiscoverApi objects for injection: each get() call takes a DiscoverInfluencerService
 * from the wrapped provider and passes it to createPresenter, which builds a new DiscoverApi
 * around it; create is a static shorthand for the constructor.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.discover.DiscoverInfluencerService;

import javax.inject.Provider;

public final class DiscoverInfluencerFactory implements Provider {
  private final Provider<DiscoverInfluencerService> serviceProvider;

  public DiscoverInfluencerFactory(Provider<DiscoverInfluencerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DiscoverApi get() {
    return createPresenter(serviceProvider.get());
  }

  public static DiscoverInfluencerFactory create(Provider<DiscoverInfluencerService> serviceProvider) {
    return new DiscoverInfluencerFactory(serviceProvider);
  }

  public static DiscoverApi createPresenter(DiscoverInfluencerService service) {
    return new DiscoverApi(service);
  }
}
