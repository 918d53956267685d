/*
 * Supplies a GetAppLanguageUseCase made by UseCaseModule2.provideAppConfigRepositoryDefault from
 * an AppConfigRepository. The factory holds only the module and a repository provider. get()
 * resolves the repository on each call before delegating to the static method.
 */
package app.di3;

import app.config.GetAppLanguageUseCase;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppLanguageUseCaseFactory implements Provider<GetAppLanguageUseCase> {
    private final UseCaseModule2 module;

    private final Provider<AppConfigRepository> appConfigRepositoryProvider;

    public AppLanguageUseCaseFactory(UseCaseModule2 module, Provider<AppConfigRepository> appConfigRepositoryProvider) {
        this.module = module;
        this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    }

    public static AppLanguageUseCaseFactory create(UseCaseModule2 module, Provider<AppConfigRepository> appConfigRepositoryProvider) {
        return new AppLanguageUseCaseFactory(module, appConfigRepositoryProvider);
    }

    public static GetAppLanguageUseCase provideAppLanguageUseCase(UseCaseModule2 module, AppConfigRepository appConfigRepository) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so the result is never null.
        return Preconditions.checkNotNullFromProvides(module.provideAppConfigRepositoryDefault(appConfigRepository));
    }

    @Override
    public GetAppLanguageUseCase get() {
        return provideAppLanguageUseCase(module, appConfigRepositoryProvider.get());
    }
}
