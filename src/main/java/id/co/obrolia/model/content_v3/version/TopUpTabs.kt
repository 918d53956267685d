/*
 * Three nullable top-up tab switches, read from the "TopUpTabs" key.
 */
package id.co.obrolia.model.content_v3.version

data class TopUpTabs(

	val showGameVoucher : Boolean? = null,
	val showOthers : Boolean? = null,
	val showTelco : Boolean? = null
)
