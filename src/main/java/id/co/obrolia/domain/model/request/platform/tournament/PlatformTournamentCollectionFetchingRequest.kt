/*
 * Extends the shared collection request so its field map also carries a withGame flag.
 */
package id.co.obrolia.domain.model.request.platform.tournament

import id.co.obrolia.domain.model.request.collection.CollectionRequest

open class PlatformTournamentCollectionFetchingRequest(
    override var accessToken: String? = null,
    val isGameIncluded: Boolean = false,
) : CollectionRequest(accessToken = accessToken) {

    override fun toMap(): Map<String, Any> {
        val fields = super.toMap().toMutableMap()
        // Always present, sent as false unless the caller opts in.
        fields["withGame"] = isGameIncluded
        return fields
    }

}
