/*
 * Holds a single private success flag that starts out false.
 */
package id.co.obrolia.domain.model.entity.video

class VideoViewStatusData {
    private var isSuccess: Boolean = false
}
