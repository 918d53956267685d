/*
 * Builds a HomeMenuUseCase through UseCaseModule2.provideLanguageContentDispatched from a
 * ContentRepository, a LanguageCodeUseCase and a dispatcher.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import content.ContentRepository;
import dagger.internal.Preconditions;
import home.menu.HomeMenuUseCase;

public final class ReleaseProvider {
  public static HomeMenuUseCase provideRelease(UseCaseModule2 instance,
      ContentRepository repository, LanguageCodeUseCase getAppLanguageDiscoverUseCase,
      CoroutineDispatcher dispatcher) {
    // Null results throw NullPointerException; other values pass through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageContentDispatched(repository, getAppLanguageDiscoverUseCase, dispatcher));
  }
}
