/*
 * Supplies a PingTester from BoosterModule.providePingTest with no further dependencies;
 * BoosterPingTestRemoteServiceFactory takes the same type as input.
 */
package app.di;

import di.BoosterModule;

import dagger.internal.Preconditions;
import ping.PingTester;

import javax.inject.Provider;

public final class PingTestFactory implements Provider {
  private final BoosterModule module;

  public PingTestFactory(BoosterModule module) {
    this.module = module;
  }

  public static PingTestFactory create(BoosterModule module) {
    return new PingTestFactory(module);
  }

  public static PingTester proxyProvidePingTest(BoosterModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePingTest());
  }

  @Override
  public PingTester get() {
    // The module is called on each request and nothing is retained.
    return proxyProvidePingTest(module);
  }
}
