/*
 * Declares the stored app settings: a language string and three boolean flags, each read back
 * through a matching getter.
 */
package app.config3

interface AppConfigLocalService {
    fun setLanguage(language: String)
    fun getLanguage(): String

    fun setBoosterFeatureAgreement(agreement: Boolean)
    fun isBoosterFeatureAgreement(): Boolean

    fun setBoosterStartPermission(agreement: Boolean)
    fun isBoosterStartPermission(): Boolean

    fun setPrepaidNoteVisible(agreement: Boolean)
    fun isPrepaidNoteVisible(): Boolean
}
