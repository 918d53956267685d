package app.di3;

import app.config.LanguageCodeUseCase;
import app.content2.BqsvInformationUseCase;
import app.content3.ContentRepository;
import dagger.internal.Preconditions;
import app.dispatch.e0_2;

/**
 * Static only. It is like ContentLanguageUseCaseFactory, but it also passes e0_2 and builds
 * BqsvInformationUseCase.
 */
public final class ContentLanguageDispatcherFactory {
  public static BqsvInformationUseCase provide(UseCaseModule2 instance,
      ContentRepository repository, LanguageCodeUseCase getAppLanguageDiscoverUseCase,
      e0_2 dispatcher) {
    return Preconditions.d(instance.provideBqsvInformationUseCase(repository, getAppLanguageDiscoverUseCase, dispatcher));
  }
}
