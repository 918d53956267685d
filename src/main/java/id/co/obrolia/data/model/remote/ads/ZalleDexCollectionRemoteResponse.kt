/*
 * Converts a nullable list of remote ad responses into domain ZalleDexData, copying the scalar
 * fields and rebuilding the nested ad content.
 */
package id.co.obrolia.data.model.remote.ads

import id.co.obrolia.domain.model.entity.ads.AdsContentData
import id.co.obrolia.domain.model.entity.ads.ZalleDexData

/**
 * A null receiver yields an empty list; otherwise each element gives one ZalleDexData, in the same
 * order.
 */
fun List<ZalleDexRemoteResponse>?.mapToZalleDexData(): List<ZalleDexData> {
    val model = mutableListOf<ZalleDexData>()
    this?.map {
        // A missing adsContent still produces an AdsContentData, with all four fields set to empty
        // strings.
        val adsContent = AdsContentData(
            imageUrl = it.adsContent?.imageUrl.orEmpty(),
            linkUrl = it.adsContent?.linkUrl.orEmpty(),
            type = it.adsContent?.type.orEmpty(),
            slugRedirect = it.adsContent?.slugRedirect.orEmpty(),
        )
        // zalledexPosition is stored as adsPosition and activeAds as articleAdsType; the other
        // fields keep their names.
        model.add(
            ZalleDexData(
                id = it.id,
                adsNumber = it.adsNumber,
                adsPosition = it.zalledexPosition,
                articleAdsType = it.activeAds,
                zalledexStartDate = it.zalledexStartDate,
                zalledexEndDate = it.zalledexEndDate,
                obroliaAdsStartDate = it.obroliaAdsStartDate,
                obroliaAdsEndDate = it.obroliaAdsEndDate,
                adsContent = adsContent
            )
        )
    }
    return model
}
