/*
 * Supplies MatchmakingRepository objects, each built around a MatchmakingService taken from the
 * wrapped provider.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.matchmaking.MatchmakingService;

import javax.inject.Provider;

public final class MatchmakingApiProvider implements Provider {
  private final Provider<MatchmakingService> serviceProvider;

  public MatchmakingApiProvider(Provider<MatchmakingService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MatchmakingApiProvider create(Provider<MatchmakingService> serviceProvider) {
    return new MatchmakingApiProvider(serviceProvider);
  }

  public static MatchmakingRepository newInstance(MatchmakingService service) {
    return new MatchmakingRepository(service);
  }

  @Override
  public MatchmakingRepository get() {
    // Every get asks the provider for a service and returns a new repository, so this class keeps
    // no instance of its own.
    return newInstance(serviceProvider.get());
  }
}
