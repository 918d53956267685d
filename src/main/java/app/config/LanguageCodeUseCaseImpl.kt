/*
 * Turns the stored app language into one of two codes, so a stored "in" gives Success("id") and a
 * stored "fr" gives Success("en").
 */
package app.config

import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanguageCodeUseCaseImpl @Inject constructor(
    private val getAppLanguageUseCase: GetAppLanguageUseCase
) : LanguageCodeUseCase {
    override fun build(): Result<String> {
        return when (val result = getAppLanguageUseCase.build()){
            is Result.Success -> {
                // "in" becomes "id"; every other language becomes "en"
                when(result.data){
                    "in" -> Result.Success("id")
                    else -> Result.Success("en")
                }
            }
            is Result.Failure -> Result.Failure(exception = result.exception)
            is Result.Error -> Result.Error(message = result.message)
        }
    }
}
