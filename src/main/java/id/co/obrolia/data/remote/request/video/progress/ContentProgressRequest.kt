/*
 * Pairs a content id with an integer progress value, each with a default.
 */
package id.co.obrolia.data.remote.request.video.progress

class ContentProgressRequest(
    var contentId: String = "",
    var value: Int = 0,
)
