/*
 * Mutable holder pairing a video id with type and isDeleted, all nullable Ints.
 */
package id.co.obrolia.data.remote.response.discover

data class DiscoverLikeVideoResponse(
    var videoId: Int? = null,
    var type: Int? = null,
    var isDeleted: Int? = null
)
