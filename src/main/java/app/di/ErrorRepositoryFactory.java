/*
 * Wraps a CrashReporter into an ErrorReporter through di.RemoteServiceModule, a module imported
 * from outside app.di. get() resolves the CrashReporter provider each time and forwards it to the
 * static provideErrorRepository.
 */
package app.di;

import di.RemoteServiceModule;

import app.report2.CrashReporter;
import app.report2.ErrorReporter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ErrorRepositoryFactory implements Provider {
     private final RemoteServiceModule module;

     private final Provider<CrashReporter> errorRemoteServiceProvider;

    public ErrorRepositoryFactory(RemoteServiceModule module,
                                  Provider<CrashReporter> errorRemoteServiceProvider) {
         this.module = module;
         this.errorRemoteServiceProvider = errorRemoteServiceProvider;
    }

    public static ErrorRepositoryFactory create(RemoteServiceModule module,
                                                Provider<CrashReporter> errorRemoteServiceProvider) {
         return new ErrorRepositoryFactory(module, errorRemoteServiceProvider);
    }

    public static ErrorReporter provideErrorRepository(RemoteServiceModule instance,
                                                                CrashReporter errorRemoteService) {
         // A null ErrorReporter from the module throws NullPointerException instead of being
         // returned.
         return Preconditions.checkNotNullFromProvides(instance.provideErrorRepository(errorRemoteService));
    }

    @Override
    public ErrorReporter get() {
         return provideErrorRepository(module, errorRemoteServiceProvider.get());
    }
}
