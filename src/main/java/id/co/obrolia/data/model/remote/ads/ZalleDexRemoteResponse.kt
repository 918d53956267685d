/*
 * Describes one remote ad entry: its number, placement, active ad kind, two start/end date pairs
 * kept as strings, and optional content.
 */
package id.co.obrolia.data.model.remote.ads

data class ZalleDexRemoteResponse(
    val id: String = "",
    val adsNumber: Int = 0,
    val zalledexPosition: String = "",
    val activeAds: String = "",
    val zalledexStartDate: String = "",
    val zalledexEndDate: String = "",
    val obroliaAdsStartDate: String = "",
    val obroliaAdsEndDate: String = "",
    val adsContent: AdsContent? = null
)
