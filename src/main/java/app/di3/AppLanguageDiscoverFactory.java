package app.di3;

import app.config.BonusNoteFetchUseCase;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;
import app.dispatch.e0_2;

/**
 * Static only. Returns BonusNoteFetchUseCase from provideAppConfigLanguageBinding and rejects a
 * null result with NullPointerException.
 */
public final class AppLanguageDiscoverFactory { public static BonusNoteFetchUseCase provideAppLanguageDiscover(AppModule2 module, e0_2 dispatcher, AppConfigRepository repository) { return Preconditions.checkNotNullFromProvides(module.provideAppConfigLanguageBinding(dispatcher, repository)); } }
