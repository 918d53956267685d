package app.di3;

import app.config.LanguageCodeUseCase;
import app.content2.ContentBoosterFooterUseCase;
import content.ContentRepository;
import dagger.internal.Preconditions;

/**
 * Static only. It builds ContentBoosterFooterUseCase from ContentRepository and
 * LanguageCodeUseCase, with no CoroutineDispatcher argument.
 */
public final class ContentLanguageUseCaseFactory {
  public static ContentBoosterFooterUseCase provide(UseCaseModule2 instance,
      ContentRepository contentRepository, LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentBoosterFooterUseCase(contentRepository, getAppLanguageDiscoverUseCase));
  }
}
