/*
 * Carries a non-null slug and a nullable contentId, both read-only and both defaulting to an empty
 * string.
 */
package id.co.obrolia.data.remote.request.like

open class LikeRequest constructor(
                               val slug: String = "",
                               val contentId: String? = ""
)
