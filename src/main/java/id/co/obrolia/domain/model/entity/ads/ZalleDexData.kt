/*
 * Describes one ad placement: its number, position, article type, two start-to-end date ranges
 * kept as strings, and optional content.
 */
package id.co.obrolia.domain.model.entity.ads

data class ZalleDexData(
    val id: String = "",
    val adsNumber: Int = 0,
    val adsPosition: String = "",
    val articleAdsType: String = "",
    val zalledexStartDate:String = "",
    val zalledexEndDate:String = "",
    val obroliaAdsStartDate:String = "",
    val obroliaAdsEndDate:String = "",
    val adsContent: AdsContentData? = null,
)
