/*
 * Callback for a read-more action; each argument is optional and defaults to -1 or null.
 */
package readmore

interface ReadMoreListener {
    fun onReadMore(postsId: Int? = -1, position: Int? = -1, reauthType: Any? = null)
}
