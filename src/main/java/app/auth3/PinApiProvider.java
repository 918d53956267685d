/*
 * Supplies PinApi objects from a Provider of PinService, calling the PinApi constructor each time.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.pin.PinService;

import javax.inject.Provider;

public final class PinApiProvider implements Provider {
  private final Provider<PinService> pinServiceProvider;

  public PinApiProvider(Provider<PinService> pinServiceProvider) {
    this.pinServiceProvider = pinServiceProvider;
  }

  public static PinApiProvider create(Provider<PinService> pinServiceProvider) {
    return new PinApiProvider(pinServiceProvider);
  }

  public static PinApi newInstance(PinService pinService) {
    return new PinApi(pinService);
  }

  @Override
  public PinApi get() {
    // Nothing is cached: each get fetches a PinService and returns a new PinApi.
    return newInstance(pinServiceProvider.get());
  }
}
