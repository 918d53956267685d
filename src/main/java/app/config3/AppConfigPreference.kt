/*
 * Stores the app settings from the local service contract in one private SharedPreferences file,
 * reading and writing each setting under its own string key through helpers inherited from
 * BasePreference. Each getter supplies a default that is returned when its key has not been
 * written yet.
 */
package app.config3

import android.content.Context
import android.content.SharedPreferences

import id.co.obrolia.base.BasePreference

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppConfigPreference @Inject constructor(
    private val context: Context
) : BasePreference(), AppConfigLocalService {

    companion object {
        //KEY
        const val LANGUAGE_CODE_KEY = "id.co.obrolia.language"

        //PREF
        const val CONFIG_PREF = "id.co.obrolia.app_config"

        const val BOOSTER_FEATURE_AGREEMENT_KEY = "id.co.obrolia.booster_feature_agreement"
        const val BOOSTER_FEATURE_START_PERMISSION_KEY =
            "id.co.obrolia.booster_start_permission"

        const val PURCHASED_FEATURE_PREPAID_NOTE_VISIBILITY =
            "id.co.obrolia.purchase_feature_prepaid_note_visibility"
    }

    /**
     * Opened from the injected Context on every call with MODE_PRIVATE, so every setting here
     * lands in the single CONFIG_PREF file.
     */
    override fun getSharedPreference(): SharedPreferences {
        return context.getSharedPreferences(
            CONFIG_PREF,
            Context.MODE_PRIVATE
        )
    }

    override fun setLanguage(param: String) {
        putData(LANGUAGE_CODE_KEY, param)
    }

    /**
     * Returns "en" until setLanguage has stored a value.
     */
    override fun getLanguage(): String = getStringData(LANGUAGE_CODE_KEY, "en")

    override fun setBoosterFeatureAgreement(agreement: Boolean) {
        putData(BOOSTER_FEATURE_AGREEMENT_KEY, agreement)
    }

    override fun isBoosterFeatureAgreement(): Boolean {
        // All three flags read false until their setter runs, so a fresh install starts with the
        // booster agreement, start permission and prepaid note off.
        return getBooleanData(BOOSTER_FEATURE_AGREEMENT_KEY, false)
    }

    override fun isBoosterStartPermission(): Boolean {
        return getBooleanData(BOOSTER_FEATURE_START_PERMISSION_KEY, false)
    }

    override fun setBoosterStartPermission(agreement: Boolean) {
        putData(BOOSTER_FEATURE_START_PERMISSION_KEY, agreement)
    }

    override fun setPrepaidNoteVisible(visible: Boolean) {
        putData(PURCHASED_FEATURE_PREPAID_NOTE_VISIBILITY, visible)
    }

    override fun isPrepaidNoteVisible(): Boolean {
        return getBooleanData(PURCHASED_FEATURE_PREPAID_NOTE_VISIBILITY, false)
    }
}
