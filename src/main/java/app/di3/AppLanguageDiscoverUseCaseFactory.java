/*
 * Supplies a LanguageCodeUseCase by passing one GetAppLanguageUseCase to
 * UseCaseModule2.provideAppLanguageUseCase. That input type is what AppLanguageUseCaseFactory
 * returns, so that factory can serve as the provider given here. get() resolves the provider and
 * delegates to the static method.
 */
package app.di3;

import app.config.GetAppLanguageUseCase;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppLanguageDiscoverUseCaseFactory implements Provider<LanguageCodeUseCase> {
    private final UseCaseModule2 module;

    private final Provider<GetAppLanguageUseCase> getAppLanguageUseCaseProvider;

    public AppLanguageDiscoverUseCaseFactory(UseCaseModule2 module, Provider<GetAppLanguageUseCase> getAppLanguageUseCaseProvider) {
        this.module = module;
        this.getAppLanguageUseCaseProvider = getAppLanguageUseCaseProvider;
    }

    public static AppLanguageDiscoverUseCaseFactory create(UseCaseModule2 module, Provider<GetAppLanguageUseCase> getAppLanguageUseCaseProvider) {
        return new AppLanguageDiscoverUseCaseFactory(module, getAppLanguageUseCaseProvider);
    }

    public static LanguageCodeUseCase provideAppLanguageDiscoverUseCase(UseCaseModule2 module, GetAppLanguageUseCase getAppLanguageUseCase) {
        // A null from the module method is raised as NullPointerException rather than returned.
        return Preconditions.checkNotNullFromProvides(module.provideAppLanguageUseCase(getAppLanguageUseCase));
    }

    @Override
    public LanguageCodeUseCase get() {
        // The provider is asked on every call, so whether callers share one GetAppLanguageUseCase
        // depends on how that provider is scoped.
        return provideAppLanguageDiscoverUseCase(module, getAppLanguageUseCaseProvider.get());
    }
}
