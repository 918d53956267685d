/*
 * Request whose only state is a private slug that starts as null.
 */
package id.co.obrolia.data.remote.request.video.detail

open class VideoRequest {
   private var slug: String? = null
}
