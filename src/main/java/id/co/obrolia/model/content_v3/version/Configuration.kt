/*
 * Feature flags for one app version, which Gson reads from the capitalized "Configuration" key of
 * a version entry; the capitalized "TopUpTabs" key fills the nested tab settings.
 */
package id.co.obrolia.model.content_v3.version

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, and all of them start null except canClickLinkInContent, which
 * starts false.
 */
class Configuration (

	val canPurchaseGameVoucher : Boolean? = null,
	val canPurchaseOthers : Boolean? = null,
	val canPurchasePaidTicket : Boolean? = null,
	val canPurchasePaidTournament : Boolean? = null,
	val canPurchaseTelco : Boolean? = null,
	val canRedeemVoucher : Boolean? = null,
	val enableTournamentMoreInfoButton : Boolean? = null,
	val openFeatureEsport : Boolean? = null,
	val openFeatureTopUp : Boolean? = null,

	val canGiftDGVoucher: Boolean? = null,
	val canClickLinkInContent: Boolean? = false,
	@SerializedName("TopUpTabs")val topUpTabs : TopUpTabs? = null
)
