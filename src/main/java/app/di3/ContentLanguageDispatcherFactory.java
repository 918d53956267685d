package app.di3;

import app.config.LanguageCodeUseCase;
import app.content2.BqsvInformationUseCase;
import content.ContentRepository;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Static only. It is like ContentLanguageUseCaseFactory, but it also passes CoroutineDispatcher and builds
 * BqsvInformationUseCase.
 */
public final class ContentLanguageDispatcherFactory {
  public static BqsvInformationUseCase provide(UseCaseModule2 instance,
      ContentRepository repository, LanguageCodeUseCase getAppLanguageDiscoverUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideBqsvInformationUseCase(repository, getAppLanguageDiscoverUseCase, dispatcher));
  }
}
