/*
 * Supplies a StringToBooleanUseCase on demand. get() pulls an AppConfigRepository from its
 * provider and hands it, with the stored module, to the static provide. provide delegates to the
 * module and rejects a null result.
 */
package app.di3;

import app.config.StringToBooleanUseCase;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppConfigProviderFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public AppConfigProviderFactory(UseCaseModule2 module,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.module = module;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public StringToBooleanUseCase get() {
    return provide(module, appConfigRepositoryProvider.get());
  }

  public static AppConfigProviderFactory create(UseCaseModule2 module,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new AppConfigProviderFactory(module, appConfigRepositoryProvider);
  }

  /**
   * This method is static, so a caller holding a module and a repository can build the use case
   * without a factory. A null from the module throws NullPointerException here.
   */
  public static StringToBooleanUseCase provide(UseCaseModule2 instance,
      AppConfigRepository appConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideStringToBooleanUseCase(appConfigRepository));
  }
}
