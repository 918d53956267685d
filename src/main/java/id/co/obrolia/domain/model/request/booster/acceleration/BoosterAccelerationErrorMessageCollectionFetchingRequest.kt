/*
 * A content fetching request whose pageName defaults to the booster acceleration error message
 * page, with no key unless one is given.
 */
package id.co.obrolia.domain.model.request.booster.acceleration

import id.co.obrolia.domain.model.request.content.ContentFetchingRequest

class BoosterAccelerationErrorMessageCollectionFetchingRequest(
    override val pageName: String = "booster_acceleration_error_message",
    override val key: String? = null,
): ContentFetchingRequest(
    pageName = pageName,
    key = key
)
