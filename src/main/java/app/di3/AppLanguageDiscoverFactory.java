package app.di3;

import app.config.BonusNoteFetchUseCase;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Static only. Returns BonusNoteFetchUseCase from provideAppConfigLanguageBinding and rejects a
 * null result with NullPointerException.
 */
public final class AppLanguageDiscoverFactory { public static BonusNoteFetchUseCase provideAppLanguageDiscover(UseCaseModule2 module, CoroutineDispatcher dispatcher, AppConfigRepository repository) { return Preconditions.checkNotNullFromProvides(module.provideAppConfigLanguageBinding(dispatcher, repository)); } }
