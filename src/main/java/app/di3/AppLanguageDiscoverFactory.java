/*
 * Builds a BonusNoteFetchUseCase on demand by handing a CoroutineDispatcher and an
 * AppConfigRepository to UseCaseModule2.provideAppConfigLanguageBinding. The constructor and
 * create only store the module and the two providers. get() resolves both providers and routes
 * through the static provideAppLanguageDiscover.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.config.BonusNoteFetchUseCase;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AppLanguageDiscoverFactory implements Factory<BonusNoteFetchUseCase> {
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AppConfigRepository> repositoryProvider;

  public AppLanguageDiscoverFactory(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<AppConfigRepository> repositoryProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BonusNoteFetchUseCase get() {
    // The dispatcher provider is asked before the repository provider, because Java evaluates
    // arguments left to right. If the dispatcher provider throws, the repository is never
    // requested.
    return provideAppLanguageDiscover(module, dispatcherProvider.get(), repositoryProvider.get());
  }

  public static AppLanguageDiscoverFactory create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<AppConfigRepository> repositoryProvider) {
    return new AppLanguageDiscoverFactory(module, dispatcherProvider, repositoryProvider);
  }
 /**
  * checkNotNullFromProvides turns a null from the module method into a NullPointerException, so a
  * caller gets either a non-null use case or an exception.
  */
 public static BonusNoteFetchUseCase provideAppLanguageDiscover(UseCaseModule2 module, CoroutineDispatcher dispatcher, AppConfigRepository repository) { return Preconditions.checkNotNullFromProvides(module.provideAppConfigLanguageBinding(dispatcher, repository)); } }
