package app.di3;

import app.config.LanguageCodeUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import label.LabelRepository;
import ralsalix.RalsaLixUseCase;

public final class LabelProvider {
  /**
   * Has only a static call, so the caller resolves dependencies. A null from
   * provideLanguageLabelRepository throws NullPointerException.
   */
  public static RalsaLixUseCase provideLabel(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, LabelRepository repository,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageLabelRepository(dispatcher, repository, getAppLanguageDiscoverUseCase));
  }
}
