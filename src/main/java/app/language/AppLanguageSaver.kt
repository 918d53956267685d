/*
 * Singleton that passes a chosen language string unchanged to the execute method of an injected
 * use case.
 */
package app.language

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLanguageSaver @Inject constructor(
    private val saveAppLanguageUseCase: app.config.StringToBooleanUseCase
){
    fun saveLanguage(language: String) {
        saveAppLanguageUseCase.execute(language)
    }
}
