/*
 * Supplies CityRegionRepository objects, each built around a CityRegionService taken from the
 * wrapped provider.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.redeem.CityRegionService;

import javax.inject.Provider;

public final class CityRegionApiProvider implements Provider {
  private final Provider<CityRegionService> servicesProvider;

  public CityRegionApiProvider(Provider<CityRegionService> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  public static CityRegionApiProvider create(Provider<CityRegionService> servicesProvider) {
    return new CityRegionApiProvider(servicesProvider);
  }

  public static CityRegionRepository newInstance(CityRegionService services) {
    return new CityRegionRepository(services);
  }

  @Override
  public CityRegionRepository get() {
    // Each get fetches the service again and returns a new repository. Nothing is stored beyond
    // the provider itself.
    return newInstance(servicesProvider.get());
  }
}
