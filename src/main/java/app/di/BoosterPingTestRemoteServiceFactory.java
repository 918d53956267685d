/*
 * Produces a PingTestRemoteSource by feeding a PingTester and a Gson instance, both taken from
 * providers, into BoosterModule.providePingTestRemoteService; a null result is turned into a
 * NullPointerException.
 */
package app.di;

import di.BoosterModule;

import com.google.gson.Gson;

import booster.remote.PingTestRemoteSource;
import dagger.internal.Preconditions;
import ping.PingTester;

import javax.inject.Provider;

public final class BoosterPingTestRemoteServiceFactory implements Provider {
  private final BoosterModule module;

  private final Provider<PingTester> pingTestProvider;

  private final Provider<Gson> gsonProvider;

  public BoosterPingTestRemoteServiceFactory(BoosterModule module,
      Provider<PingTester> pingTestProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.pingTestProvider = pingTestProvider;
    this.gsonProvider = gsonProvider;
  }

  public static BoosterPingTestRemoteServiceFactory create(BoosterModule module,
      Provider<PingTester> pingTestProvider, Provider<Gson> gsonProvider) {
    return new BoosterPingTestRemoteServiceFactory(module, pingTestProvider, gsonProvider);
  }

  public static PingTestRemoteSource proxyProvideBoosterPingTestRemoteService(
      BoosterModule instance, PingTester pingTest, Gson gson) {
    // This static entry point takes ready dependencies, so a caller holding them can build the
    // source without constructing this factory.
    return Preconditions.checkNotNullFromProvides(instance.providePingTestRemoteService(pingTest, gson));
  }

  @Override
  public PingTestRemoteSource get() {
    // pingTestProvider is resolved before gsonProvider, matching the module method's parameter
    // order.
    return proxyProvideBoosterPingTestRemoteService(module, pingTestProvider.get(), gsonProvider.get());
  }
}
