/*
 * Gson model of a profile response in which every field is nullable; toProfileCiamData reduces it
 * to a ProfileCiamData by parsing one application's metadata with Gson and picking one identifier.
 */
package id.co.obrolia.data.model.remote.profile.ciam

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.profile.ProfileCiamData

data class ProfileCiamResponse(
	@SerializedName("_id")
	val id: String? = null,
	@SerializedName("_rev")
	val rev: String? = null,
	@SerializedName("accountStatus")
	val accountStatus: String? = null,
	@SerializedName("authzRoles")
	val authzRoles: String? = null,
	@SerializedName("uuid")
	val uuid: String? = null,
	@SerializedName("createdAt")
	val createdAt: String? = null,
	@SerializedName("isTelkomsel")
	val isTelkomsel: String? = null,
	@SerializedName("provisionedFor")
	val provisionedFor: List<String>? = null,
	@SerializedName("status")
	val status: String? = null,
	@SerializedName("applicationID")
	val applicationID: List<String>? = null,
	@SerializedName("effectiveApplications")
	val effectiveApplications: List<EffectiveApplication>? = null,
	@SerializedName("firstTimeLogin")
	val firstTimeLogin: String? = null,
	@SerializedName("identifiers")
	val identifiers: List<Identifier>? = null,
) {
	/**
	 * Throws a NullPointerException when id is null, because id is passed with !!.
	 */
	fun toProfileCiamData(): ProfileCiamData {
		val gson = Gson()
		// Only the first application with appType "obrolia" is read; with no match or no
		// metadata, Gson returns null.
		val appMetadata: CiamAppMetaData? =
			gson.fromJson(effectiveApplications?.filterNotNull()?.find { it.appType == "obrolia" }
				?.appMetadata, CiamAppMetaData::class.java)

		// Picks the first identifier whose isPrimary is the string "true" and whose oldUidDG is
		// non-empty, or null if none matches.
		val oldUid: Identifier? =
			identifiers?.filterNotNull()?.find { it.isPrimary == "true" && !it.oldUidDG.isNullOrEmpty() }

		// A null firstTimeLogin becomes "null" through toString(), so it counts as false. The
		// admin flag is true when isCommunityAdmin is true or the role is "admin"; with no
		// metadata it is false.
		return ProfileCiamData(
			id!!,
			oldUid?.oldUidDG,
			appMetadata?.roleObroLia,
			firstTimeLogin.toString() == "true",
			(appMetadata?.isCommunityAdmin ?: false) || appMetadata?.roleObroLia == "admin",
		)
	}
}
