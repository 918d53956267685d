/*
 * Holds the app config's maintenance flags and messages, filled by Gson from the JSON keys named
 * in the annotations, and converts them into the domain's maintenance data. Any key absent from
 * the JSON leaves its field null instead of failing the parse. Callers read the result through
 * getMaintenanceData, which maps only a few fields, turns null flags into false, and picks message
 * text by a language code.
 */
package id.co.obrolia.data.model.maintenance

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData

/**
 * Implements AppConfigMaintenanceDTO. Every property is a nullable var, so any of them may be null
 * after parsing or be changed later. Most flags are kept here but never read by
 * getMaintenanceData.
 */
data class AppConfigMaintenanceResponse (
    @SerializedName("maintenanceDiscover")
    var maintenanceDiscover: Boolean? = null,

    @SerializedName("maintenanceEsport")
    var maintenanceEsport : Boolean? = null,

    @SerializedName("maintenanceInbox")
    var maintenanceInbox : Boolean? = null,

    @SerializedName("maintenanceLogin")
    var maintenanceLogin : Boolean? = null,

    @SerializedName("maintenanceReferral")
    var maintenanceReferral : Boolean? = null,

    @SerializedName("maintenanceRegister")
    var maintenanceRegister : Boolean? = null,

    @SerializedName("maintenanceReseller")
    var maintenanceReseller : Boolean? = null,

    @SerializedName("maintenanceSettingEmail")
    var maintenanceSettingEmail : Boolean? = null,

    @SerializedName("maintenanceSettingPhoneNumber")
    var maintenanceSettingPhoneNumber : Boolean? = null,

    @SerializedName("maintenanceSettingSocialFacebook")
    var maintenanceSettingSocialFacebook : Boolean? = null,

    @SerializedName("maintenanceSettingSocialGoogle")
    var maintenanceSettingSocialGoogle : Boolean? = null,

    @SerializedName("maintenanceSettingSocialTwitter")
    var maintenanceSettingSocialTwitter : Boolean? = null,

    @SerializedName("maintenanceLoginSocialFacebook")
    var maintenanceLoginSocialFacebook : Boolean? = null,

    @SerializedName("maintenanceLoginSocialTwitter")
    var maintenanceLoginSocialTwitter : Boolean? = null,

    @SerializedName("maintenanceLoginSocialGoogle")
    var maintenanceLoginSocialGoogle : Boolean? = null,

    @SerializedName("maintenanceTournamentBuyTicket")
    var maintenanceTournamentBuyTicket : Boolean? = null,

    @SerializedName("maintenanceTournamentCreate")
    var maintenanceTournamentCreate : Boolean? = null,

    @SerializedName("maintenanceTournamentGetTicket")
    var maintenanceTournamentGetTicket : Boolean? = null,

    @SerializedName("maintenanceRalmeTo")
    var maintenanceRalmeTo : Boolean? = null,

    @SerializedName("maintenanceTournamentRedeemTicket")
    var maintenanceTournamentRedeemTicket : Boolean? = null,

    @SerializedName("maintenanceTransaction")
    var maintenanceTransaction : Boolean? = null,

    @SerializedName("maintenanceVoucher")
    var maintenanceVoucher : Boolean? = null,

    @SerializedName("maintenanceDGRings")
    var maintenanceDGRings : Boolean? = null,

    @SerializedName("maintenanceBoosterPackageActivation")
    var maintenanceBoosterPackageActivation : Boolean? = null,

    @SerializedName("maintenanceBoosterPackageActivationMessageEn")
    var maintenanceBoosterPackageActivationMessageEn : String? = null,

    @SerializedName("maintenanceBoosterPackageActivationMessageId")
    var maintenanceBoosterPackageActivationMessageId : String? = null,

    @SerializedName("underMaintenance")
    var underMaintenance : Boolean? = null,

    @SerializedName("underMaintenanceEn")
    var underMaintenanceEn : String? = null,

    @SerializedName("underMaintenanceId")
    var underMaintenanceId : String? = null
):AppConfigMaintenanceDTO {
    // The language test is an exact, case-sensitive match on "id". Any other value, such as "ID",
    // "en" or an empty string, selects the English texts. There is no fallback between languages:
    // with lang "id" and underMaintenanceId null, message is null even when underMaintenanceEn has
    // text.
    override fun getMaintenanceData(lang: String): AppConfigMaintenanceData {
        // Only the DGRings, booster activation and Facebook login flags reach the domain object. A
        // null flag becomes false, which reads as not under maintenance. The two message fields
        // stay nullable and are passed through unchanged.
        return AppConfigMaintenanceData(
            dgRings = maintenanceDGRings ?: false,
            boosterActivation = maintenanceBoosterPackageActivation ?: false,
            loginFacebook = maintenanceLoginSocialFacebook ?: false,
            boosterActivateMessage = if(lang == "id") maintenanceBoosterPackageActivationMessageId else maintenanceBoosterPackageActivationMessageEn,
            message = if(lang == "id") underMaintenanceId else underMaintenanceEn
        )
    }
}
