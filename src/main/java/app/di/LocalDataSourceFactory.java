/*
 * Obtains a CrashReporter from RemoteServiceModule2.provideStorage, taking no inputs besides the
 * module itself.
 */
package app.di;

import app.report2.CrashReporter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Provider {
  private final RemoteServiceModule2 module;

  public LocalDataSourceFactory(RemoteServiceModule2 module) {
    this.module = module;
  }

  public static LocalDataSourceFactory create(RemoteServiceModule2 module) {
    return new LocalDataSourceFactory(module);
  }

  public static CrashReporter proxyProvideLocalDataSource(RemoteServiceModule2 instance) {
    // Calls provideStorage on every request and throws NullPointerException if it yields null
    // instead of a CrashReporter.
    return Preconditions.checkNotNullFromProvides(instance.provideStorage());
  }

  @Override
  public CrashReporter get() {
    return proxyProvideLocalDataSource(module);
  }
}
