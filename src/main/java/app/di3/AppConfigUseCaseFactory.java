/*
 * Static helper that asks the module's provideBooleanFlagUseCase for a BooleanFlagUseCase from the
 * given repository, and throws NullPointerException on a null result.
 */
package app.di3;

import app.config.BooleanFlagUseCase;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;

public final class AppConfigUseCaseFactory {
  public static BooleanFlagUseCase provide(UseCaseModule2 instance,
      AppConfigRepository appConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBooleanFlagUseCase(appConfigRepository));
  }
}
