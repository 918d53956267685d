/*
 * Supplies a LabelUseCase built by UseCaseModule2.provideLanguageLabelRepository from a
 * dispatcher, a LabelRepository and a LanguageCodeUseCase. get() reads the three providers left to
 * right and passes the values to the static provideLabel. That method throws NullPointerException
 * if the module returns null.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import label.LabelRepository;
import ralsalix.LabelUseCase;
import javax.inject.Provider;

public final class LabelProvider implements Provider {
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<LabelRepository> repositoryProvider;

  /**
   * The value is passed to the module as its third argument.
   */
  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public LabelProvider(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<LabelRepository> repositoryProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public LabelUseCase get() {
    // The dispatcher is read first, then the repository, then the language use case.
    return provideLabel(module, dispatcherProvider.get(), repositoryProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  /**
   * Static factory with the same parameter order as the constructor: module, dispatcher,
   * repository, language.
   */
  public static LabelProvider create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<LabelRepository> repositoryProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    return new LabelProvider(module, dispatcherProvider, repositoryProvider, getAppLanguageDiscoverUseCaseProvider);
  }

  public static LabelUseCase provideLabel(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, LabelRepository repository,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // PurchaseBonusNoteProvider expects the LabelUseCase type this method returns.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageLabelRepository(dispatcher, repository, getAppLanguageDiscoverUseCase));
  }
}
