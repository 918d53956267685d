/*
 * Dagger-style provider that builds an AppLanguageSaver around a StringToBooleanUseCase. get()
 * takes a use case from the wrapped provider and passes it to newInstance, so each get() call
 * constructs a new AppLanguageSaver, while newInstance serves callers that already hold a use
 * case.
 */
package app.language;

import javax.inject.Provider;

import app.config.StringToBooleanUseCase;

public final class ProfileSettingLanguagePresenterFactory implements Provider<AppLanguageSaver> {

    private final Provider<StringToBooleanUseCase> saveAppLanguageUseCaseProvider;

    public ProfileSettingLanguagePresenterFactory(Provider<StringToBooleanUseCase> saveAppLanguageUseCaseProvider) {
        this.saveAppLanguageUseCaseProvider = saveAppLanguageUseCaseProvider;
    }

    public static ProfileSettingLanguagePresenterFactory create(Provider<StringToBooleanUseCase> saveAppLanguageUseCaseProvider) {
        return new ProfileSettingLanguagePresenterFactory(saveAppLanguageUseCaseProvider);
    }

    public static AppLanguageSaver newInstance(StringToBooleanUseCase saveAppLanguageUseCase) {
        return new AppLanguageSaver(saveAppLanguageUseCase);
    }

    @Override
    public AppLanguageSaver get() {
        // Whether the use case is shared between savers depends on what the wrapped provider
        // returns.
        AppLanguageSaver instance =
                newInstance(saveAppLanguageUseCaseProvider.get());

        return instance;
    }
}
