/*
 * Assembles a BoosterRemoteService from four collaborators: the ping-test, plan and acceleration
 * remote sources plus an OtherRemoteService. Each get() pulls all four from their providers and
 * hands them to BoosterModule.provideBoosterRemoteDataSource, which does the construction. This
 * class only wires the inputs and null-checks the result. Its inputs come from providers too, so
 * one get() can cause several objects beneath it to be resolved.
 */
package app.di;

import di.BoosterModule;

import booster.remote.AccelerationRemoteSource;
import booster.remote.BoosterRemoteService;
import booster.remote.PingTestRemoteSource;
import booster.remote.PlanRemoteSource;
import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.other.OtherRemoteService;

import javax.inject.Provider;

public final class BoosterRemoteDataSourceFactory implements Provider {
  private final BoosterModule module;

  private final Provider<PingTestRemoteSource> boosterPingTestRemoteServiceProvider;

  /**
   * Typed PlanRemoteSource, it fills the module method's second parameter.
   */
  private final Provider<PlanRemoteSource> boosterOrderRemoteServiceProvider;

  private final Provider<AccelerationRemoteSource> boosterAccelerationRemoteServiceProvider;

  /**
   * This is the same OtherRemoteService type that OtherRepositoryFactory consumes; here it is the
   * fourth input to the booster service.
   */
  private final Provider<OtherRemoteService> otherRemoteServiceProvider;

  public BoosterRemoteDataSourceFactory(BoosterModule module,
      Provider<PingTestRemoteSource> boosterPingTestRemoteServiceProvider,
      Provider<PlanRemoteSource> boosterOrderRemoteServiceProvider,
      Provider<AccelerationRemoteSource> boosterAccelerationRemoteServiceProvider,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    this.module = module;
    this.boosterPingTestRemoteServiceProvider = boosterPingTestRemoteServiceProvider;
    this.boosterOrderRemoteServiceProvider = boosterOrderRemoteServiceProvider;
    this.boosterAccelerationRemoteServiceProvider = boosterAccelerationRemoteServiceProvider;
    this.otherRemoteServiceProvider = otherRemoteServiceProvider;
  }

  public static BoosterRemoteDataSourceFactory create(BoosterModule module,
      Provider<PingTestRemoteSource> boosterPingTestRemoteServiceProvider,
      Provider<PlanRemoteSource> boosterOrderRemoteServiceProvider,
      Provider<AccelerationRemoteSource> boosterAccelerationRemoteServiceProvider,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    // The argument order must match the constructor. Because the four providers have distinct
    // generic types, a mix-up fails to compile rather than sending a dependency to the wrong slot.
    return new BoosterRemoteDataSourceFactory(module, boosterPingTestRemoteServiceProvider, boosterOrderRemoteServiceProvider, boosterAccelerationRemoteServiceProvider, otherRemoteServiceProvider);
  }

  public static BoosterRemoteService proxyProvideBoosterRemoteDataSource(BoosterModule instance,
      PingTestRemoteSource boosterPingTestRemoteService,
      PlanRemoteSource boosterOrderRemoteService,
      AccelerationRemoteSource boosterAccelerationRemoteService,
      OtherRemoteService otherRemoteService) {
    // Throws NullPointerException if the module returns null for the assembled service.
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterRemoteDataSource(boosterPingTestRemoteService, boosterOrderRemoteService, boosterAccelerationRemoteService, otherRemoteService));
  }

  @Override
  public BoosterRemoteService get() {
    // All four dependencies are obtained, left to right, before the module method runs; if any
    // provider throws, no service is built.
    return proxyProvideBoosterRemoteDataSource(module, boosterPingTestRemoteServiceProvider.get(), boosterOrderRemoteServiceProvider.get(), boosterAccelerationRemoteServiceProvider.get(), otherRemoteServiceProvider.get());
  }
}
