/*
 * Static helper that builds a BooleanFlagSyncUseCase by passing the repository to the module's
 * provideBooleanFlagSyncUseCase, and throws NullPointerException if that returns null.
 */
package app.di3;

import app.config.BooleanFlagSyncUseCase;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;

public final class AppConfigRepositoryUseCaseFactory {
  public static BooleanFlagSyncUseCase provide(UseCaseModule2 instance,
      AppConfigRepository appConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBooleanFlagSyncUseCase(appConfigRepository));
  }
}
