/*
 * Produces an ErrorLogRepository by passing an ErrorReporter to RepositoryModule2's
 * provideErrorLogRepository. The reporter is read from its provider only in get(), and the static
 * method does the null check.
 */
package app.di;

import app.report2.ErrorReporter;
import dagger.internal.Preconditions;
import errorlog.ErrorLogRepository;

import javax.inject.Provider;

public final class RemoteProviderFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<ErrorReporter> remoteProvider;

  public RemoteProviderFactory(RepositoryModule2 module, Provider<ErrorReporter> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  public static RemoteProviderFactory create(RepositoryModule2 module,
      Provider<ErrorReporter> remoteProvider) {
    return new RemoteProviderFactory(module, remoteProvider);
  }

  public static ErrorLogRepository provideRemoteProvider(RepositoryModule2 module,
      ErrorReporter remote) {
    // A null repository from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideErrorLogRepository(remote));
  }

  @Override
  public ErrorLogRepository get() {
    // Each call resolves the ErrorReporter again and runs the module method again.
    return provideRemoteProvider(module, remoteProvider.get());
  }
}
